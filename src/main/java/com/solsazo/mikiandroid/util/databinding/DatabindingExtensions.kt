package com.solsazo.mikiandroid.util.databinding

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * Calls the callback with the field's value whenever it changes to a non-null value.
 */
inline fun <R: Any> ObservableField<R>.observe(crossinline callback: (R) -> Unit) = addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Reads the current value rather than the sender; while the value is null, the callback is
        // skipped.
        this@observe.get()?.run(callback)
    }

})
