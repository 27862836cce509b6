package unnamed;

import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.Iterator;
import java.util.Map;

/**
 * The app's kinds of CallbackDispatcher that its callers build, moved out of that merged class (the
 * rest stays out of the build). kind picks the branch, and recv and arg are cast to the types that
 * branch expects, so a kind built with other types fails with ClassCastException when invoked.
 */
public final class CallbackDispatcherApp implements SingleArgCallback {

    public final int kind;

    public final Object recv;
    public final Object arg;

    public CallbackDispatcherApp(int i, Object obj, Object obj2) {
        this.kind = i;
        this.recv = obj;
        this.arg = obj2;
    }

    @Override
    public Object invoke(Object obj2) {
        // Starts as "" so that case 16 passes an empty string when no plate string is available.
        Object obj = "";
        // Holds the search result in case 16.
        Object key = null;
        Map<String, String> map = null;
        Object result = null;
        switch (this.kind) {
            case 10:
                TextInputState receiver = (TextInputState) this.recv;
                BillPaymentInputBinding binding = (BillPaymentInputBinding) this.arg;
                String text = (String) obj2;
                text.getClass();
                receiver.text = text;
                receiver.onTextChanged.invoke(text);
                // The confirm button is enabled only when the text has 5 or more characters.
                binding.content.buttons.confirmButton.setEnabled(text.length() >= 5);
                result = UnitValue.INSTANCE;
                
                break;

            case 13:
                TextFieldBinding textFieldBinding = (TextFieldBinding) this.recv;
                BaseActivity baseActivity = (BaseActivity) this.arg;
                String str6 = (String) obj2;
                str6.getClass();
                // An empty message leaves the field's style and margin unchanged.
                if (str6.length() > 0) {
                    TextFieldUtils.setErrorStyle(textFieldBinding, baseActivity);
                    TextFieldUtils.setMargin(textFieldBinding, DimenIds.margin_12);
                }
                result = UnitValue.INSTANCE;
                break;
            case 14:
                PairInputBinding pairInputBinding = (PairInputBinding) this.recv;
                BaseActivity baseActivity2 = (BaseActivity) this.arg;
                String str7 = (String) obj2;
                str7.getClass();
                if (str7.length() > 0) {
                    PairInputUtils.showError(pairInputBinding, baseActivity2);
                }
                result = UnitValue.INSTANCE;
                break;
            case 16:
                PlateInputAdapter plateInputAdapter = (PlateInputAdapter) this.recv;
                CarPlateBinding carPlateBinding = (CarPlateBinding) this.arg;
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                // Uses the first watcher of type CarPlate; any later CarPlate watchers are
                // ignored.
                Iterator it = plateInputAdapter.textWatchers.iterator();
                while (true) {
                    if (it.hasNext()) {
                        key = it.next();
                        if (((InputTextChanges) key).getInputViewType() == InputViewType.CarPlate) {
                            break;
                        }
                    } else {
                        key = null;
                        break;
                    }
                }
                InputTextChanges inputTextChanges = (InputTextChanges) key;
                if (inputTextChanges != null) {
                    SingleArgCallback afterTextChangedCallback = inputTextChanges.getAfterTextChangedCallback();
                    if (afterTextChangedCallback != null) {
                        // When the plate is complete, the plate string is passed, or "" if it is
                        // null. When incomplete, "" is passed.
                        if (zBooleanValue) {
                            String plateString = PlateUtils.toPlateString(carPlateBinding);
                            if (plateString != null) {
                                obj = plateString;
                            }
                            afterTextChangedCallback.invoke(obj);
                        } else {
                            afterTextChangedCallback.invoke("");
                        }
                    }
                }
                result = UnitValue.INSTANCE;
                break;
            case 20:
                SwitchLambda2 switchLambda2 = (SwitchLambda2) this.recv;
                MotorPlateBinding2 motorPlateBinding2 = (MotorPlateBinding2) this.arg;
                String str9 = (String) obj2;
                str9.getClass();
                // Reaching exactly 3 characters posts a task with a 50L delay. The plate value is
                // reported on every change regardless.
                if (str9.length() == 3) {
                    NullSafeEquals.postDelayed(50L, new TaskInvoker(8, motorPlateBinding2));
                }
                switchLambda2.invoke(MotorPlateUtils.getPlateValue(motorPlateBinding2));
                result = UnitValue.INSTANCE;
                break;

            case 23:
                InfoCardAdapter infoCardAdapter = (InfoCardAdapter) this.recv;
                License license = (License) this.arg;
                String str10 = (String) obj2;
                str10.getClass();
                BaseActivity activity = (BaseActivity) infoCardAdapter.context;
                String ghabzinoApiServer1 = activity.getGhabzinoApiServer1();
                ColorExtensions.openBarcode(ghabzinoApiServer1, activity, license.getBarcode());
                result = UnitValue.INSTANCE;
                break;

            case 24:
                InquiryActivityHost inquiryActivityHost = (InquiryActivityHost) this.recv;
                CarPlateNumber carPlateNumber = (CarPlateNumber) this.arg;
                ApiFailure apiFailure = (ApiFailure) obj2;
                apiFailure.getClass();
                Product customProduct = inquiryActivityHost.getCustomProduct();
                // A custom product takes precedence over the common one, and the failure event is
                // reported only for two-step products.
                if ((customProduct == null ? inquiryActivityHost.getProductForNajiCommonLogic() : customProduct).isTwoStepProduct()) {
                    String plateNumberSection01;
                    if (carPlateNumber != null) {
                        plateNumberSection01 = carPlateNumber.getPlateNumberSection01();
                    } else {
                        plateNumberSection01 = null;
                    }
                    // The plate sections map is sent only when the first section is non-empty;
                    // otherwise map stays null.
                    if (plateNumberSection01 != null && plateNumberSection01.length() != 0) {
                        map = carPlateNumber.getCarPlateSectionsAsMap();
                    }
                    Product customProduct1 = inquiryActivityHost.getCustomProduct();
                    inquiryActivityHost.reportStepTwoFailEvent((customProduct1 == null ? inquiryActivityHost.getProductForNajiCommonLogic()
                            : customProduct1).getEventNameAbbreviation(), map, apiFailure.getFailureMessage(),
                            apiFailure.getFailureCode());
                }
                result = UnitValue.INSTANCE;
                break;

            case 27:
                PaymentQueueFetcher paymentQueueFetcher = (PaymentQueueFetcher) this.recv;
                SingleArgCallback queueCallback = (SingleArgCallback) this.arg;
                ArgumentInfo argumentInfo = (ArgumentInfo) obj2;
                argumentInfo.getClass();
                NavParams navParams = argumentInfo.navParams;
                // Nothing happens when the nav params or their parameters are null. The queue id
                // is stored before the callback runs, so the callback already sees it.
                if (navParams != null) {
                    PaymentQueue paymentQueue = (PaymentQueue) navParams.getParameters();
                    if (paymentQueue != null) {
                        paymentQueueFetcher.lastQueueId = paymentQueue.getQueueID();
                        queueCallback.invoke(paymentQueue);
                    }
                }
                result = UnitValue.INSTANCE;
                break;
        }
        return result;
    }
}
