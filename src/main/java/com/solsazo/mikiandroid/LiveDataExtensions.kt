/*
 * LiveData operators, each returning a MediatorLiveData that observes the receiver and decides
 * whether and when to set its own value. MediatorLiveData observes its sources only while it has
 * active observers, so nothing upstream is received until the result is observed.
 */
package com.solsazo.mikiandroid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds back only the first value for the given seconds, and a newer value supersedes it. E.g.
 * seconds = 2, A at 0 s and B at 1 s: B is set at about 1 s, A wakes at 2 s, sees id 1 != latest
 * 2, and is dropped.
 */
fun <T> LiveData<T>.skipSeconds(
        seconds: Int,
        coroutineScope: CoroutineScope
): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this, object : Observer<T> {
        var firstTime = true
        var latest = 0

        override fun onChanged(value: T) {
            // firstTime is read and cleared at arrival, on the main thread.
            val wait = firstTime
            firstTime = false
            val id = ++latest
            // Undelayed values still hop through IO and back to Main, so they are set
            // asynchronously rather than inside onChanged.
            coroutineScope.launch(Dispatchers.IO) {
                if (wait) {
                    delay(seconds * 1000L)
                }
                withContext(Dispatchers.Main) {
                    if (id == latest) result.value = value
                }
            }
        }
    })
    return result
}

fun <X, Y> LiveData<X>.compactMap(transform: (x: X) -> Y?): LiveData<Y> {
    val outputLiveData = MediatorLiveData<Y>()
    outputLiveData.addSource(this, object : Observer<X> {
        override fun onChanged(x: X) {
            // A null result is dropped and the output keeps its previous value.
            transform(x)?.let { outputLiveData.value = it }
        }
    })
    return outputLiveData
}

// Emits the first value, then only when the value switches between null and non-null
fun <T> LiveData<T>.distinctUntilChangeSimple(): LiveData<T> {
    val outputLiveData = MediatorLiveData<T>()

    outputLiveData.addSource(this, object : Observer<T> {

        var firstTime = true

        override fun onChanged(currentValue: T) {

            // Compares with the last emitted value, not the last source value: source 1 then 2
            // leaves the output at 1.
            val value = outputLiveData.value

            if (firstTime || value == null && currentValue != null || value != null && currentValue == null) {
                firstTime = false
                outputLiveData.value = currentValue
            }
        }
    })

    return outputLiveData
}

fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val data = MediatorLiveData<T>()
    // Rejected values are skipped, and the output keeps the last value that passed.
    data.addSource(this) { value -> if (predicate(value)) data.value = value }
    return data
}
