/*
 * Gson type token naming Void for OtpCallInvoker's deferred call.
 */
package ir.elrira.ghabzino.naji

import com.google.gson.reflect.TypeToken

class OtpInvokeTypeToken : TypeToken<Void>()
