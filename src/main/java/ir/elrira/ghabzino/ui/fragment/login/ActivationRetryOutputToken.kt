/*
 * Same RequestActivationCodeOutput token, passed on the call made after a token refresh.
 */
package ir.elrira.ghabzino.ui.fragment.login

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.RequestActivationCodeOutput

internal class ActivationRetryOutputToken : TypeToken<RequestActivationCodeOutput>()
