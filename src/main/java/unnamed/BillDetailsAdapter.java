/*
 * Drives the bill payment screen's list: each ListEntry's order picks a view type,
 * getBindingInflater picks the binding for that type, and bindItem fills the binding from the
 * entry's data, wiring its inputs and buttons to callbacks the data carries. Bill rows get stable
 * IDs from their bill ID, other rows from their type and position. Partial rebinds with the OTP or
 * tick payload refresh only a bill row's second-password field, pay button or countdown; any other
 * bind redoes the whole row. forEachBoundHolder lets callers reach the bill rows that have a
 * holder on screen.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Rows live in the base class's items list, and every method here indexes that list by adapter
 * position, so positions must match it.
 */
public final class BillDetailsAdapter extends BaseItemAdapter<ListEntry> {

    /**
     * Read in bindItem only by the result row of view type 5.
     */
    public final BaseActivity activity;
    /**
     * Called with the whole ListEntry when the layer of a title row (view type 9) is clicked.
     */
    public final Function1 onItemAction;
    public boolean isTimerCanceled;
    public android.os.CountDownTimer countDownTimer;

    public BillDetailsAdapter(BaseActivity activity,
                              List<? extends ListEntry> items,
                              Function1<? extends ListEntry, kotlin.Unit> onItemAction) {
        super(items, null, 1);
        this.activity = activity;
        this.onItemAction = onItemAction;
        // RecyclerView allows stable IDs to be switched on only while the adapter has no
        // observers, so this has to happen in the constructor; from then on getItemId is what
        // RecyclerView uses to match rows across changes.
        setHasStableIds(true);
    }

    // Bill rows are identified by their bill ID; other rows by view type and position.
    @Override
    public final long getItemId(int i) {
        // Bill rows use the hash of their bill ID as their stable ID, so they can keep it across
        // position changes. A bill row with no BillPaymentItem, bill or ID hashes the empty string
        // instead.
        ListEntry listEntry = (ListEntry) this.items.get(i);
        ItemType order = listEntry.order;
        if (order == ItemType.BILL) {
            Object obj = listEntry.data;
            // Data that is not a BillPaymentItem gives a null item, and so the empty-string hash,
            // rather than an exception.
            BillPaymentItem item = obj instanceof BillPaymentItem ? (BillPaymentItem) obj : null;
            String billID = null;
            if (item != null) {
                FullBill bill = item.queueObject.getBill();
                if (bill != null) {
                    billID = bill.getBillID();
                }
            }
            // The int hash widens to long with its sign, so a negative hash stays negative; two
            // bill rows with equal bill IDs get equal IDs.
            return (long) (billID != null ? billID : "").hashCode();
        }
        // Non-bill rows put the type ordinal in the high 32 bits and the position in the low bits:
        // ordinal 9 at position 3 gives 9 × 2^32 + 3 = 38654705667. Such an ID changes whenever
        // the row moves.
        return (long) order.ordinal() << 32 | i;
    }

    // View types are the ordinals of ItemType.
    @Override
    public final int getItemViewType(int position) {
        ListEntry listEntry = (ListEntry) this.items.get(position);
        // Each entry maps to exactly one view type, and getBindingInflater and bindItem switch on
        // these same numbers.
        return listEntry.order.ordinal();
    }

