/*
 * Success callback for the last-version call that opens the returned link through UrlOpener, using
 * the MainActivity given at construction.
 */
package ir.elrira.ghabzino.model.constant

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.vc.GetLastVersionOutput
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.whygoogle.helper.UrlOpener

class OpenLinkOnSuccess(private val parent: MainActivity) :
    (WrappedPackage<*, GetLastVersionOutput>) -> Unit {
    override fun invoke(it: WrappedPackage<*, GetLastVersionOutput>) {
        // A null response, parameters or link opens nothing.
        it.response?.parameters?.link?.let {
            UrlOpener.open(it, parent)
        }
    }
}
