/*
 * Assembles LogOutUseCase for Koin from six collaborators resolved in the scope: the API client,
 * the content manager, the Adobe Experience Platform service, the SSO service, the
 * authenticated-user utility and the user login service.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.refactor.usecase.LogOutUseCase
import com.solsazo.mikiandroid.rest.service.sso.SSOService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LogOutUseCaseDefinition : Function2<Scope, DefinitionParameters, LogOutUseCase> {
    /**
     * The arguments are positional and must mirror the constructor's parameter order, and all six
     * must resolve or the whole creation fails.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = LogOutUseCase(
        scope.get<APIClient>(),
        scope.get<ContentManager>(),
        scope.get<AdobeExperiencePlatformService>(),
        scope.get<SSOService>(),
        scope.get<AuthenticatedUserUtilType>(),
        scope.get<UserLoginService>()
    )
}
