/*
 * Contract for the signed-in user's stored SSO token, identifier, background image path and UUID,
 * plus clearing them.
 */
package com.solsazo.mikiandroid.service.userdefaults

import com.solsazo.mikiandroid.model.UserIdentifier

interface AuthenticatedUserUtilType {
    var ssoToken: String?
    val userIdentifier: UserIdentifier?

    var backgroundImagePath: String?

    var uuid: String

    fun clear()
}
