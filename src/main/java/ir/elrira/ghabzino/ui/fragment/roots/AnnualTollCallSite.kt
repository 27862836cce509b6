/*
 * Packages one API request as a no-argument function that can be stored and run later.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus

class AnnualTollCallSite(
    private val api: AyanApi,
    private val status: AyanCallStatus<*>,
    private val path: String,
    private val request: Any?,
    private val extra: Any?,
    private val enableCache: Boolean,
    private val ayanCommonCallStatus: AyanCommonCallStatus?,
    private val uid: String?
) : () -> Unit {
    override fun invoke() {
        // Each invoke repeats the same call with the stored arguments, typed by
        // VoidResponseTypeToken, whose type argument is Void.
        api.callSite(
            VoidResponseTypeToken(),
            status,
            path,
            request,
            extra,
            enableCache,
            ayanCommonCallStatus,
            uid
        )
    }
}
