/*
 * Gson type token naming Void as the direct call's response type.
 */
package ir.elrira.ghabzino.naji

import com.google.gson.reflect.TypeToken

class OtpCallTypeToken : TypeToken<Void>()
