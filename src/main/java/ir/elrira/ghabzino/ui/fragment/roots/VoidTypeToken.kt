/*
 * Gson TypeToken capturing Void, with the same type argument as VoidResponseTypeToken.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken

class VoidTypeToken : TypeToken<Void>()
