/*
 * Handles a card-to-card fragment's reactivation result in two modes chosen by mode. Any mode
 * other than 0 receives an ApiCall and sets a mode-0 handler as its callback. Mode 0 later
 * receives the navigation arguments.
 */
package unnamed

import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment

class ReactivationLinkHandler(
    private val fragment: CardToCardFragment,
    private val mode: Int
) : AbstractFunction(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val args = p1 as ArgumentInfo
                val output = args.navParams?.parameters as ReactivationOutput?
                fragment.popWithoutAnimation()
                // When the parameters or the link are null, the fragment is still popped and
                // nothing opens.
                output?.reactivationLink?.let { link ->
                    openLink(link, fragment.mainActivity, null)
                }
                Unit
            }
            else -> {
                val apiCall = p1 as ApiCall
                // Points back at the same fragment, so the reply is handled by mode 0.
                apiCall.callback = ReactivationLinkHandler(fragment, 0)
                Unit
            }
        }
    }
}
