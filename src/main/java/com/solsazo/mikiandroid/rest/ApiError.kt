/*
 * Sorts exceptions from network calls into a few error kinds, so callers can branch on the kind of
 * failure instead of on exception types.
 */
package com.solsazo.mikiandroid.rest

import com.google.gson.stream.MalformedJsonException
import com.solsazo.mikiandroid.model.exception.NoContentException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

enum class ApiError {
    ConnectionProblem,
    Unknown,
    NotFound,
    Expired,
    ParsingError,
    RequestCancelledError;

    companion object {
        /**
         * Checks run in order; an unmatched exception, or an HTTP code other than 401, 404 or 410,
         * gives Unknown.
         */
        fun fromException(exception: Exception): ApiError = when {
            exception is NoContentException -> NotFound
            exception is HttpException -> when (exception.code()) {
                // Both unauthorized and missing responses count as NotFound.
                401, 404 -> NotFound
                410 -> Expired
                else -> Unknown
            }
            exception is SocketTimeoutException -> ConnectionProblem
            exception is MalformedJsonException -> ParsingError
            exception is CancellationException -> RequestCancelledError
            else -> Unknown
        }
    }
}
