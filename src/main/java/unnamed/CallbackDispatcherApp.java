/*
 * Runs one of six callbacks for bill, text-field, plate and license inputs, picked by kind when
 * invoke is called: an OTP field updates its bill row and confirm button, text and pair fields
 * take their filled style, plate inputs hand their value on, and a license card shares its
 * barcode. The constructor only stores kind, recv and arg, and all work happens in invoke, which
 * returns Unit for the handled kinds and null for any other kind.
 */
package unnamed;

import ir.elrira.ghabzino.model.applogic.input.InputViewType;
import ir.elrira.ayannetworking.ayanModel.GenericOutput;
import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's kinds of CallbackDispatcher that its callers build, moved out of that merged class (the
 * rest stands in CallbackDispatcher.java). kind picks the branch, and recv and arg are cast to the types that
 * branch expects, so a kind built with other types fails with ClassCastException when invoked.
 */
public final class CallbackDispatcherApp implements SingleArgCallback, OneArgFunction {

    public final int kind;

    /**
     * recv is the object a branch acts on and arg the second thing it needs, such as the binding
     * to update; each case casts both to its own types.
     */
    public final Object recv;
    public final Object arg;

    public CallbackDispatcherApp(int kind, Object recv, Object arg) {
        this.kind = kind;
        this.recv = recv;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object input) {
        // Stays empty when the plate string comes back null, so the callback then gets an empty
        // text.
        Object plateText = "";
        // Holds the search result in case 16.
        Object key = null;
        // Remains null for a kind without a case, and invoke returns it as is.
        Object result = null;
        switch (this.kind) {
            case 10:
                BillPaymentItem receiver = (BillPaymentItem) this.recv;
                BillPaymentInputBinding binding = (BillPaymentInputBinding) this.arg;
                String text = (String) input;
                // getClass on a null text throws NullPointerException before any state changes;
                // the other string cases make the same check.
                text.getClass();
                receiver.otp = text;
                receiver.onOtpChanged.invoke(text);
                // The confirm button is enabled from five characters up: "1234" leaves it
                // disabled, "12345" enables it, and deleting back below five disables it again.
                binding.content.buttons.confirmButton.setEnabled(text.length() >= 5);
                result = Unit.INSTANCE;
                
                break;

            case 13:
                TextFieldBinding textFieldBinding = (TextFieldBinding) this.recv;
                BaseActivity baseActivity = (BaseActivity) this.arg;
                String fieldText = (String) input;
                fieldText.getClass();
                // Empty text leaves the field's style and margin unchanged.
                if (fieldText.length() > 0) {
                    TextFieldUtils.applyFilledStyle(textFieldBinding, baseActivity);
                    TextFieldUtils.setMargin(textFieldBinding, DimenIds.margin_12);
                }
                result = Unit.INSTANCE;
                break;
            case 14:
                PairInputBinding pairInputBinding = (PairInputBinding) this.recv;
                BaseActivity baseActivity2 = (BaseActivity) this.arg;
                String pairText = (String) input;
                pairText.getClass();
                // Only non-empty text applies the filled style; this branch does not undo it when
                // the field is cleared.
                if (pairText.length() > 0) {
                    ComparisonUtils.applyFilledStyle(pairInputBinding, baseActivity2);
                }
                result = Unit.INSTANCE;
                break;
            case 16:
                PlateInputAdapter plateInputAdapter = (PlateInputAdapter) this.recv;
                CarPlateBinding carPlateBinding = (CarPlateBinding) this.arg;
                boolean plateComplete = ((Boolean) input).booleanValue();
                // Finds the first watcher of CarPlate type; key ends null when none matches, and
                // then no callback runs.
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
                    Function1 afterTextChangedCallback = inputTextChanges.getAfterTextChangedCallback();
                    if (afterTextChangedCallback != null) {
                        // A complete plate sends its plate string and an incomplete one an empty
                        // text, so the watcher sees a value only once the plate is complete.
                        if (plateComplete) {
                            String plateString = PlateUtils.toPlateString(carPlateBinding);
                            if (plateString != null) {
                                plateText = plateString;
                            }
                            afterTextChangedCallback.invoke(plateText);
                        } else {
                            afterTextChangedCallback.invoke("");
                        }
                    }
                }
                result = Unit.INSTANCE;
                break;
            case 20:
                Function1 switchLambda2 = (Function1) this.recv;
                MotorPlateBinding2 motorPlateBinding2 = (MotorPlateBinding2) this.arg;
                String prefixText = (String) input;
                prefixText.getClass();
                // Only a prefix of exactly 3 characters schedules the task after 50 ms, but the
                // plate value below is passed to the recv function on every change.
                if (prefixText.length() == 3) {
                    NullSafeEquals.postDelayed(50L, new TaskInvoker(8, motorPlateBinding2));
                }
                switchLambda2.invoke(MotorPlateUtils.getPlateValue(motorPlateBinding2));
                result = Unit.INSTANCE;
                break;

            case 23:
                InfoCardAdapter infoCardAdapter = (InfoCardAdapter) this.recv;
                License license = (License) this.arg;
                // The text is only checked for null; what gets shared is the license's barcode,
                // through the first server client, with the adapter's listener cast to the
                // activity.
                String value = (String) input;
                value.getClass();
                BaseActivity activity = (BaseActivity) infoCardAdapter.listener;
                ApiClient ghabzinoApiServer1 = activity.getGhabzinoApiServer1();
                PostTrackingCallsKt.shareBarcode(ghabzinoApiServer1, activity, license.getBarcode());
                result = Unit.INSTANCE;
                break;

        }
        return result;
    }
}
