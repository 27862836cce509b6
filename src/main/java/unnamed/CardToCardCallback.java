/*
 * Routes one callback object to one of three card-to-card screen handlers, chosen by the kind
 * fixed at construction, so a single class can serve several listeners.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment;

public final class CardToCardCallback implements InvokeCallback {
    public final int kind;
    public final CardToCardFragment fragment;

    public CardToCardCallback(CardToCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CardToCardFragment fragment = this.fragment;
        // Kinds 0 and 1 expect a String card number; any other kind expects a BankListOutput, and
        // an argument of the wrong type fails the cast.
        switch (kind) {
            case 0:
                return CardToCardFragment.onSourceCardNumberChanged(fragment, (String) obj);
            case 1:
                return CardToCardFragment.onDestinationCardNumberChanged(fragment, (String) obj);
            default:
                return CardToCardFragment.onBankListReceived(fragment, (BankListOutput) obj);
        }
    }
}
