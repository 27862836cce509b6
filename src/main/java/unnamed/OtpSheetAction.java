package unnamed;

import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet;
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment;

import java.util.Map;

public final class OtpSheetAction implements tz1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MenuFragment.handleResult((MenuState) this.first, (MenuState) this.second, (MenuState) this.third, (MenuCallback) this.fourth, (MenuFragment) this.fifth, (MenuResult) obj);
            default:
                InquiryActivityHost inquiryActivityHost = (InquiryActivityHost) this.first;
                Map<String, String> map = (Map) this.second;
                CarPlateNumber carPlateNumber = (CarPlateNumber) this.third;
                rz1 thunk = (rz1) this.fourth;
                tz1 oneArgFunction = (tz1) this.fifth;
                OtpCheckResult otpCheckResult = (OtpCheckResult) obj;
                if (otpCheckResult != null) {
                    if (otpCheckResult.getOtpRequired()) {
                        String concat = !(otpCheckResult.getFirstName().length() > 0) ? "" : otpCheckResult.getFirstName();
                        String concat2 = !(otpCheckResult.getLastName().length() > 0) ? "" : otpCheckResult.getLastName();
                        ProductModel customProduct = inquiryActivityHost.getCustomProduct();
                        if (customProduct == null) {
                            customProduct = inquiryActivityHost.getProductForNajiCommonLogic();
                        }
                        inquiryActivityHost.reportOtpRequiredEvent(customProduct.getEventNameAbbreviation(), map);
                        BaseActivity activity = inquiryActivityHost.getActivityForNajiCommonLogic();
                        String concat3 = GeneralUtils.concat3("", carPlateNumber.getMobileNumber(), "");
                        EnterOTPBottomSheet enterOTPBottomSheet = new EnterOTPBottomSheet(activity, "کد تایید را وارد کنید.", new SpanText(inquiryActivityHost.getActivityForNajiCommonLogic().getString(StringIds.otp_sent_to_phone_number, concat3, ""), 0, 0, null, false, null, 62, null), true, 0L, null, 0, new OtpInquiryAction(inquiryActivityHost, carPlateNumber, thunk, oneArgFunction, 0), new TaskInvoker(17, inquiryActivityHost), null, new OtpInquiryAction(inquiryActivityHost, carPlateNumber, thunk, oneArgFunction, 1), 624, null);
                        enterOTPBottomSheet.show();
                        try {
                            inquiryActivityHost.startOtpReader(enterOTPBottomSheet);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (thunk != null) {
                            thunk.invoke();
                        }
                        InquiryUtils.continueInquiry$default(inquiryActivityHost, carPlateNumber, false, 6);
                    }
                }
                return c16.a;
        }
    }

    public OtpSheetAction(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
