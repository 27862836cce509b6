/*
 * Wraps one of two fragment handlers as a one-argument callback, passing the captured fragment and
 * value map along with the invoke argument.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.bills.TehranMunicipalityTollInquiryFragment;

import java.util.Map;

public final class TollInquiryCallback implements OneArgFunction {
   public final int limit;
   public final TehranMunicipalityTollInquiryFragment fragment;
   public final Map values;

   public TollInquiryCallback(TehranMunicipalityTollInquiryFragment fragment, Map values, int limit) {
      this.limit = limit;
      this.fragment = fragment;
      this.values = values;
   }

   @Override
   public final Object invoke(Object value) {
      // Limit 0 handles an inquiry result; any other value treats the argument as a MenuEvent.
      switch(this.limit){
      case 0:
         return TehranMunicipalityTollInquiryFragment.onInquiryResult(this.fragment, this.values, (BillInquiryResult) value);
      default:
         return TehranMunicipalityTollInquiryFragment.onMenuEvent(this.fragment, this.values, (MenuEvent) value);
      }
   }
}
