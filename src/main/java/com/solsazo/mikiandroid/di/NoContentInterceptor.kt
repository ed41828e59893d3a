/*
 * OkHttp interceptor that turns every HTTP 204 response into a thrown NoContentException, so
 * callers get an error instead of an empty-bodied Response.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.model.exception.NoContentException
import okhttp3.Interceptor
import okhttp3.Response

class NoContentInterceptor: Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
      val request = chain.request()
      val response = chain.proceed(request)

      if (response.code == 204) {
          throw NoContentException()
      }

      return response
  }

}
