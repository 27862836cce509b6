/*
 * Same LoginOutput token, passed on the Login call made after a token refresh.
 */
package ir.elrira.ghabzino.ui.fragment.login

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.LoginOutput

internal class LoginRetryOutputToken : TypeToken<LoginOutput>()
