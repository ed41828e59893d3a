/*
 * Runs the view model's user validation and emits its result into a LiveData builder's scope,
 * suspending until both finish.
 */
package com.solsazo.mikiandroid

import androidx.lifecycle.LiveDataScope

import com.solsazo.mikiandroid.model.FullUserIdentifier

suspend fun emitUserValidation(
    model: MainViewModel,
    identifier: FullUserIdentifier,
    scope: LiveDataScope<UserValidationResult>
) {
    scope.emit(model.validateUser(identifier))
}
