/*
 * Gson type token that captures LoginOutput as a full generic type.
 */
package ir.elrira.ghabzino.ui.fragment.login

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.LoginOutput

internal class LoginOutputToken : TypeToken<LoginOutput>()
