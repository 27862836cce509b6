/*
 * Adapts a one-argument callback to a handler on a MobileBillMCIResultFragment chosen by type: 0
 * goes to the bill image download click, and any other value to the bill details click.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultFragment;

public final class ResultFragmentCallback implements OneArgFunction {
   public final int type;
   public final MobileBillMCIResultFragment fragment;

   public ResultFragmentCallback(MobileBillMCIResultFragment fragment, int type) {
      super();
      this.type = type;
      this.fragment = fragment;
   }

	public final Object invoke(Object isCache) {
		boolean value;
		switch (type) {
			case 0 -> {
				// Unboxing a null argument throws a NullPointerException, in both branches.
				value = (Boolean) isCache;
				return MobileBillMCIResultFragment.handleBillImageDownloadClick(fragment, value);
			}

			default -> {
				value = (Boolean) isCache;
				return MobileBillMCIResultFragment.handleBillDetailsClick(fragment, value);
			}
		}
	}
}
