/*
 * Builds an AddClubOneCardToTempFilesUseCase for Koin from two dependencies resolved in the
 * calling scope: the temp-file creation use case and the file download API.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.AddClubOneCardToTempFilesUseCase
import com.solsazo.mikiandroid.refactor.usecase.CreateTempFileFromInputStreamUseCase
import com.solsazo.mikiandroid.rest.service.FileDownloadAPI
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddClubOneCardToTempFilesUseCaseDefinition : Function2<Scope, DefinitionParameters, AddClubOneCardToTempFilesUseCase> {
    /**
     * The arguments are positional, so they must stay in the constructor's parameter order.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = AddClubOneCardToTempFilesUseCase(
        scope.get<CreateTempFileFromInputStreamUseCase>(),
        scope.get<FileDownloadAPI>()
    )
}
