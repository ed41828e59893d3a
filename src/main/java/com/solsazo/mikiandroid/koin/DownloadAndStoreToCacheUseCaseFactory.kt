/*
 * Koin definition building DownloadAndStoreToCacheUseCase from two scope lookups: the
 * FileDownloadAPI and an Android Context. Both must be registered in Koin, or scope.get fails when
 * the definition runs.
 */
package com.solsazo.mikiandroid.koin

import android.content.Context
import com.solsazo.mikiandroid.refactor.usecase.DownloadAndStoreToCacheUseCase
import com.solsazo.mikiandroid.rest.service.FileDownloadAPI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DownloadAndStoreToCacheUseCaseFactory : Function2<Scope, DefinitionParameters,
    DownloadAndStoreToCacheUseCase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters) =
      DownloadAndStoreToCacheUseCase(
    fileDownloadAPI = scope.get<FileDownloadAPI>(),
    context = scope.get<Context>()
  )
}
