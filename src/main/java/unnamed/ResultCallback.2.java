/*
 * Bundles a receiver, an extra value and a kind code so that one function type can stand in for
 * many result handlers across bill payment, card, top-up, traffic fine, vehicle tax and account
 * screens. invoke casts the receiver, the extra and the incoming argument to the types the
 * selected kind expects. Most kinds then delegate to a static handler on the screen class. Two
 * kinds do their work inline: 11 stores a transformed value in a state holder, and 15 binds a
 * vehicle tax bill into a list row.
 */
package unnamed;

import android.widget.TextView;

import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectBillPaymentTypeBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCardBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SourceCardBottomSheet;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryV2Fragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleTaxInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.result.TehranMunicipalityTollResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultSummaryFragment;
import ir.elrira.ghabzino.ui.fragment.result.VehicleTaxResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpChargeProductsFragment;
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpProductsFragment;
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationFragment;
import ir.elrira.ghabzino.ui.fragment.wallet.TopUpDirectPurchaseWalletPaymentResultFragment;
import ir.elrira.ghabzino.ui.fragment.wallet.TopUpProductPurchaseWalletPaymentResultFragment;

import java.util.List;

// Shared callback whose kind selects the handler it forwards the result to.
public final class ResultCallback implements OneArgFunction {
    /**
     * Values 0 to 17 select specific handlers. Every other value takes the default branch, the
     * vehicle tax result screen's wallet success handler.
     */
    public final int kind;
    /**
     * Usually the screen the handler acts on. For kinds 1, 2, 16 and 17 it is a data value
     * instead, and the screen is held in extra.
     */
    public final Object receiver;
    public final Object extra;

    public ResultCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.extra = obj2;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The value returned by the two inline branches, 11 and 15.
        c16 unit = c16.a;
        Object extra = this.extra;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                return SelectBillPaymentTypeBottomSheet.onBillPreCheckLoaded((SelectBillPaymentTypeBottomSheet) receiver, (BillPaymentViewModel) extra, (CreditOutput2) obj);
            case 1:
                return SelectCardBottomSheet.bindCardsWithBanks((ItemListResponse) receiver, (SelectCardBottomSheet) extra, (BankListOutput) obj);
            case 2:
                return SourceCardBottomSheet.onEditCardNameConfirmed((ShaparakCard) receiver, (SourceCardBottomSheet) extra, (String) obj);
            case 3:
                return TehranMunicipalityTollResultFragment.enablePaymentOnResult((TehranMunicipalityTollResultFragment) receiver, (OneArgFunction) extra, (WalletBalanceResult) obj);
            case 4:
                return TopUpChargeProductsFragment.onAmountRangeLoaded((TopUpChargeProductsFragment) receiver, (Thunk) extra, (AmountRangeOutput) obj);
            case 5:
                return TopUpChargeProductsFragment.onDirectReserveLoaded((TopUpChargeProductsFragment) receiver, (String) extra, (TopUpDirectReserveResponse) obj);
            case 6:
                return TopUpDirectPurchaseWalletPaymentResultFragment.startPaymentsFailure((TopUpDirectPurchaseWalletPaymentResultFragment) receiver, (OneArgFunction) extra, (MenuEvent) obj);
            case 7:
                return TopUpProductPurchaseWalletPaymentResultFragment.startPaymentsFailure((TopUpProductPurchaseWalletPaymentResultFragment) receiver, (OneArgFunction) extra, (MenuEvent) obj);
            case 8:
                return TopUpProductsFragment.onReserveLoaded((TopUpProductsFragment) receiver, (String) extra, (ReserveHolder) obj);
            case 9:
                return TrafficFinesResultSummaryFragment.onWalletPreCheckResult((TrafficFinesResultSummaryFragment) receiver, (OneArgFunction) extra, (CreditOutput) obj);
            case 10:
                return TrafficFinesResultSummaryFragment.openPaymentLinkCallback((TrafficFinesResultSummaryFragment) receiver, (InquiryOutput5) extra, (PaymentBills) obj);
            case 11:
                // Kind 11 applies the transform to the incoming value, writes the result into the
                // state holder, and returns the shared value.
                rj3 state = (rj3) receiver;
                Transform transform = (Transform) extra;
                state.setValue(transform.apply(obj));
                return unit;
            case 12:
                return UserAccountAuthenticationFragment.applyAccessLevelResult((UserAccountAuthenticationFragment) receiver, (AccessLevel) extra, (CustomerInfo) obj);
            case 13:
                return VehicleAuthenticityInquiryFragment.startSmsOtpReaderWithSheet((VehicleAuthenticityInquiryFragment) receiver, (EnterOTPBottomSheet) extra, (String) obj);
            case 14:
                return VehicleAuthenticityInquiryV2Fragment.startSmsOtpReaderWithSheet((VehicleAuthenticityInquiryV2Fragment) receiver, (EnterOTPBottomSheet) extra, (String) obj);
            case 15:
                VehicleTaxBill vehicleTaxBill = (VehicleTaxBill) receiver;
                BillActions billActions = (BillActions) extra;
                BillViewHolder billViewHolder = (BillViewHolder) obj;
                // Calling getClass only forces a null check, so a null row fails with
                // NullPointerException before any view is touched.
                billViewHolder.getClass();
                ViewVisibility.setVisible(billViewHolder.certificateView, vehicleTaxBill.getHasSettlementCertificate());
                TextView textView = billViewHolder.titleView;
                String title = vehicleTaxBill.getTitle();
                // A bill without a title falls back to its bill type display name.
                if (title == null) {
                    title = vehicleTaxBill.getBillTypeShowName();
                }
                textView.setText(title);
                // The total amount is formatted by ComparisonUtils with a fixed suffix string.
                billViewHolder.amountView.setText(ComparisonUtils.formatAmount(vehicleTaxBill.getTotalAmount(), "\u0631\u06cc\u0627\u0644"));
                // Both buttons share the outlined style and the small text style. The download
                // button's listener gets action 0 and the calculation button's gets action 1, each
                // bound to the same bill and actions.
                RecyclerViewExtensions.styleButton(billViewHolder.downloadButton, "\u062f\u0631\u06cc\u0627\u0641\u062a", DrawableResources.ic_download_file, ColorResources.color_primary, StyleIds.ButtonTextStyleSmall, DrawableResources.background_outlined_button_radius_8, new BillActionListener(billActions, vehicleTaxBill, 0), 32);
                RecyclerViewExtensions.styleButton(billViewHolder.calculationButton, "\u0645\u062d\u0627\u0633\u0628\u0647 \u0645\u0627\u0644\u06cc\u0627\u062a", DrawableResources.ic_freeway_details, ColorResources.color_primary, StyleIds.ButtonTextStyleSmall, DrawableResources.background_outlined_button_radius_8, new BillActionListener(billActions, vehicleTaxBill, 1), 32);
                return unit;
            case 16:
                return VehicleTaxInquiryFragment.onInquiryValuesReady((List) receiver, (VehicleTaxInquiryFragment) extra, (RulesConfig) obj);
            case 17:
                return VehicleTaxInquiryFragment.onBirthDateSelected((CarPlateNumber) receiver, (VehicleTaxInquiryFragment) extra, (String) obj);
            default:
                // Also the handler for every kind above 17.
                return VehicleTaxResultFragment.enablePaymentOnWalletSuccess((VehicleTaxResultFragment) receiver, (OneArgFunction) extra, (WalletBalanceResult) obj);
        }
    }
}
