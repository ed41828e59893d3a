/*
 * Activity extensions that show a short toast for a string resource, both alike.
 */
package com.solsazo.mikiandroid.util

import android.app.Activity
import android.widget.Toast

fun Activity.showCustomToast(stringResourceId: Int) {
	Toast.makeText(this, stringResourceId, Toast.LENGTH_SHORT).show()
}

fun Activity.showCustomGoodToast(stringResourceId: Int) {
	showCustomToast(stringResourceId)
}
