/*
 * Builds a login JSON string from the stored user login, the SSO token and the given Gson
 * instance, and exposes the current client ID.
 */
package com.solsazo.mikiandroid.refactor.usecase.user

import com.google.gson.Gson
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.util.webview.createUserLoginJSONString

class CreateUserLoginJSONStringUseCase(
    private val userLoginService: UserLoginService,
    private val authenticatedUserUtil: AuthenticatedUserUtilType,
    private val mapper: Gson
) {

    operator fun invoke() =
        createUserLoginJSONString(userLoginService.userLogin, authenticatedUserUtil.ssoToken, mapper)

    /**
     * Falls back to 0 when no user login is stored.
     */
    val userId: Int
        get() = userLoginService.userLogin?.clientID ?: 0

}
