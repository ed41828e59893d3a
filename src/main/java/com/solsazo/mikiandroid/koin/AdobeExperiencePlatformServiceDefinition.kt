package com.solsazo.mikiandroid.koin

import com.google.firebase.iid.FirebaseInstanceId
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for AdobeExperiencePlatformService to be handled by Koin DI. Builds a new instance of
 * AdobeExperiencePlatformService when requested.
 */
internal object AdobeExperiencePlatformServiceDefinition : (Scope, DefinitionParameters) -> AdobeExperiencePlatformService {

    /**
     * Build a new instance of AdobeExperiencePlatformService with all its needed dependencies. Called directly by Koin
     * DI
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     *
     * @return New instance of AdobeExperiencePlatformService. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AdobeExperiencePlatformService(
        scope.get<FirebaseInstanceId>(),
        scope.get<SettingsUtilType>(),
        scope.get<UserLoginService>(),
        scope.get<RealmTripManager>()
    )
}
