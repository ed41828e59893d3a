/*
 * Lets any Context fetch the system JobScheduler as a property.
 */
package com.solsazo.mikiandroid.extension.anko

import android.app.job.JobScheduler
import android.content.Context

val Context.jobScheduler: JobScheduler
    get() = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
