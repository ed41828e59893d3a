/*
 * Wraps a deferred call's outcome as Success or Failure, turning any thrown Exception into an
 * ApiError through ApiError.fromException. The nullable extension also treats a null value as
 * NotFound, and map and mapError change one side while passing the other through as is.
 */
package com.solsazo.mikiandroid.rest

import kotlinx.coroutines.Deferred

sealed class ApiResult<out Success, out Failure> {
    data class Success<Success>(val value: Success) : ApiResult<Success, Nothing>()
    data class Failure<Failure>(val reason: Failure) : ApiResult<Nothing, Failure>()

    companion object {
        /**
         * Awaiting suspends until the call ends; a CancellationException is caught too and becomes
         * RequestCancelledError.
         */
        suspend inline fun <T> fromDeferred(deferred: Deferred<T>): ApiResult<T, ApiError> = try {
            val value = deferred.await()
            Success(value)
        } catch (exception: Exception) {
            val reason = ApiError.fromException(exception)
            Failure(reason)
        }
    }
}

/**
 * The call's answer; an empty body counts as not found.
 */
suspend fun <T> Deferred<T?>.fromDeferred(): ApiResult<T, ApiError> = when (val result = ApiResult.fromDeferred(this)) {
    is ApiResult.Success -> result.value?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ApiError.NotFound)
    is ApiResult.Failure -> result
}

inline fun <A, B, C> ApiResult<A, C>.map(toB: (A) -> B): ApiResult<B, C> = when (this) {
    is ApiResult.Success -> ApiResult.Success(toB(value))
    is ApiResult.Failure -> ApiResult.Failure(reason)
}

inline fun <A, B, C> ApiResult<C, A>.mapError(toB: (A) -> B): ApiResult<C, B> = when (this) {
    is ApiResult.Success -> ApiResult.Success(value)
    is ApiResult.Failure -> ApiResult.Failure(toB(reason))
}
