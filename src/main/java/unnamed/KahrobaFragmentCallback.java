/*
 * Routes one callback object to several static handlers of a KahrobaAddCardFragment, chosen by
 * kind. Kind 0 passes a BaseResultMainContentBinding to set up the recycler view, and kinds 1 to 5
 * pass a String to the card number, CVV2 focus, expiration date and CVV2 handlers. Each call
 * returns whatever the fragment method returns.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaAddCardFragment;

public final class KahrobaFragmentCallback implements UnaryFunction {
	public final int kind;
	public final KahrobaAddCardFragment fragment;

	public KahrobaFragmentCallback(KahrobaAddCardFragment kahrobaAddCardFragment, int kind) {
		this.kind = kind;
		this.fragment = kahrobaAddCardFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				// Only kind 0 casts its argument to a binding; every other kind requires a String.
				return KahrobaAddCardFragment.setupRecyclerView(this.fragment, (BaseResultMainContentBinding) obj);
			case 1:
				return KahrobaAddCardFragment.formatCardNumber(this.fragment, (String) obj);
			case 2:
				return KahrobaAddCardFragment.focusCvv2OnEnter(this.fragment, (String) obj);
			case 3:
				return KahrobaAddCardFragment.focusCvv2OnExpiry(this.fragment, (String) obj);
			case 4:
				return KahrobaAddCardFragment.onExpirationDateChanged(this.fragment, (String) obj);
			default:
				// Every kind of 5 or more ends here.
				return KahrobaAddCardFragment.onCvv2Changed(this.fragment, (String) obj);
		}
	}
}