    @Override
    public final Function3 getBindingInflater(int viewType) {
        if (viewType == 0) {
            return ChooseCardBindingFactory.INFLATER;
        } else if (viewType == 1) {
            return CardInfoInflater.INSTANCE;
        } else if (viewType == 2) {
            return CvvInflater.INSTANCE;
        } else if (viewType == 3) {
            return SummaryInflater.INSTANCE;
        } else if (viewType == 5) {
            return ResultInflater.INSTANCE;
        } else if (viewType == 6) {
            return SecondPasswordInflater.INSTANCE;
        } else if (viewType == 7) {
            return CheckboxInflater.INSTANCE;
        } else if (viewType == 9) {
            return TitleInflater.INSTANCE;
        } else {
            // View type 4 is never tested by name: it, and any other value not handled above, gets
            // the bill payment input inflater.
            return viewType == 8 ? EnterCardBindingInflater.INSTANCE : BillPaymentInputInflater.INSTANCE;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The cast assumes every holder this adapter creates is a DefaultRequestHolder; any other
        // holder throws ClassCastException here.
        this.bindItem((DefaultRequestHolder) holder, position);
    }

    /**
     * Runs the base bind first, then fills the binding for this row's view type. Each branch
     * returns once it has bound; a branch whose binding or data has an unexpected class binds
     * nothing more.
     */
    public final void bindItem(DefaultRequestHolder holder, int position) {
        ViewBinding binding = holder.binding;
        // This calls the base method through super because this class overrides bindItem(RecyclerViewHolder)
        // to call this one. Without super the call would recurse.
        super.bindItem(holder, position);
        ListEntry listEntry = (ListEntry) this.items.get(position);
        // The view type comes from the entry now at this position, so a holder recycled from
        // another type is caught by the binding class check in each branch.
        int viewType = this.getItemViewType(position);

        Object obj;

        if (viewType == 0) {
            obj = binding instanceof ChooseCardBinding ? (ChooseCardBinding) binding : null;
            if (obj != null) {
                ChooseCardBinding holderBinding = (ChooseCardBinding) obj;
                CardInputBinding newCard = holderBinding.cardInput;
                Object value = listEntry.data;
                value = value instanceof CardInputPayload ? value : null;
                if (value != null) {
                    CardInputPayload info = (CardInputPayload) value;
                    // Binds the hint, camera click, camera icon and field click from the payload;
                    // the masked PAN, when present, is then written into the field.
                    BillDetailsInputs.bindCardInfo(newCard, "شماره کارت", info.onCameraClick, info.cameraIcon, info.onClick);
                    String cardNumber = info.maskedPan;
                    if (cardNumber != null) {
                        InputComponentsKt.setCardNumber(newCard, cardNumber, true);
                        return;
                    }
                }
            }
        } else if (viewType == 1) {
            obj = binding instanceof DateHolder ? (DateHolder) binding : null;
            if (obj != null) {
                DateHolder holderBinding = (DateHolder) obj;
                Date date = holderBinding.date;
                Object value = listEntry.data;
                value = value instanceof ExpirationDateInput ? value : null;
                if (value != null) {
                    ExpirationDateInput info = (ExpirationDateInput) value;
                    Function1 onYearChange = info.onYearCompleted;
                    Function1 onMonthChange = info.onMonthCompleted;
                    AmountSummaryBinding year = date.year;
                    BillDetailsInputs.setupInput(year, "سال", null, 2, null, null, null, null);
                    BillDetailsInputs.setOnAction(year, text -> {
                        // The year is handed on once both its digits are in.
                        if (((String) text).length() == 2) onYearChange.invoke(text);
                        return kotlin.Unit.INSTANCE;
                    });
                    AmountSummaryBinding month = date.month;
                    BillDetailsInputs.setupInput(month, "ماه", null, 2, null, null, null, null);
                    BillDetailsInputs.setOnAction(month, text -> {
                        // Same two-digit rule as the year: a month typed as 7 is not reported,
                        // while 07 is.
                        if (((String) text).length() == 2) onMonthChange.invoke(text);
                        return kotlin.Unit.INSTANCE;
                    });
                    // Writes the payload's stored year and month into the fields, so a recycled
                    // view shows this row's date rather than the previous row's.
                    CardInputsKt.setDate(date, info.year, info.month);
                    return;
                }
            }
        } else if (viewType == 2) {
            obj = binding instanceof CvvHolder ? (CvvHolder) binding : null;
            if (obj != null) {
                CvvHolder holderBinding = (CvvHolder) obj;
                AmountSummaryBinding cvv = holderBinding.cvvInput;
                Object value = listEntry.data;
                value = value instanceof TextInput ? value : null;
                if (value != null) {
                    TextInput info = (TextInput) value;
                    // The touch handler sets type 2 on the field while a finger is down or moving,
                    // and puts back type 18 on any other action, such as lift or cancel. It
                    // returns true, so it consumes every touch event it sees.
                    BillDetailsInputs.setupInput(cvv, "CVV2", null, 18, 4, R.drawable.ic_password_hide, R.color.icon_tint, (v, event) -> { PinInputUtils.setInputType(cvv, event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE ? 18 : 2); return true; });
                    BillDetailsInputs.setOnAction(cvv, new CallbackAdapter2(18, info));
                    return;
                }
            }
        } else if (viewType == 3) {
            obj = binding instanceof SummaryHolder ? (SummaryHolder) binding : null;
            if (obj != null) {
                SummaryHolder holderBinding = (SummaryHolder) obj;
                Object value = listEntry.data;
                value = value instanceof String ? value : null;
                if (value != null) {
                    String message = (String) value;
                    SummaryBinding summary = holderBinding.summary;
                    AppCompatImageView iconView = summary.icon;
                    View view = summary.container;
                    TextView textView = summary.message;
                    textView.setText(message);
                    // Styles the row as a warning note: a rounded background tinted
                    // state_warning_1, black text, an info icon tinted state_warning_2, and
                    // padding of margin_16 on the sides and margin_12 on top and bottom.
                    view.setBackgroundResource(R.drawable.background_radius_12);
                    view.setBackgroundTintList(ColorStateList.valueOf(BillViewHelpersKt.getColor(summary, R.color.state_warning_1)));
                    textView.setTextColor(ColorStateList.valueOf(BillViewHelpersKt.getColor(summary, R.color.black)));
                    iconView.setImageResource(R.drawable.ic_info);
                    SideSheetEdge.tintImage(iconView, R.color.state_warning_2);
                    view.setPadding(BillViewHelpersKt.getDimen(summary, R.dimen.margin_16),
                            BillViewHelpersKt.getDimen(summary, R.dimen.margin_12),
                            BillViewHelpersKt.getDimen(summary, R.dimen.margin_16),
                            BillViewHelpersKt.getDimen(summary, R.dimen.margin_12));
                    return;
                }
            }
        } else if (viewType == 5) {
            obj = binding instanceof ResultHolder ? (ResultHolder) binding : null;
            if (obj != null) {
                ResultHolder holderBinding = (ResultHolder) obj;
                Object value = listEntry.data;
                value = value instanceof DisplayFieldList ? value : null;
                if (value != null) {
                    DisplayFieldList info = (DisplayFieldList) value;
                    BillInfoBinding result = holderBinding.result;
                    // Fills the result card from the payload's title and field list, using this
                    // adapter's activity.
                    AppUtils2Kt.bindResultCard(result, this.activity, info.title, false, null, null, info.items, true, false, false, null);
                    return;
                }
            }
        } else if (viewType == 6) {
            obj = binding instanceof SecondPasswordHolder ? (SecondPasswordHolder) binding : null;
            if (obj != null) {
                SecondPasswordHolder holderBinding = (SecondPasswordHolder) obj;
                obj = listEntry.data;
                obj = obj instanceof PasswordComponentData ? obj : null;
                if (obj != null) {
                    PasswordComponentData info = (PasswordComponentData) obj;
                    SecondPasswordBinding password = holderBinding.password;
                    Function1 inputState = info.onTextChanged;
                    Integer state = info.buttonColor;
                    Function0 errorInfo = info.onRequestOtp;
                    AmountSummaryBinding pass2 = password.passwordInput;
                    // Same press-to-reveal touch handling as the CVV field.
                    BillDetailsInputs.setupInput(pass2, "رمز دوم", null, 18, null, R.drawable.ic_password_hide, R.color.icon_tint, (v, event) -> { PinInputUtils.setInputType(pass2, event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE ? 18 : 2); return true; });
                    BillDetailsInputs.setOnAction(pass2, text -> inputState.invoke(text));
                    // Applies a length of 6 with no completion callback, unlike the card-number
                    // row of view type 8, which passes its nextItemCallback.
                    BillDetailsInputs.setInputLength(6, pass2, null);
                    // The OTP button takes its colour from the payload's buttonColor, which may be
                    // null, and each click calls onRequestOtp.
                    AppUtils2Kt.styleOutlinedButton(password.otpButton, "دریافت رمز پویا", state, v -> errorInfo.invoke());
                    return;
                }
            }
        } else if (viewType == 7) {
            obj = binding instanceof CheckboxHolder ? (CheckboxHolder) binding : null;
            if (obj != null) {
                CheckboxHolder holderBinding = (CheckboxHolder) obj;
                Object value = listEntry.data;
                value = value instanceof CheckboxComponent ? value : null;
                if (value != null) {
                    CheckboxComponent info = (CheckboxComponent) value;
                    CheckboxBinding checkbox = holderBinding.checkbox;
                    Function1 onCheckedChange = info.onCheckedChanges;
                    AppCompatCheckBox appCompatCheckBox = checkbox.checkBox;
                    // A box first bound to this row starts checked; a box bound to it before keeps
                    // the user's choice. The old listener is dropped first, so this bind reports
                    // nothing to onCheckedChange.
                    appCompatCheckBox.setOnCheckedChangeListener(null);
                    appCompatCheckBox.setText("ذخیره شماره کارت");
                    if (appCompatCheckBox.getTag() != info) appCompatCheckBox.setChecked(true);
                    appCompatCheckBox.setTag(info);
                    ViewVisibility.setVisible(appCompatCheckBox, true);
                    appCompatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChange.invoke(isChecked));
                    return;
                }
            }
        } else if (viewType == 4) {
            obj = binding instanceof BillPaymentInputBinding ? (BillPaymentInputBinding) binding : null;
            if (obj != null) {
                BillPaymentInputBinding holderBinding = (BillPaymentInputBinding) obj;
                BillPaymentBinding billInfo = holderBinding.billInfo;
                ButtonViewBinding approvedButton = billInfo.approvedButton;
                obj = listEntry.data;
                obj = obj instanceof BillPaymentItem ? obj : null;
                if (obj != null) {
                    BillPaymentItem billItem = (BillPaymentItem) obj;
                    // The activity comes from the BillPaymentItem, not from the adapter's field.
                    BaseActivity activity = billItem.activity;

                    // The variables keep their names as they stand: password1 holds the item's
                    // remainingTime and password2 holds its stored otp.
                    String password1 = billItem.remainingTime;
                    String password2 = billItem.otp;
                    // uiAction and checkNationalCode are built anew on every full bind and
                    // captured by the field action and the OTP button below. checkNationalCode
                    // holds this item, this adapter and this holder.
                    CallbackAdapter2 uiAction = new CallbackAdapter2(19, obj);
                    QueueItem queueItem = billItem.queueObject;
                    DispatchAction checkNationalCode = new DispatchAction(obj, this, holder, 5);
                    Function3 otpRequest = billItem.payCallback;
                    // The position stored on the item, not the adapter position, is what the pay
                    // callback receives.
                    int i = billItem.position;
                    ButtonViewBinding payButtonBinding = billInfo.otpButton;
                    AmountSummaryBinding password2Input = billInfo.password2Input;
                    AppCompatTextView nationalCodeCard = billInfo.timerText;
                    // remainingTime drives the timer. A null value hides the timer text and leaves
                    // it empty.
                    ViewVisibility.setVisible(nationalCodeCard, password1 != null);
                    nationalCodeCard.setText(password1);

                    UtilsKt.setHidden(payButtonBinding, password1 == null);
                    BillInfoBinding paperInfo = billInfo.paperInfo;
                    Inquiry inquiry = queueItem.getInquiry();
                    String title;
                    // The title prefers the inquiry's description. It falls back to the bill
                    // type's display name when there is no inquiry or the inquiry has no
                    // description.
                    if (inquiry == null || (title = inquiry.getDescription()) == null) {
                        title = queueItem.getGetBillTypeShowName();
                    }
                    FullBill bill = queueItem.getBill();
                    String amount;
                    // The amount is formatted with the given unit text; no bill, or a null result
                    // from the formatter, leaves the amount empty.
                    if (bill == null || (amount = WhyGoogleHelpersKt.formatAmountWithUnitOf(bill.getAmount(), "ریال")) == null) {
                        amount = "";
                    }
                    // Only the label and value vary in this SummaryItem; every other argument is
                    // fixed.
                    SummaryItem amountItem = new SummaryItem("مبلغ", amount, null, false, false, null, null, false, null, false, null);
                    FullBill currentBill = queueItem.getBill();
                    String billID;
                    // A missing bill or bill ID shows an empty bill ID rather than dropping the
                    // line.
                    if (currentBill == null || (billID = currentBill.getBillID()) == null) {
                        billID = "";
                    }
                    AppUtils2Kt.bindResultCardWithDefaults(paperInfo, activity, title, false, amountItem,
                            new SummaryItem("شناسه قبض", billID, null, false, false, null, null, false, null, false, null), CollectionsKt.emptyList(), false, false, null, 896);

                    ButtonStatusBinding paidSign = billInfo.paidSign;
                    String paymentStatus = queueItem.getPaymentStatus();
                    String statusText = paymentStatus != null ? paymentStatus : "";
                    // The third argument is true only when the bill is paid and has a status text.
                    // The colour is colorStamp for paid bills and state_error otherwise.
                    BillDetailsInputs.setStatus(paidSign, statusText, queueItem.isPaid() && queueItem.getPaymentStatus() != null, queueItem.isPaid() ? R.color.colorStamp : R.color.state_error);

                    boolean havePaid = queueItem.isPaid();
                    View payCard = billInfo.payCard;
                    // A paid bill hides the pay card and the pay button, and an unpaid one shows
                    // both. Both cases are needed because a recycled holder may arrive in either
                    // state.
                    if (havePaid) {
                        payCard.setVisibility(View.GONE);
                        UtilsKt.hideButton(approvedButton);
                    } else {
                        payCard.setVisibility(View.VISIBLE);
                        UtilsKt.showButton(approvedButton);
                    }

                    String autoFillCode = "";

                    // Same press-to-reveal touch handling as the other password fields.
                    BillDetailsInputs.setupInput(password2Input, "رمز دوم", null, 18, null, R.drawable.ic_password_hide, R.color.icon_tint, (v, event) -> { PinInputUtils.setInputType(password2Input, event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE ? 18 : 2); return true; });
                    // On every full bind the field is refilled from the item's stored otp, or set
                    // to the empty fallback when none is stored.
                    BillDetailsInputs.setText(password2Input, password2 != null ? password2 : autoFillCode);
                    BillDetailsInputs.setOnAction(password2Input, new CallbackRouter(14, uiAction, billInfo));
                    // The OTP button always uses the primary colour here, and a click runs
                    // checkNationalCode.
                    AppUtils2Kt.styleOutlinedButton(payButtonBinding, "دریافت رمز پویا", BillViewHelpersKt.getColor(billInfo, R.color.color_primary), v -> checkNationalCode.invoke());
                    InputComponentsKt.setupButton(approvedButton, "پرداخت", false, v -> {
                        // Pays this bill at its list position with the typed second password.
                        otpRequest.invoke(queueItem, i, String.valueOf(password2Input.editText.getText()));
                        return kotlin.Unit.INSTANCE;
                    });
                    // Pay stays disabled until a second password is stored on the BillPaymentItem. A null
                    // password therefore leaves it disabled.
                    approvedButton.button.setEnabled((password2 != null ? password2 : autoFillCode).length() > 0);
                    return;
                }
            }
        } else if (viewType == 9) {
            obj = binding instanceof TitleHolder ? (TitleHolder) binding : null;
            if (obj != null) {
                TitleHolder holderBinding = (TitleHolder) obj;
                AppCompatTextView title = holderBinding.title;
                // Horizontal scrolling keeps the title on one unwrapped line, and being selected
                // is what lets a marquee ellipsize start moving.
                title.setHorizontallyScrolling(true);
                title.setSelected(true);
                View layer = holderBinding.layer;
                // The click hands the whole entry, not only its data, to onItemAction.
                layer.setOnClickListener(v -> this.onItemAction.invoke(listEntry));
                return;
            }
        } else if (viewType == 8) {
            obj = binding instanceof CardDetailHolder ? (CardDetailHolder) binding : null;
            if (obj != null) {
                CardDetailHolder holderBinding = (CardDetailHolder) obj;
                AmountSummaryBinding number = holderBinding.number;
                Object value = listEntry.data;
                value = value instanceof InputFieldConfig ? value : null;
                if (value != null) {
                    InputFieldConfig info = (InputFieldConfig) value;
                    // Every setup value comes from the config, so this one view type can serve
                    // different fields.
                    BillDetailsInputs.setupInput(number, info.hint, null, info.inputType, info.textLength, info.endIconDrawable, info.endIconColor, info.onEndIconClicked);
                    // Each text action is passed on as a String to the config's textWatcher.
                    BillDetailsInputs.setOnAction(number, text -> info.textWatcher.invoke((String) text));
                    // The length limit and its completion callback are applied only when the item
                    // gives a textLength.
                    if (info.textLength != null) {
                        BillDetailsInputs.setInputLength(info.textLength.intValue(), number, info.nextItemCallback);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position) {
        // Routes the base class's bind entry point to the typed overload above. The pair ends only
        // because that overload calls the base version through super.
        this.bindItem((DefaultRequestHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position, List payloads) {
        DefaultRequestHolder paperInfoHolder = (DefaultRequestHolder) holder;
        ViewBinding binding = paperInfoHolder.binding;

        // OTP is checked before tick, so a bind carrying both payloads refreshes only the password
        // field and pay button and skips the tick.
        if (payloads.contains("PAYLOAD_OTP")) {
            ListEntry listEntry = (ListEntry) this.items.get(position);
            // Non-bill rows ignore the OTP payload.
            if (listEntry.order == ItemType.BILL) {
                BillPaymentInputBinding requestHolder;

                if (binding instanceof BillPaymentInputBinding) {
                    requestHolder = (BillPaymentInputBinding) binding;
                } else {
                    requestHolder = null;
                }

                if (requestHolder != null) {
                    BillPaymentBinding billInfo = requestHolder.billInfo;

                    Object obj = listEntry.data;
                    if (obj instanceof BillPaymentItem) {
                        BillPaymentItem billItem = (BillPaymentItem) obj;
                        AmountSummaryBinding password2Input = billInfo.password2Input;

                        String password2 = billItem.otp;
                        // A null otp clears the field, matching the full bind's empty fallback.
                        if (password2 == null) password2 = "";

                        BillDetailsInputs.setText(password2Input, password2);
                        // Here the field action is a CallbackDispatcherApp over the item and the
                        // holder, not the CallbackRouter that the full bind attaches.
                        BillDetailsInputs.setOnAction(password2Input, new CallbackDispatcherApp(10, obj, requestHolder));
                        ButtonViewBinding payButtonBinding = billInfo.approvedButton;

                        String password2Meta = billItem.otp;
                        boolean isPasswordEmpty = true;

                        if (password2Meta != null) {
                            isPasswordEmpty = password2Meta.length() == 0;
                        }
                        // Same rule as the full bind: the button is enabled only for a non-null,
                        // non-empty otp, and a null otp leaves isPasswordEmpty true.
                        payButtonBinding.button.setEnabled(!isPasswordEmpty);
                        return;
                    }
                }
            }
            // An OTP payload always ends here, even for a non-bill row or a binding of another
            // class; the row is then left as it is, not fully rebound.
            return;
        }

        // A tick only toggles the countdown. A present remainingTime shows the timer and hides the
        // OTP button, and a null one does the reverse.
        if (payloads.contains("PAYLOAD_TICK")) {
            ListEntry listEntry = (ListEntry) this.items.get(position);
            if (listEntry.order == ItemType.BILL) {
                // The binding and the item are checked separately, so a bill binding whose data is
                // not a BillPaymentItem is still updated, as if it had no remaining time.
                BillPaymentInputBinding requestHolder3 = binding instanceof BillPaymentInputBinding ? (BillPaymentInputBinding) binding : null;

                Object obj = listEntry.data;
                BillPaymentItem billItem = obj instanceof BillPaymentItem ? (BillPaymentItem) obj : null;

                if (requestHolder3 != null) {
                    BillPaymentBinding billInfo = requestHolder3.billInfo;
                    AppCompatTextView nationalCodeCard = billInfo.timerText;
                    nationalCodeCard.setVisibility((billItem != null ? billItem.remainingTime : null) == null ? View.GONE : View.VISIBLE);
                    nationalCodeCard.setText(billItem != null ? billItem.remainingTime : null);
                    // The timer and the OTP button always end up opposite here: for any item,
                    // exactly one of them is visible.
                    billInfo.otpButton.layout.setVisibility((billItem != null ? billItem.remainingTime : null) != null ? View.GONE : View.VISIBLE);
                }
            }
            return;
        }

        // Any other payload list, including the empty one RecyclerView sends for a full rebind,
        // redoes the whole row.
        bindItem(paperInfoHolder, position);
    }

    /**
     * Runs the action on the holders of the bill payment rows that currently have a view holder.
     * Rows scrolled off screen, and every row while no RecyclerView is attached, are skipped.
     */
    public final void forEachBoundHolder(Function1<? super DefaultRequestHolder, kotlin.Unit> action) {
        // The size is read once before the loop, so the positions visited are those of the list at
        // the start of the call.
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            RecyclerView recyclerView = this.recyclerView;
            // findViewHolderForAdapterPosition gives null for positions without a laid-out holder,
            // and those positions are passed over.
            RecyclerView.ViewHolder viewHolder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(i) : null;
            DefaultRequestHolder defaultViewHolder = viewHolder instanceof DefaultRequestHolder ? (DefaultRequestHolder) viewHolder : null;

            if (defaultViewHolder != null) {
                ViewBinding viewBinding = defaultViewHolder.binding;
                // Only holders whose binding is a BillPaymentInputBinding reach the action, and
                // the action receives the holder, not the binding.
                BillPaymentInputBinding billInfo = viewBinding instanceof BillPaymentInputBinding ? (BillPaymentInputBinding) viewBinding : null;

                if (billInfo != null) {
                    action.invoke(defaultViewHolder);
                }
            }
        }
    }

    /** The rows as the payment-queue screen built them. */
    public final List<InputItem> getAllItems() {
        // The cast hands back the adapter's own list, not a copy. The cast is unchecked, so its
        // elements are not checked to be InputItem here.
        return (List) this.items;
    }

}
