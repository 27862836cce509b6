/*
 * Implements one single-argument callback whose behaviour is chosen by an integer kind, using two
 * values captured at construction and one passed on each call. Most kinds cast recv, arg and the
 * call argument to fixed types, pass them to a static handler and return that handler's result.
 * The other kinds run inline: chaining two callbacks, removing a posted runnable, formatting an
 * amount field, checking input length, showing a birthdate, registering key and value fields,
 * reporting a failed second step, opening a postal barcode, and looking up a service status. Each
 * of these inline kinds returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.bottomSheet.EnterNationalIDBottomSheet;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPinManagementFragment;
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.NonBillInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.PaymentQueueBillsInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTaxInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.login.EnterPhoneNumberFragment;
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment;
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollDetailedResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMTNResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultFragment;
import ir.elrira.ghabzino.ui.fragment.wallet.FreewayAndMunicipalityWalletPaymentResultFragment;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.internal.cache.DiskLruCache;

public final class CallbackDispatcher implements SingleArgCallback { 

    /**
     * Selects the branch in invoke. Kinds with no case of their own, such as 10, 13, 14, 16, 20,
     * 23 and 27, fall to the service-status lookup in default.
     */
    public final int kind;

    /**
     * First captured value. Its type depends on kind: for example a fragment, a callback, an
     * Integer length or a String service key.
     */
    public final Object recv;
    /**
     * Second captured value, cast per kind. In several kinds it is the callback that receives the
     * outcome.
     */
    public final Object arg;

    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.recv = obj;
        this.arg = obj2;
    }

    @Override
    public Object invoke(Object obj2) {
        // Fallback status value passed to the callback in default when the matched entry's value
        // is null.
        Object obj = "";
        String str2 = null;
        // Shared slot: case 11 stores the formatted amount here to compare it with the input, and
        // default stores the matched service status here.
        Object key = null;
        Map<String, String> map = null;
        Object result;
        switch (this.kind) {

            case 0:
                result = ChargeWalletFragment.handlePaymentLinkInfo((ChargeWalletFragment) this.recv, (String[]) this.arg, (PaymentLinkInfo) obj2);
                break;
            case 1:
                // Forwards the cache, its editor and the IOException unchanged; the result is
                // whatever that call returns.
                result = DiskLruCache.Editor.a((DiskLruCache) this.recv, (DiskLruCache.Editor) this.arg, (IOException) obj2);
                break;
            case 2:
                result = EnterNationalIDBottomSheet.handlePersonalDetails((EnterNationalIDBottomSheet) this.recv, (String) this.arg, (PersonalDetails) obj2);
                break;
            case 3:
                result = EnterPhoneNumberFragment.handlePhoneNumber((EnterPhoneNumberFragment) this.recv, (PhoneLoginContext) this.arg, (String) obj2);
                break;

            case 4:
                result = FreewayAndMunicipalityWalletPaymentResultFragment.handleFailure((FreewayAndMunicipalityWalletPaymentResultFragment) this.recv, (SingleArgCallback) this.arg, (ApiFailure) obj2);
                break;

            case 5:
                result = FreewayTollDetailedResultFragment.handleWalletBalance((FreewayTollDetailedResultFragment) this.recv, (SingleArgCallback) this.arg, (WalletBalanceResult) obj2);
                break;

            case 6:
                result = FreewayTollInquiryFragment.handlePlateBillsSummary((FreewayTollInquiryFragment) this.recv, (CarPlateNumber) this.arg, (PlateBillsSummary) obj2);
                break;
            case 7:
                // Cancels the pending runnable on the host's handler; the call argument is not
                // read.
                ScheduledTaskHost scheduledTaskHost = (ScheduledTaskHost) this.recv;
                PendingRunnable pendingRunnable = (PendingRunnable) this.arg;
                scheduledTaskHost.handler.removeCallbacks(pendingRunnable);
                result = UnitValue.INSTANCE;
                break;
            case 8:
                result = HistoryFragment.handleFailure((HistoryFragment) this.recv, (ApiCall) this.arg, (ApiFailure) obj2);
                break;

            case 9:
                SingleArgCallback firstCallback = (SingleArgCallback) this.recv;
                SingleArgCallback secondCallback = (SingleArgCallback) this.arg;
                // The getClass call only forces a NullPointerException for a null argument, before
                // either callback runs.
                obj2.getClass();
                // The first callback is optional and runs before the required second one; both
                // receive the same argument.
                if (firstCallback != null) {
                    firstCallback.invoke(obj2);
                }
                secondCallback.invoke(obj2);
                result = UnitValue.INSTANCE;
                break;
            case 11:
                SingleArgCallback amountCallback = (SingleArgCallback) this.recv;

                AmountViewBinding amountViewBinding = (AmountViewBinding) this.arg;

                String str3 = (String) obj2;
                str3.getClass();
                // The outer callback sees the raw text before any display update or reformatting.
                if (amountCallback != null) {
                    amountCallback.invoke(str3);
                }
                AppCompatTextView appCompatTextView = amountViewBinding.currencyTv;
                int length = str3.length();
                // The currency label is visible only while the field holds text.
                TransitionUtils.setVisible(appCompatTextView, length > 0);
                if (str3.length() != 0) {
                    AppCompatTextView appCompatTextView2 = amountViewBinding.amountWordsTv;
                    Long lParseLocalizedLong = AppUtils2.parseLocalizedLong(str3);
                    TextInputEditText textInputEditText = amountViewBinding.amountInput.editText;
                    // A multi-digit zero such as "00" skips all further updates, leaving the words
                    // label and the field text as they were; a single "0" still passes this check.
                    if (str3.length() <= 1 || lParseLocalizedLong == null || lParseLocalizedLong.longValue() != 0) {
                        // Values up to 9, or text that does not parse, hide the words label; for
                        // example "7" hides it while "12" shows it.
                        if (lParseLocalizedLong == null || lParseLocalizedLong.longValue() <= 9) {
                            appCompatTextView2.setVisibility(8);
                        } else {
                            appCompatTextView2.setVisibility(0);
                            NumberWordConverter numberWordConverter = NumberWordConverter.KIND_12;
                            String strNormalizeDigits = DigitUtils.normalizeDigits(String.valueOf(lParseLocalizedLong.longValue()));
                            String str4 = "NaN";
                            // A NumberFormatException from the converter leaves the label showing
                            // NaN followed by the currency word.
                            try {
                                str4 = numberWordConverter.stringToWords(strNormalizeDigits);
                            } catch (NumberFormatException unused) {
                            }
                            appCompatTextView2.setText(str4 + " تومان");
                        }
                        if (lParseLocalizedLong != null) {
                            // Reformats the parsed value. When parsing failed, both str2 and key
                            // stay null.
                            str2 = InputLayoutUtils.formatNumber(String.valueOf(lParseLocalizedLong.longValue()), 2, "");
                            key = str2;
                        }
                        // Writes back only when the formatted text differs from what was typed,
                        // then moves the cursor to the end so typing continues after the last
                        // digit.
                        if (!NullSafeEquals.areEqual(key, str3)) {
                            textInputEditText.setText(str2);
                            CharSequence text2 = textInputEditText.getText();
                            if (text2 != null) {
                                textInputEditText.setSelection(text2.length());
                            }
                        }
                    }
                }
                result = UnitValue.INSTANCE;
                break;
            case 12:
                Integer numValueOf = (Integer) this.recv;
                SingleArgCallback validityCallback = (SingleArgCallback) this.arg;
                String str5 = (String) obj2;
                str5.getClass();
                // With a required length, the input is valid only at exactly that length: for
                // example, 10 with "0912" gives false. Without a required length, any non-empty
                // text is valid.
                if (numValueOf != null) {
                    validityCallback.invoke(Boolean.valueOf(str5.length() == numValueOf.intValue()));
                } else {
                    validityCallback.invoke(Boolean.valueOf(str5.length() > 0));
                }
                result = UnitValue.INSTANCE;
                break;
            case 15:
                BirthdateInputBinding birthdateInputBinding = (BirthdateInputBinding) this.recv;
                SingleArgCallback birthdateCallback = (SingleArgCallback) this.arg;
                String str8 = (String) obj2;
                str8.getClass();
                // The label is updated before the callback runs, so the callback sees the view
                // already showing the new value.
                birthdateInputBinding.valueTv.setText(str8);
                birthdateCallback.invoke(str8);
                result = UnitValue.INSTANCE;
                break;
            case 17:
                result = KahrobaPinManagementFragment.handleResult((KahrobaPinManagementFragment) this.recv, (PinRequestContext) this.arg, obj2);
                break;
            case 18:
                DescribedSerializer keySerializer = (DescribedSerializer) this.recv;
                DescribedSerializer valueSerializer = (DescribedSerializer) this.arg;
                JsonTypeRegistry jsonTypeRegistry = (JsonTypeRegistry) obj2;
                jsonTypeRegistry.getClass();
                // Adds a field named key with the first serializer's descriptor, then a field
                // named value with the second's, in that order.
                JsonTypeRegistry.addField(jsonTypeRegistry, "key", keySerializer.getDescriptor());
                JsonTypeRegistry.addField(jsonTypeRegistry, "value", valueSerializer.getDescriptor());
                result = UnitValue.INSTANCE;
                break;
            case 19:
                result = MobileBillMTNResultFragment.handleCreditCheck((MobileBillMTNResultFragment) this.recv, (SingleArgCallback) this.arg, (CreditCheckOutput) obj2);
                break;
            case 21:
                result = MotorTaxInquiryFragment.onTaxGroupListResult((MotorTaxInquiryFragment) this.recv, (SingleArgCallback) this.arg, (TaxGroupListOutput2) obj2);
                break;

            case 22:
                result = MotorTaxResultFragment.handleResult((MotorTaxResultCallback) this.recv, (MotorTaxResultFragment) this.arg, (String) obj2);
                break;
            case 24:
                InquiryActivityHost inquiryActivityHost = (InquiryActivityHost) this.recv;
                CarPlateNumber carPlateNumber = (CarPlateNumber) this.arg;
                ApiFailure apiFailure = (ApiFailure) obj2;
                apiFailure.getClass();
                Product customProduct = inquiryActivityHost.getCustomProduct();
                // Uses the custom product when one is set, otherwise the common-logic product;
                // only two-step products report anything.
                if ((customProduct == null ? inquiryActivityHost.getProductForNajiCommonLogic() : customProduct).isTwoStepProduct()) {
                    String plateNumberSection01;
                    if (carPlateNumber != null) {
                        plateNumberSection01 = carPlateNumber.getPlateNumberSection01();
                    } else {
                        plateNumberSection01 = null;
                    }
                    // The plate sections map is sent only when a plate exists and its first
                    // section is non-empty; otherwise null is reported in its place.
                    if (plateNumberSection01 != null && plateNumberSection01.length() != 0) {
                        map = carPlateNumber.getCarPlateSectionsAsMap();
                    }
                    Product customProduct1 = inquiryActivityHost.getCustomProduct();
                    // Resolves the product again in the same way to get the event abbreviation,
                    // and sends it with the failure's message and code.
                    inquiryActivityHost.reportStepTwoFailEvent((customProduct1 == null ? inquiryActivityHost.getProductForNajiCommonLogic()
                            : customProduct1).getEventNameAbbreviation(), map, apiFailure.getFailureMessage(),
                            apiFailure.getFailureCode());
                }
                result = UnitValue.INSTANCE;
                break;
            case 25:
                PassportAdapter passportAdapter = (PassportAdapter) this.recv;
                PassportInfo passportInfo = (PassportInfo) this.arg;
                String str11 = (String) obj2;
                str11.getClass();
                // Opens the passport's postal barcode using the adapter's activity and that
                // activity's API server.
                BaseActivity activity2 = passportAdapter.activity;
                ColorExtensions.openBarcode(activity2.getGhabzinoApiServer1(), activity2, passportInfo.getPostalBarcode());
                result = UnitValue.INSTANCE;
                break;
            case 26:
                result = NonBillInAppPaymentFragment.handleEncryptionKey((SingleArgCallback) this.recv, (NonBillInAppPaymentFragment) this.arg, (EncryptionKey) obj2);
                break;
            case 28:
                result = PaymentQueueBillsInAppPaymentFragment.handleAppConfig((PaymentQueueBillsInAppPaymentFragment) this.recv, (List) this.arg, (AppConfig) obj2);
                break;
            default:
                // In this branch, recv is the service key to find and arg is a two-argument
                // callback for that key's value and description.
                String str12 = (String) this.recv;
                TwoArgCallback statusCallback = (TwoArgCallback) this.arg;
                AppConfig appConfig = (AppConfig) obj2;
                appConfig.getClass();
                Iterable serviceStatusList = appConfig.getServiceStatusList();
                // A null status list, or no entry whose key equals the wanted key, ends without
                // calling the callback.
                if (serviceStatusList != null) {
                    // Stops at the first match, so when keys are duplicated the earliest entry
                    // wins.
                    for (Object status : serviceStatusList) {
                        if (NullSafeEquals.areEqual(((AppConfig.ServiceStatus) status).getKey(), str12)) {
                            key = status;
                            break;
                        }
                    }
                    AppConfig.ServiceStatus serviceStatus = (AppConfig.ServiceStatus) key;
                    if (serviceStatus != null) {
                        // A null value is passed on as an empty string; the description is passed
                        // on unchanged.
                        obj = serviceStatus.getValue();
                        if (obj == null) {
                            obj = "";
                        }
                        statusCallback.invoke(obj, serviceStatus.getDescription());
                    }
                }
                result = UnitValue.INSTANCE;
                break;
        }
        return result;
    }
}
