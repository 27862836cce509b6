/*
 * Gson TypeToken capturing Void, used by AnnualTollCallSite as its response type.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken

class VoidResponseTypeToken : TypeToken<Void>()
