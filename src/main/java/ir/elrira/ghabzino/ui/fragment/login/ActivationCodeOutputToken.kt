/*
 * Gson type token that captures RequestActivationCodeOutput as a full generic type.
 */
package ir.elrira.ghabzino.ui.fragment.login

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.RequestActivationCodeOutput

internal class ActivationCodeOutputToken : TypeToken<RequestActivationCodeOutput>()
