/*
 * Binds a RecyclerView list of form inputs, picking each row's layout by the ordinal of its item's
 * InputViewType and then filling that layout from the item's hint, value, length limit, icons and
 * callbacks. getItemViewType and getBindingInflater share that ordinal as the view type, and
 * bindInput casts the holder's binding to the class it expects for that type, skipping a row whose
 * binding is some other class. A value found in savedValues for the same type and tag is written
 * over what the item shows. A callback found in textWatchers is handed the row's text changes.
 * Watchers added through addTextWatcher are recorded per holder in watcherRemovals and removed at
 * the start of that holder's next bind, so the map and the bind order work together.
 */
package unnamed;

import ir.elrira.ghabzino.model.applogic.input.InputViewType;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCarPlateLetterBottomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlateInputAdapter extends BaseItemAdapter {
    /**
     * Context for colors, dimensions, style helpers, the plate binders and the drop-down's
     * ArrayAdapter.
     */
    public final BaseActivity activity;
    /**
     * Raw list of ScannedInputData, left null by the constructor; while it is null, bindInput
     * shows only each item's own value, and otherwise the first entry with the same type and tag
     * wins.
     */
    public ArrayList savedValues;
    /**
     * Raw list of InputTextChanges, searched front to back on every bind with the first match
     * taken; Amount, Bill, FixedLine and Mobile rows match on type alone, the other rows on type
     * and tag.
     */
    public final List textWatchers;
    /**
     * Kept as given; bindInput passes the adapter itself into the callback objects it builds
     * rather than calling these handlers.
     */
    public final kotlin.jvm.functions.Function1<? super InputView, kotlin.Unit> onCardClick;
    public final kotlin.jvm.functions.Function1<? super InputView, kotlin.Unit> onValueChange;
    public final kotlin.jvm.functions.Function1<? super InputView, kotlin.Unit> onSpinnerSelect;
    /**
     * One letter picker shared by every car-plate row, handed to the letter click listener and to
     * both plate binders.
     */
    public final SelectCarPlateLetterBottomSheet carPlateSheet;
    /**
     * Drops the text watchers each row's inputs got at its last bind, run when the row is bound
     * again, so a recycled row no longer reports to the item it showed before.
     */
    private final java.util.Map<DefaultRequestHolder, List<Runnable>> watcherRemovals = new java.util.HashMap<>();

    /**
     * Only stores the references it is given; the text-watcher list is kept as passed, and
     * savedValues stays null until it is set from outside.
     */
    public PlateInputAdapter(MainActivity baseActivity, List items, kotlin.jvm.functions.Function1<? super InputView, kotlin.Unit> onCardClickCallback, kotlin.jvm.functions.Function1<? super InputView, kotlin.Unit> onValueChangeCallback, kotlin.jvm.functions.Function1<? super InputView, kotlin.Unit> onSelectCallback, SelectCarPlateLetterBottomSheet carPlateLetterBottomSheet, List textWatchers) {
        super(items, null, 1);
        this.activity = baseActivity;
        this.onCardClick = onCardClickCallback;
        this.onValueChange = onValueChangeCallback;
        this.onSpinnerSelect = onSelectCallback;
        this.carPlateSheet = carPlateLetterBottomSheet;
        this.textWatchers = textWatchers;
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is the item's enum ordinal read from items; bindInput calls this with the
        // same position it used in displayItems, so its branch choice follows items at that index.
        return ((InputView) this.items.get(i)).getInputViewType().ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int i) {
        // Both bind entry points end in bindInput, so a row is filled the same way whichever one
        // the base class calls.
        bindInput((DefaultRequestHolder) holder, i);
    }

    @Override
    public final kotlin.jvm.functions.Function3 getBindingInflater(int viewType) {
        // Eight input types share the PasswordInputBinding layout; Pin is among them, yet
        // bindInput gives Pin its own branch with a masked numeric field.
        if (viewType == InputViewType.Pin.ordinal() || viewType == InputViewType.EditText.ordinal() || viewType == InputViewType.NationalID.ordinal() || viewType == InputViewType.MobileNumber.ordinal() || viewType == InputViewType.EngineNumber.ordinal() || viewType == InputViewType.LicenseNumber.ordinal() || viewType == InputViewType.UniqueInsurancePolicy.ordinal() || viewType == InputViewType.VIN.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, PasswordInputBinding>) PasswordInputBinding::inflate;
        } else if (viewType == InputViewType.Bill.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, BillInputBinding>) BillInputBinding::inflate;
        } else if (viewType == InputViewType.FixedLine.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, FixedLineBinding>) FixedLineBinding::inflate;
        } else if (viewType == InputViewType.Mobile.ordinal()) {
            // Mobile reuses the Bill layout; bindInput's Mobile branch fills it without start or
            // end drawables.
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, BillInputBinding>) BillInputBinding::inflate;
        } else if (viewType == InputViewType.CarPlate.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, PlateLayoutBinding>) PlateLayoutBinding::inflate;
        } else if (viewType == InputViewType.MotorPlate.ordinal()) {
            // MotorPlate, Card and Amount return singleton inflaters; bindInput then expects
            // MotorPlateBinding2, ComponentInputCardBinding and AmountViewBinding from them.
            return MotorPlateViewType.INSTANCE;
        } else if (viewType == InputViewType.Card.ordinal()) {
            return ComponentInputCardInflater.INSTANCE;
        } else if (viewType == InputViewType.Amount.ordinal()) {
            return AmountViewType.INSTANCE;
        } else if (viewType == InputViewType.VINNewInput.ordinal() || viewType == InputViewType.EngineNumberNewInput.ordinal() || viewType == InputViewType.ChassisNumber.ordinal() || viewType == InputViewType.VehicleSystem.ordinal() || viewType == InputViewType.VehicleModel.ordinal() || viewType == InputViewType.VehicleTip.ordinal() || viewType == InputViewType.FirstName.ordinal() || viewType == InputViewType.LastName.ordinal() || viewType == InputViewType.NationalIDNewInput.ordinal() || viewType == InputViewType.IdentityCertificateNumber.ordinal() || viewType == InputViewType.PostalCode.ordinal() || viewType == InputViewType.MobileNumberNewInput.ordinal() || viewType == InputViewType.NewInput.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, TextFieldBinding>) TextFieldBinding::inflate;
        } else if (viewType == InputViewType.FuelTypeDropDown.ordinal() || viewType == InputViewType.DropDown.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, DropDownBinding>) DropDownBinding::inflate;
        } else if (viewType == InputViewType.DatePicker.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, BirthdateInputBinding>) BirthdateInputBinding::inflate;
        } else if (viewType == InputViewType.PairInput.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, PairInputBinding>) PairInputBinding::inflate;
        } else if (viewType == InputViewType.Switch.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, SwitchInputBinding>) SwitchInputBinding::inflate;
        } else if (viewType == InputViewType.KahrobaCard.ordinal()) {
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, KahrobaCardBinding>) KahrobaCardBinding::inflate;
        } else {
            // Any ordinal not listed above also gets TextFieldBinding.
            return (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, TextFieldBinding>) TextFieldBinding::inflate;
        }
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int i) {
        bindInput((DefaultRequestHolder) holder, i);
    }

    public final void bindInput(DefaultRequestHolder holder, int position) {
        // The binding is read as a plain ViewBinding and narrowed with instanceof in each branch,
        // so a layout of another class leaves the row unbound.
        androidx.viewbinding.ViewBinding binding = (androidx.viewbinding.ViewBinding) holder.binding;
        // The base class binds first; this adapter's own setup runs after it.
        super.bindItem(holder, position);
        // The last bind's watchers go before any input of the row is written.
        List<Runnable> removals = watcherRemovals.remove(holder);
        // A holder with no recorded watchers, such as one bound for the first time, has no entry
        // and skips this.
        if (removals != null) {
            for (Runnable removal : removals) {
                removal.run();
            }
        }
        // The item comes from displayItems, while the view type comes from items at the same
        // index.
        InputView inputView = (InputView) this.displayItems.get(position);
        // Shared by every branch and reset on each bind; it stays null for optional rows and for
        // rows with no matching entry, and such rows hand null to their value callback.
        kotlin.jvm.functions.Function1 afterTextChangedCallback = null;
        // Value previously saved (e.g. scanned) for an input with the same type and tag
        String value = null;
        // Only an entry with the same type and an equal tag counts; Objects.equals lets two null
        // tags match.
        if (this.savedValues != null) {
            ScannedInputData scannedInput = null;
            for (Object next : this.savedValues) {
                ScannedInputData candidate = (ScannedInputData) next;
                if (candidate.getInputViewType() == inputView.getInputViewType() && java.util.Objects.equals(candidate.getTag(), inputView.getTag())) {
                    scannedInput = candidate;
                    break;
                }
            }
            if (scannedInput != null) {
                value = scannedInput.getValue();
            }
        }
        // One branch per type; within each branch the binding class is checked once more before
        // anything is written.
        int itemViewType = getItemViewType(position);
        // Pin shares this layout but is left out here and handled in its own branch further down.
        if (itemViewType == InputViewType.EditText.ordinal() || itemViewType == InputViewType.NationalID.ordinal() || itemViewType == InputViewType.MobileNumber.ordinal() || itemViewType == InputViewType.VIN.ordinal() || itemViewType == InputViewType.EngineNumber.ordinal() || itemViewType == InputViewType.UniqueInsurancePolicy.ordinal() || itemViewType == InputViewType.LicenseNumber.ordinal()) {
            PasswordInputBinding layoutPlainEdittextBinding = binding instanceof PasswordInputBinding ? (PasswordInputBinding) binding : null;
            if (layoutPlainEdittextBinding != null) {
                TextInputEditText edtNumber = layoutPlainEdittextBinding.edtNumber;
                String hint = inputView.getHint();
                String hintText = hint == null ? "" : hint;
                String value2 = inputView.getValue();
                int inputType = inputView.getInputType();
                Integer maxLength = inputView.getMaxLength();
                Integer startDrawable = inputView.getStartDrawable();
                Integer endDrawable = inputView.getEndDrawable();
                Integer endIconColor = inputView.getEndIconColor();
                Integer startIconColor = inputView.getStartIconColor();
                // The scan action exists only for items marked as having a scanner; otherwise null
                // goes through and the field gets no scan action.
                InputActionCallback scanCallback = inputView.getHasScanner() ? new InputActionCallback(this, inputView, 0) : null;
                // The item's own value is passed in, and fresh action callbacks are built for this
                // item on every bind, so a recycled row's icons act on the item it now shows.
                ErrorMapper.bindInput(layoutPlainEdittextBinding, hintText, value2, null, inputType, maxLength, startDrawable, endDrawable, startIconColor, endIconColor, new InputActionCallback(this, inputView, 8), new InputActionCallback(this, inputView, 1), null, null, null, scanCallback, 126996);
                // Optional items get no after-change callback; for required ones both type and tag
                // must match, so two NationalID rows with different tags can report to different
                // callbacks.
                if (!inputView.isOptional()) {
                    for (Object next : this.textWatchers) {
                        InputTextChanges inputTextChanges = (InputTextChanges) next;
                        if (inputTextChanges.getInputViewType() == inputView.getInputViewType() && java.util.Objects.equals(inputTextChanges.getTag(), inputView.getTag())) {
                            afterTextChangedCallback = inputTextChanges.getAfterTextChangedCallback();
                            break;
                        }
                    }
                }
                // The watcher is added before the saved value is written, so the setText below
                // passes through it just as typed text would.
                addTextWatcher(holder, edtNumber, (kotlin.jvm.functions.Function1) new TextValueCallback(afterTextChangedCallback, inputView, 1));
                if (value != null) {
                    // The saved value replaces the item's value passed to bindInput above.
                    edtNumber.setText(value);
                }
            }
        } else if (itemViewType == InputViewType.Amount.ordinal()) {
            AmountViewBinding layoutAmountInputBinding = binding instanceof AmountViewBinding ? (AmountViewBinding) binding : null;
            if (layoutAmountInputBinding != null) {
                String str = inputView.getHint();
                String hint2 = str != null ? str : "";
                InputTextChanges inputTextChanges3 = null;
                for (Object next : this.textWatchers) {
                    // Tag is ignored here, so every Amount row picks up the first Amount entry.
                    if (((InputTextChanges) next).getInputViewType() == inputView.getInputViewType()) {
                        inputTextChanges3 = (InputTextChanges) next;
                        break;
                    }
                }
                if (inputTextChanges3 != null) {
                    afterTextChangedCallback = inputTextChanges3.getAfterTextChangedCallback();
                }
                // The callback goes to bindAmountInput rather than addTextWatcher, so
                // watcherRemovals does not track whatever that helper attaches.
                ResultUnwrapper.bindAmountInput(layoutAmountInputBinding, hint2, afterTextChangedCallback, 509);
            }
        } else if (itemViewType == InputViewType.Bill.ordinal()) {
            BillInputBinding layoutInputBillBinding = binding instanceof BillInputBinding ? (BillInputBinding) binding : null;
            if (layoutInputBillBinding != null) {
                String hint3 = inputView.getHint();
                String hint4 = hint3 == null ? "" : hint3;
                int inputType = inputView.getInputType();
                Integer iconButtonDrawable = inputView.getIconButtonDrawable();
                // The tint resource is resolved to a color through the holder before it is passed
                // on.
                int tint = CommonUtils.getColor(holder, inputView.getIconButtonDrawableTint());
                Integer maxLength = inputView.getMaxLength();
                Integer endDrawable = inputView.getEndDrawable();
                Integer startDrawable = inputView.getStartDrawable();
                Integer endIconColor = inputView.getEndIconColor();
                Integer startIconColor = inputView.getStartIconColor();
                IconInputUtils.bindIconInput(layoutInputBillBinding, hint4, inputType, iconButtonDrawable, tint, new InputActionCallback(this, inputView, 2), maxLength, startDrawable, endDrawable, startIconColor, endIconColor, new InputActionCallback(this, inputView, 3), new InputActionCallback(this, inputView, 4), null, 12288);
                InputTextChanges inputTextChanges4 = null;
                for (Object next : this.textWatchers) {
                    if (((InputTextChanges) next).getInputViewType() == inputView.getInputViewType()) {
                        inputTextChanges4 = (InputTextChanges) next;
                        break;
                    }
                }
                // The assignment inside the condition means a matching entry whose callback is
                // null adds no watcher at all.
                if (inputTextChanges4 != null && (afterTextChangedCallback = inputTextChanges4.getAfterTextChangedCallback()) != null) {
                    // The entry's callback is attached unwrapped, and only to the number field
                    // inside the bill layout.
                    addTextWatcher(holder, layoutInputBillBinding.numberInput.edtNumber, (kotlin.jvm.functions.Function1) afterTextChangedCallback);
                }
            }
        } else if (itemViewType == InputViewType.FixedLine.ordinal()) {
            FixedLineBinding layoutInputFixedLineBinding = binding instanceof FixedLineBinding ? (FixedLineBinding) binding : null;
            if (layoutInputFixedLineBinding != null) {
                PasswordInputBinding numberInput = layoutInputFixedLineBinding.numberInput;
                // The contact button always shows the contacts icon in the primary color, whatever
                // the item holds.
                int contactsIcon = IconResources.ic_contacts;
                int tint2 = ColorResources.getColor(holder.itemView.getContext(), ColorResources.color_primary);
                InputActionCallback contactCallback = new InputActionCallback(this, inputView, 5);
                PasswordInputBinding cityCodeInput = layoutInputFixedLineBinding.cityCodeInput;
                // Following the argument order of the first branch's call, the city code gets
                // input type 2, the numeric class, with a limit of 3, and the number below gets
                // the same class with a limit of 8; the hints are fixed texts, not the item's.
                ErrorMapper.bindInput(cityCodeInput, "کد شهر", null, null, 2, 3, null, null, null, null, null, null, null, null, null, null, 262102);
                // The city-code watcher is given the whole fixed-line binding, so what it does may
                // reach the other inputs of the row.
                addTextWatcher(holder, cityCodeInput.edtNumber, (kotlin.jvm.functions.Function1) new CallbackAdapter2(23, layoutInputFixedLineBinding));
                ErrorMapper.bindInput(numberInput, "شماره تلفن", null, null, 2, 8, null, null, null, null, null, null, null, null, null, null, 262102);
                IconButtonBinding fixedLineContact = layoutInputFixedLineBinding.fixedLineContact;
                // A click on the contact button is routed to the contact callback built for this
                // item.
                IconInputUtils.bindIconButton(fixedLineContact, contactsIcon, tint2, null, null, null, new ClickDispatcherApp(15, contactCallback), 124);
                InputTextChanges inputTextChanges5 = null;
                for (Object next : this.textWatchers) {
                    if (((InputTextChanges) next).getInputViewType() == inputView.getInputViewType()) {
                        inputTextChanges5 = (InputTextChanges) next;
                        break;
                    }
                }
                // Only the number field reports to the outside callback; edits to the city code
                // never reach it.
                if (inputTextChanges5 != null && (afterTextChangedCallback = inputTextChanges5.getAfterTextChangedCallback()) != null) {
                    addTextWatcher(holder, numberInput.edtNumber, (kotlin.jvm.functions.Function1) afterTextChangedCallback);
                }
            }
        } else if (itemViewType == InputViewType.Mobile.ordinal()) {
            BillInputBinding layoutInputBillBinding2 = binding instanceof BillInputBinding ? (BillInputBinding) binding : null;
            if (layoutInputBillBinding2 != null) {
                String str2 = inputView.getHint();
                // Mobile rows pass hint, input type, icon, tint, action and length only; no
                // drawables, icon colors or end callbacks.
                IconInputUtils.bindIconInput(layoutInputBillBinding2, str2 == null ? "" : str2, inputView.getInputType(), inputView.getIconButtonDrawable(), CommonUtils.getColor(holder, inputView.getIconButtonDrawableTint()), new InputActionCallback(this, inputView, 6), inputView.getMaxLength(), null, null, null, null, null, null, null, 16320);
                InputTextChanges inputTextChanges6 = null;
                for (Object next : this.textWatchers) {
                    if (((InputTextChanges) next).getInputViewType() == inputView.getInputViewType()) {
                        inputTextChanges6 = (InputTextChanges) next;
                        break;
                    }
                }
                if (inputTextChanges6 != null && (afterTextChangedCallback = inputTextChanges6.getAfterTextChangedCallback()) != null) {
                    addTextWatcher(holder, layoutInputBillBinding2.numberInput.edtNumber, (kotlin.jvm.functions.Function1) afterTextChangedCallback);
                }
            }
        } else if (itemViewType == InputViewType.CarPlate.ordinal()) {
            PlateLayoutBinding carPlateBinding = binding instanceof PlateLayoutBinding ? (PlateLayoutBinding) binding : null;
            if (carPlateBinding != null) {
                // Built only when the item has a scanner; its being null below also hides the scan
                // button.
                InputActionCallback scanCallback = inputView.getHasScanner() ? new InputActionCallback(this, inputView, 7) : null;
                // One plate callback is shared by the letter picker, the three part watchers and
                // bindPlate, so every route into the plate reports the same way.
                PlateCallback plateCallback = new PlateCallback(this, inputView, carPlateBinding, 8);
                AppCompatEditText firstPart = carPlateBinding.firstPart;
                // The three plate parts lose any editor action listener left from an earlier bind
                // and get none in its place.
                firstPart.setOnEditorActionListener(null);
                AppCompatEditText firstCarPlatePartInput = carPlateBinding.firstCarPlatePartInput;
                firstCarPlatePartInput.setOnEditorActionListener(null);
                AppCompatEditText plateTwoPartSecondPart = carPlateBinding.plateTwoPartSecondPart;
                plateTwoPartSecondPart.setOnEditorActionListener(null);
                View plateTwoPartLetterPreferenceLayout = carPlateBinding.plateTwoPartLetterPreferenceLayout;
                // Tapping the letter area opens the shared letter sheet for this binding, with the
                // choice reported through the shared plate callback.
                plateTwoPartLetterPreferenceLayout.setOnClickListener(PlateUtils.letterClickListener(carPlateBinding, this.carPlateSheet, plateCallback));
                IconButtonBinding scannerButton = carPlateBinding.scannerButton;
                // The button is prepared before its icon and visibility are set, on every bind
                // whether or not there is a scanner.
                JobAccessor.prepare(scannerButton);
                if (scanCallback != null) {
                    IconInputUtils.bindIconButton(scannerButton, IconResources.ocr_ic_camera, ColorResources.getColor(this.activity, ColorResources.color_primary), (int) this.activity.getResources().getDimension(DimenResources.margin_6), null, null, new ClickDispatcherApp(5, scanCallback), 56);
                }
                // Hidden when there is no scanner, so a recycled row that showed one does not keep
                // it.
                ViewVisibility.setVisible(scannerButton.getRoot(), scanCallback != null);
                // Each of the three plate parts gets its own watcher, all recorded for removal on
                // the next bind.
                addTextWatcher(holder, firstPart, (kotlin.jvm.functions.Function1) new PlatePartWatcher(this.activity, plateCallback, carPlateBinding, 0));
                addTextWatcher(holder, firstCarPlatePartInput, (kotlin.jvm.functions.Function1) new CallbackRouter(21, carPlateBinding, plateCallback));
                addTextWatcher(holder, plateTwoPartSecondPart, (kotlin.jvm.functions.Function1) new PlatePartWatcher(this.activity, plateCallback, carPlateBinding, 1));
                String value3 = inputView.getValue();
                // The item's stored value is parsed into a CarPlateNumber and shown first; a saved
                // value below overrides it.
                if (value3 != null) {
                    PlateUtils.bindPlate(carPlateBinding, this.activity, CarPlateNumber.Companion.createFromString(value3), this.carPlateSheet, plateCallback);
                }
                // An empty saved value is skipped. A non-empty one is shown and written into the
                // item, so later binds and the item's readers see it as the item's own value.
                if (value != null && value.length() > 0) {
                    PlateUtils.bindPlateFromString(carPlateBinding, this.activity, value, this.carPlateSheet, new CallbackDispatcherApp(16, this, carPlateBinding));
                    inputView.setValue(value);
                }
            }
        } else if (itemViewType == InputViewType.MotorPlate.ordinal()) {
            MotorPlateBinding2 motorPlateBinding = binding instanceof MotorPlateBinding2 ? (MotorPlateBinding2) binding : null;
            if (motorPlateBinding != null) {
                // The motor plate has two parts, each with a watcher that gets the shared plate
                // callback.
                PlateCallback plateCallback2 = new PlateCallback(this, inputView, motorPlateBinding, 9);
                AppCompatEditText motorPlatePrefix = motorPlateBinding.motorPlatePrefix;
                motorPlatePrefix.setOnEditorActionListener(null);
                AppCompatEditText motorPlateCenter = motorPlateBinding.motorPlateCenter;
                motorPlateCenter.setOnEditorActionListener(null);
                addTextWatcher(holder, motorPlatePrefix, (kotlin.jvm.functions.Function1) new CallbackDispatcherApp(20, plateCallback2, motorPlateBinding));
                addTextWatcher(holder, motorPlateCenter, (kotlin.jvm.functions.Function1) new PlateCallback(this.activity, plateCallback2, motorPlateBinding, 12));
                // Only a saved value is written here; the item's own value is not shown in this
                // branch.
                if (value != null) {
                    MotorPlateUtils.bindPlateText(motorPlateBinding, value);
                }
            }
        } else if (itemViewType == InputViewType.Card.ordinal()) {
            ComponentInputCardBinding componentInputCardBinding = binding instanceof ComponentInputCardBinding ? (ComponentInputCardBinding) binding : null;
            if (componentInputCardBinding != null) {
                String str3 = inputView.getHint();
                String hint6 = str3 == null ? "" : str3;
                // The card row's action goes to the end-icon callback, as the other rows' end icons do.
                InputActionCallback dispatcher2 = new InputActionCallback(this, inputView, 1);
                // The field shows a down-arrow icon, and both null arguments leave those settings
                // out.
                TextWatcherUtils.bindCardInput(componentInputCardBinding, hint6, IconResources.ic_arrow_down, null, null, dispatcher2);
            }
        } else if (itemViewType != InputViewType.ChassisNumber.ordinal() && itemViewType != InputViewType.VehicleSystem.ordinal() && itemViewType != InputViewType.VehicleModel.ordinal() && itemViewType != InputViewType.VehicleTip.ordinal() && itemViewType != InputViewType.VINNewInput.ordinal() && itemViewType != InputViewType.EngineNumberNewInput.ordinal() && itemViewType != InputViewType.FirstName.ordinal() && itemViewType != InputViewType.LastName.ordinal() && itemViewType != InputViewType.NationalIDNewInput.ordinal() && itemViewType != InputViewType.IdentityCertificateNumber.ordinal() && itemViewType != InputViewType.PostalCode.ordinal() && itemViewType != InputViewType.MobileNumberNewInput.ordinal() && itemViewType != InputViewType.NewInput.ordinal()) {
            if (itemViewType == InputViewType.FuelTypeDropDown.ordinal() || itemViewType == InputViewType.DropDown.ordinal()) {
                DropDownBinding spinnerComponentBinding = binding instanceof DropDownBinding ? (DropDownBinding) binding : null;
                if (spinnerComponentBinding != null) {
                    String hint7 = inputView.getHint();
                    String hint8 = hint7 != null ? hint7 : "";
                    String value8 = inputView.getValue();
                    DropDownData selectedItem;
                    // The item's own value comes before the saved one, and the chosen string
                    // serves as both name and value of the selection.
                    if (value8 != null) {
                        selectedItem = new DropDownData(value8, value8);
                    } else if (value != null) {
                        selectedItem = new DropDownData(value, value);
                    } else {
                        selectedItem = null;
                    }
                    List dropDownItems = inputView.getDropDownItems();
                    if (dropDownItems == null) {
                        // A missing item list becomes an empty one, giving an adapter with no
                        // rows.
                        dropDownItems = kotlin.collections.CollectionsKt.emptyList();
                    }
                    InputFieldCallback selectCallback = new InputFieldCallback(this, inputView, 1);
                    TextView dropDown = spinnerComponentBinding.dropDown;
                    dropDown.setOnEditorActionListener(null);
                    dropDown.setHint(hint8);
                    int rowLayout = LayoutIds.row_spinner_drop_down_component;
                    // Titles are taken in the item list's order, so a title's position matches its
                    // DropDownData.
                    ArrayList titles = new ArrayList<>(dropDownItems.size());
                    Iterator it = dropDownItems.iterator();
                    while (it.hasNext()) {
                        titles.add(((DropDownData) it.next()).getShowName());
                    }
                    android.widget.ArrayAdapter dropDownAdapter = new android.widget.ArrayAdapter<>(this.activity, rowLayout, titles);
                    EditText editText = spinnerComponentBinding.dropDownLayout.getEditText();
                    // Only an AutoCompleteTextView inside the layout gets the adapter and
                    // listeners; any other edit text is left as it is.
                    AutoCompleteTextView spinnerDropDown = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
                    if (spinnerDropDown != null) {
                        spinnerDropDown.setAdapter(dropDownAdapter);
                        // The clicked row's title string is what reaches the select callback, not
                        // its DropDownData.
                        spinnerDropDown.setOnItemClickListener((parent, view, pos, id) -> selectCallback.invoke(String.valueOf(parent.getItemAtPosition(pos))));
                        // An empty selected name skips the lookup, leaving the field as the
                        // adapter set it.
                        if (selectedItem != null && selectedItem.getShowName().length() > 0) {
                            try {
                                // Select the item whose title matches the current value
                                int index = 0;
                                Iterator it2 = dropDownItems.iterator();
                                // The loop only asks whether a title matches; e.g. with titles A,
                                // B, C and B selected, the index goes 0, then 1 at B, and the text
                                // is set; with no match it ends at -1 and nothing is set.
                                while (true) {
                                    if (it2.hasNext()) {
                                        if (!java.util.Objects.equals(((DropDownData) it2.next()).getShowName(), selectedItem.getShowName())) {
                                            index++;
                                            continue;
                                        }
                                    } else {
                                        index = -1;
                                    }
                                    if (index >= 0) {
                                        // Passing false to setText writes the text without
                                        // filtering the list, so the drop-down does not open just
                                        // because the row was bound.
                                        spinnerDropDown.setText(selectedItem.getShowName(), false);
                                    }
                                    break;
                                }
                            } catch (Exception e) {
                                // Any failure while matching is printed and ignored, leaving the
                                // field's text as it was.
                                e.printStackTrace();
                            }
                        }
                        // Focusing the field opens its list, and each click toggles the list open
                        // or closed.
                        spinnerDropDown.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) spinnerDropDown.showDropDown(); });
                        spinnerDropDown.setOnClickListener(v -> { if (spinnerDropDown.isPopupShowing()) spinnerDropDown.dismissDropDown(); else spinnerDropDown.showDropDown(); });
                    }
                }
            } else if (itemViewType == InputViewType.DatePicker.ordinal()) {
                BirthdateInputBinding layoutInputBirthdateBinding = binding instanceof BirthdateInputBinding ? (BirthdateInputBinding) binding : null;
                if (layoutInputBirthdateBinding != null) {
                    String str4 = inputView.getHint();
                    // The date picker gets the item's value as given, null included, and a select
                    // callback built for this item.
                    TypeArgs.bindDatePicker(layoutInputBirthdateBinding, this.activity, str4 == null ? "" : str4, inputView.getValue(), new InputFieldCallback(this, inputView, 2), 8);
                }
            } else if (itemViewType == InputViewType.PairInput.ordinal()) {
                PairInputBinding layoutInputPairBinding = binding instanceof PairInputBinding ? (PairInputBinding) binding : null;
                if (layoutInputPairBinding != null) {
                    TextInputEditText thirdPart = layoutInputPairBinding.thirdPart;
                    TextInputEditText secondPart = layoutInputPairBinding.secondPart;
                    String value10 = inputView.getValue();
                    // part1 and part2 are the first and second pieces of the item value split at "
                    // - ", each null when the value is null or getOrNull finds no piece at that
                    // index.
                    String part1 = null;
                    if (value10 != null) {
                        part1 = (String) ListUtils.getOrNull(0, StringUtils.split(value10, new String[]{" - "}));
                    }
                    String value11 = inputView.getValue();
                    String part2 = null;
                    if (value11 != null) {
                        part2 = (String) ListUtils.getOrNull(1, StringUtils.split(value11, new String[]{" - "}));
                    }
                    // The pair starts in the default style with a small margin and switches to the
                    // filled style below if either part has text.
                    ComparisonUtils.applyDefaultStyle(layoutInputPairBinding, this.activity);
                    ComparisonUtils.setMargin(layoutInputPairBinding, DimenResources.margin_4);
                    secondPart.setHint(null);
                    thirdPart.setHint(null);
                    // The file-type sheet is hidden and the label gets a fixed text; a tap on the
                    // label goes to a focus listener for this binding.
                    layoutInputPairBinding.fileTypeBottomSheet.setVisibility(View.GONE);
                    AppCompatTextView inputPairSelectedFile = layoutInputPairBinding.inputPairSelectedFile;
                    inputPairSelectedFile.setText("نوع");
                    inputPairSelectedFile.setOnClickListener(new InputFocusListener(layoutInputPairBinding, this.activity, 2));
                    // This style listener is added before the value listener at the end of the
                    // branch; listeners added through ComparisonUtils are not recorded in
                    // watcherRemovals.
                    ComparisonUtils.addTextChangedListener(layoutInputPairBinding, new CallbackDispatcherApp(14, layoutInputPairBinding, this.activity));
                    secondPart.setOnFocusChangeListener(new InputFocusListener(layoutInputPairBinding, this.activity, 0));
                    thirdPart.setOnFocusChangeListener(new InputFocusListener(layoutInputPairBinding, this.activity, 1));
                    if (part1 != null) {
                        ComparisonUtils.applyFilledStyle(layoutInputPairBinding, this.activity);
                    }
                    if (part2 != null) {
                        ComparisonUtils.applyFilledStyle(layoutInputPairBinding, this.activity);
                    }
                    if (part1 != null) {
                        secondPart.setText(part1);
                    }
                    // Input type 1 is the plain text class, and clearing the editor listener drops
                    // one left from an earlier bind before a new one is set.
                    secondPart.setInputType(1);
                    secondPart.setOnEditorActionListener(null);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // setTextAppearance taking only a style id exists from API 23, so older
                    // devices keep their current text style.
                    if (sdkInt >= 23) {
                        secondPart.setTextAppearance(StyleIds.GlobalTextInputEditText);
                    }
                    if (part2 != null) {
                        thirdPart.setText(part2);
                    }
                    thirdPart.setInputType(1);
                    thirdPart.setOnEditorActionListener(null);
                    if (sdkInt >= 23) {
                        thirdPart.setTextAppearance(StyleIds.GlobalTextInputEditText);
                    }
                    CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2(22, layoutInputPairBinding);
                    // IME option 5 is the Next action; the listener runs the pair callback for any
                    // editor action and returns true, so the action goes no further.
                    secondPart.setImeOptions(5);
                    secondPart.setOnEditorActionListener((v, actionId, event) -> { callbackAdapter2.invoke(null); return true; });
                    // Unlike Pin and the text fields, the pair row does not check isOptional, so
                    // an optional pair still gets its matching callback.
                    for (Object next : this.textWatchers) {
                        InputTextChanges inputTextChanges7 = (InputTextChanges) next;
                        if (inputTextChanges7.getInputViewType() == inputView.getInputViewType() && java.util.Objects.equals(inputTextChanges7.getTag(), inputView.getTag())) {
                            afterTextChangedCallback = inputTextChanges7.getAfterTextChangedCallback();
                            break;
                        }
                    }
                    // The value listener is added last, after the texts above have been written.
                    ComparisonUtils.addTextChangedListener(layoutInputPairBinding, new TextValueCallback(inputView, afterTextChangedCallback, 3));
                }
            } else if (itemViewType == InputViewType.Pin.ordinal()) {
                PasswordInputBinding pinBinding = binding instanceof PasswordInputBinding ? (PasswordInputBinding) binding : null;
                if (pinBinding != null) {
                    // The hint is passed even when null, and input type 18 is the numeric class
                    // with its password variation; the hide icon at the end is wired to a toggle
                    // built for this binding.
                    ErrorMapper.bindInput(pinBinding, inputView.getHint(), null, null, 18, inputView.getMaxLength(), null, IconResources.ic_password_hide, null, ColorResources.icon_tint, null, null, null, new PasswordToggleListener(7, pinBinding), null, null, 245078);
                    for (Object next : this.textWatchers) {
                        InputTextChanges inputTextChanges9 = (InputTextChanges) next;
                        if (inputTextChanges9.getInputViewType() == inputView.getInputViewType() && java.util.Objects.equals(inputTextChanges9.getTag(), inputView.getTag())) {
                            afterTextChangedCallback = inputTextChanges9.getAfterTextChangedCallback();
                            break;
                        }
                    }
                    // Pin rows ignore savedValues, and the watcher is set up without writing any
                    // value into the field.
                    TextValueCallback textValueCallback = new TextValueCallback(inputView, afterTextChangedCallback, 0);
                    addTextWatcher(holder, pinBinding.edtNumber, (kotlin.jvm.functions.Function1) textValueCallback);
                }
            } else if (itemViewType == InputViewType.Switch.ordinal()) {
                SwitchInputBinding layoutSwitchInputBinding = binding instanceof SwitchInputBinding ? (SwitchInputBinding) binding : null;
                if (layoutSwitchInputBinding != null) {
                    String str7 = inputView.getHint();
                    if (str7 == null) {
                        str7 = "";
                    }
                    Integer startDrawable3 = inputView.getStartDrawable();
                    // A missing start drawable becomes resource 0, which leaves the icon empty.
                    int iconResource = startDrawable3 != null ? startDrawable3.intValue() : 0;
                    InputFieldCallback inputFieldCallback = new InputFieldCallback(inputView, this);
                    layoutSwitchInputBinding.switchInputText.setText(str7);
                    layoutSwitchInputBinding.switchIcon.setImageResource(iconResource);
                    SwitchMaterial switchMaterial = layoutSwitchInputBinding.switchInput;
                    // Every bind sets the switch from the item's data, where its toggle stores it,
                    // so a recycled row never keeps another row's state.
                    switchMaterial.setChecked(Boolean.TRUE.equals(inputView.getData()));
                    // A finished touch hands the switch's next state on; the switch still toggles itself.
                    switchMaterial.setOnTouchListener((v, event) -> {
                        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            // At ACTION_UP the switch has not yet flipped, so the negated state is
                            // the one it is about to take; e.g. unchecked sends true. Returning
                            // false lets the switch handle the touch itself.
                            inputFieldCallback.invoke(!switchMaterial.isChecked());
                        }
                        return false;
                    });
                }
            } else if (itemViewType == InputViewType.KahrobaCard.ordinal() && binding instanceof KahrobaCardBinding) {
                inputView.getData();
            }
        } else {
            // Handles the thirteen text-field types excluded by the condition above.
            TextFieldBinding textFieldInputBinding = binding instanceof TextFieldBinding ? (TextFieldBinding) binding : null;
            if (textFieldInputBinding != null) {
                TextInputEditText editTextValue = textFieldInputBinding.editTextValue;
                String str8 = inputView.getHint();
                String hint9 = str8 != null ? str8 : "";
                String value12 = inputView.getValue();
                int inputType3 = inputView.getInputType();
                Number maxLength3 = inputView.getMaxLength();
                inputView.getStartDrawable();
                inputView.getEndDrawable();
                inputView.getEndIconColor();
                inputView.getStartIconColor();
                TextInputLayout textFieldValueLayout = textFieldInputBinding.textFieldValueLayout;
                // The field starts in the default style with the small margin, and the item's
                // value or focus decide whether it becomes filled.
                TextFieldUtils.applyDefaultStyle(textFieldInputBinding, this.activity);
                TextFieldUtils.setMargin(textFieldInputBinding, DimenResources.margin_4);
                textFieldInputBinding.titleText.setText(hint9);
                // This style watcher goes on before the value watcher below, and both are recorded
                // for removal.
                addTextWatcher(holder, editTextValue, (kotlin.jvm.functions.Function1) new CallbackDispatcherApp(13, textFieldInputBinding, this.activity));
                // A focused or filled field takes the filled style, an empty one leaving it the default.
                editTextValue.setOnFocusChangeListener((v, hasFocus) -> {
                    boolean filled = hasFocus || editTextValue.length() > 0;
                    if (filled) {
                        TextFieldUtils.applyFilledStyle(textFieldInputBinding, this.activity);
                    } else {
                        TextFieldUtils.applyDefaultStyle(textFieldInputBinding, this.activity);
                    }
                    TextFieldUtils.setMargin(textFieldInputBinding, filled ? DimenResources.margin_12 : DimenResources.margin_4);
                });
                // A field with an item value takes the filled look before its text is written, so
                // it does not first appear empty.
                if (value12 != null) {
                    TextFieldUtils.applyFilledStyle(textFieldInputBinding, this.activity);
                    TextFieldUtils.setMargin(textFieldInputBinding, DimenResources.margin_12);
                }
                if (value12 != null) {
                    editTextValue.setText(value12);
                }
                // Input type and, when present, the length limit come from the item on every bind,
                // overriding a recycled row's settings.
                editTextValue.setInputType(inputType3);
                editTextValue.setOnEditorActionListener(null);
                if (Build.VERSION.SDK_INT >= 23) {
                    editTextValue.setTextAppearance(StyleIds.GlobalTextInputEditText);
                }
                if (maxLength3 != null) {
                    ViewHelpersKt.setMaxLength(editTextValue, maxLength3.intValue());
                }
                // Clears helper text a recycled row may still show.
                textFieldValueLayout.setHelperText(null);
                // Optional rows get no after-change callback, matching the rule of the first
                // branch.
                if (!inputView.isOptional()) {
                    for (Object next : this.textWatchers) {
                        InputTextChanges inputTextChanges11 = (InputTextChanges) next;
                        if (inputTextChanges11.getInputViewType() == inputView.getInputViewType() && java.util.Objects.equals(inputTextChanges11.getTag(), inputView.getTag())) {
                            afterTextChangedCallback = inputTextChanges11.getAfterTextChangedCallback();
                            break;
                        }
                    }
                }
                addTextWatcher(holder, editTextValue, (kotlin.jvm.functions.Function1) new TextValueCallback(afterTextChangedCallback, inputView, 2));
                // The saved value is written last, after both watchers, so it reaches them as
                // typed text would.
                if (value != null) {
                    editTextValue.setText(value);
                }
            }
        }
    }

    /** Adds the watcher to the row's input until the row is bound again. */
    private void addTextWatcher(DefaultRequestHolder holder, EditText editText, kotlin.jvm.functions.Function1 callback) {
        // The returned watcher is kept so that exactly this one can be removed later.
        android.text.TextWatcher watcher = TextWatcherUtils.addTextChangedListener(editText, callback);
        // Removals are grouped per holder, and one bind can add several, for example three for a
        // car plate.
        List<Runnable> removals = watcherRemovals.get(holder);
        if (removals == null) {
            removals = new ArrayList<>();
            watcherRemovals.put(holder, removals);
        }
        // The closure holds both the view and its watcher, so removal needs no lookup when the row
        // is bound again.
        removals.add(() -> editText.removeTextChangedListener(watcher));
    }
}
