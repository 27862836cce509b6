/*
 * Turns each of six static handlers of MobileBillInquiryFragment into a one-argument function
 * bound to a fragment. The kind chosen at construction decides which handler invoke forwards to.
 * The argument is cast to that handler's input type, so a value of the wrong type for the kind
 * fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ir.elrira.ghabzino.ui.fragment.inquiry.bills.MobileBillInquiryFragment;

public final class BillInquiryCallback implements Function1 {
    public final int kind;
    public final MobileBillInquiryFragment fragment;

    public BillInquiryCallback(MobileBillInquiryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return MobileBillInquiryFragment.onTermResult(this.fragment, (TermResultOutput) value);
            case 1:
                return MobileBillInquiryFragment.onFirstMenuEvent(this.fragment, (MenuEvent) value);
            case 2:
                return MobileBillInquiryFragment.onInquiryTerms(this.fragment, (InquiryTermsOutput) value);
            case 3:
                return MobileBillInquiryFragment.onSecondMenuEvent(this.fragment, (MenuEvent) value);
            case 4:
                return MobileBillInquiryFragment.onTermInquiry(this.fragment, (TermInquiryOutput) value);
            // Any kind outside 0 to 4, negative values included, falls through to the third
            // menu-event handler.
            default:
                return MobileBillInquiryFragment.onThirdMenuEvent(this.fragment, (MenuEvent) value);
        }
    }
}
