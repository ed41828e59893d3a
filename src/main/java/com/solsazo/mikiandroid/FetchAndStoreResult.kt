/*
 * Result of a fetch-and-store: New or Exists carry an optional trip index, and Failed carries the
 * ApiError.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.rest.ApiError

sealed class FetchAndStoreResult {
    data class New(val tripIndex: Int?) : FetchAndStoreResult()
    data class Exists(val tripIndex: Int?) : FetchAndStoreResult()
    data class Failed(val error: ApiError) : FetchAndStoreResult()
}
