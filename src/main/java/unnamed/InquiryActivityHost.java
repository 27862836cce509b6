package unnamed;

import ir.elrira.ghabzino.analytics.AnalyticsEvents;
import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet;

/**
 * Contract for screens that run the product inquiry flow: recent-status checks, pre-checks, wallet
 * charging, OTP entry, terms confirmation and analytics events.
 */
public interface InquiryActivityHost extends AnalyticsEvents.InquiryEvents {
    void callCheckRecentlyInquiryStatus(CarPlateNumber carPlateNumber, OneArgFunction oneArgFunction);

    void callInquiryProductsPreCheck(Long l, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2);

    void callProductInquiry(CarPlateNumber carPlateNumber, long j, OneArgFunction oneArgFunction);

    /**
     * Same parameter shape as onProductInquiryIsFree, onTermsAndConditionsConfirmed and
     * onWalletBalanceIsInsufficient: plate, a flag and the credit-check output.
     */
    void callProductInquiryOnWalletCharged(CarPlateNumber carPlateNumber, boolean z, CreditCheckOutput2 creditCheckOutput2);

    void chargeWallet(CarPlateNumber carPlateNumber, long j, boolean z, Thunk oneArgFunction0);

    void checkEndUserNajiServiceCredential(CarPlateNumber carPlateNumber, String str, Thunk oneArgFunction0, OneArgFunction oneArgFunction);

    void continueProcedure(CarPlateNumber carPlateNumber, boolean z, boolean z2);

    BaseActivity getActivityForNajiCommonLogic();

    String getCustomInquiryType();

    ProductModel getCustomProduct();

    String getInquiryValueForCheckRecentlyInquiryStatus(CarPlateNumber carPlateNumber);

    String[] getItemsForGoBankEvent();

    ProductModel getProductForNajiCommonLogic();

    void onOtpBottomSheetDetached();

    void onProductInquiryIsFree(CarPlateNumber carPlateNumber, boolean z, CreditCheckOutput2 creditCheckOutput2);

    void onTermsAndConditionsConfirmed(CarPlateNumber carPlateNumber, boolean z, CreditCheckOutput2 creditCheckOutput2);

    void onWalletBalanceIsInsufficient(CarPlateNumber carPlateNumber, boolean z, CreditCheckOutput2 creditCheckOutput2);

    /**
     * Analytics hook for bank-payment events. The two longs and the optional Integer are passed
     * through unchanged, and strArr may carry the event items.
     */
    void reportGoBankEvent(long j, long j2, String str, String str2, String str3, Integer num, String[] strArr);

    OneArgFunction returnFailure(long j, long j2, long j3, CarPlateNumber carPlateNumber, boolean z);

    void startOtpReader(EnterOTPBottomSheet enterOTPBottomSheet);
}
