/*
 * Posts the token, paired with a null second value, to the view model's open-journey LiveData.
 */
package com.solsazo.mikiandroid

internal class JourneyTokenHandler(private val viewModel: MainViewModel) {
    operator fun invoke(token: String){
        viewModel._openMyJourney.postValue(Pair(token, null))
    }
}
