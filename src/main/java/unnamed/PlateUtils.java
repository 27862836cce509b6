/*
 * Moves a car plate between a CarPlateNumber, or its string form, and the views of a plate
 * binding. bindPlate fills the three digit sections, wires the letter container to a
 * letter-picking sheet, and shows the entry of the letters array that matches the plate's second
 * section. isPlateComplete judges the plate by the digit lengths alone, and toPlateString rebuilds
 * a plate string from whatever the views hold.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCarPlateLetterBottomSheet;

import java.util.Iterator;

public abstract class PlateUtils {
    /**
     * A null plate leaves every view and listener as it was.
     */
    public static final void bindPlate(CarPlateBinding carPlateBinding, BaseActivity baseActivity, CarPlateNumber carPlateNumber, SelectCarPlateLetterBottomSheet selectCarPlateLetterBottomSheet, OneArgFunction oneArgFunction) {
        AppCompatTextView appCompatTextView = carPlateBinding.plateLetter;
        baseActivity.getClass();
        if (carPlateNumber != null) {
            // No letter click while the digits are filled: the first part's watcher then opens no letter sheet.
            carPlateBinding.plateLetterContainer.setOnClickListener(null);
            carPlateBinding.plateSection01.setText(carPlateNumber.getPlateNumberSection01());
            carPlateBinding.plateSection03.setText(carPlateNumber.getPlateNumberSection03());
            carPlateBinding.plateSection04.setText(carPlateNumber.getPlateNumberSection04());
            // The listener refers to the binding and the sheet, not to this plate, so later taps
            // work on whatever the views hold.
            carPlateBinding.plateLetterContainer.setOnClickListener(letterClickListener(carPlateBinding, selectCarPlateLetterBottomSheet, oneArgFunction));
            // Scans the letters array in order and keeps the first entry that matches section 02.
            Iterator it = java.util.Arrays.asList(baseActivity.getResources().getStringArray(ArrayIds.plate_letters_array)).iterator();
            Object selectedLetter;
            while (true) {
                if (!it.hasNext()) {
                    // When no entry matches, the letter view gets null text and so shows nothing.
                    selectedLetter = null;
                    break;
                }
                Object next = it.next();
                // The letter "\u0698" is shown as the "\u0645\u0639\u0644\u0648\u0644\u06cc\u0646" entry of the letters array
                if (NullSafeEquals.areEqual(carPlateNumber.getPlateNumberSection02(), "\u0698") ? NullSafeEquals.areEqual((String) next, "\u0645\u0639\u0644\u0648\u0644\u06cc\u0646") : NullSafeEquals.areEqual((String) next, carPlateNumber.getPlateNumberSection02())) {
                    selectedLetter = next;
                    break;
                }
            }
            appCompatTextView.setText((CharSequence) selectedLetter);
            // The short-letter view is shown for text of at most 3 characters, which includes
            // empty text.
            ViewVisibility.setVisible(carPlateBinding.shortLetterView, appCompatTextView.getText().length() <= 3);
        }
    }

    public static final void bindPlateFromString(CarPlateBinding carPlateBinding, BaseActivity baseActivity, String str, SelectCarPlateLetterBottomSheet selectCarPlateLetterBottomSheet, OneArgFunction oneArgFunction) {
        baseActivity.getClass();
        str.getClass();
        // Parses the string into a plate first; the result may be null, in which case bindPlate
        // changes nothing.
        bindPlate(carPlateBinding, baseActivity, CarPlateNumber.Companion.createFromString(str), selectCarPlateLetterBottomSheet, oneArgFunction);
    }

    /**
     * A tap opens the letter sheet; the picked letter fills the letter view and the callback hears
     * whether the plate is then complete.
     */
    public static View.OnClickListener letterClickListener(CarPlateBinding carPlateBinding, SelectCarPlateLetterBottomSheet selectCarPlateLetterBottomSheet, OneArgFunction oneArgFunction) {
        return v -> {
            // The selection handler is installed again on each tap, just before the sheet is
            // shown.
            selectCarPlateLetterBottomSheet.setOnCarPlateLetterSelected(letter -> {
                carPlateBinding.plateLetter.setText(letter);
                ViewVisibility.setVisible(carPlateBinding.shortLetterView, letter.length() <= 3);
                // The callback gets the result of isPlateComplete, so picking a letter alone never
                // makes it true.
                oneArgFunction.invoke(isPlateComplete(carPlateBinding));
                return kotlin.Unit.INSTANCE;
            });
            selectCarPlateLetterBottomSheet.show();
        };
    }

    public static final boolean isPlateComplete(CarPlateBinding carPlateBinding) {
        // Requires exactly 2, 3 and 2 characters in sections 01, 03 and 04; for example "12",
        // "345", "67" passes and "1", "345", "67" fails. The letter is not checked.
        return String.valueOf(carPlateBinding.plateSection01.getText()).length() == 2 && String.valueOf(carPlateBinding.plateSection03.getText()).length() == 3 && String.valueOf(carPlateBinding.plateSection04.getText()).length() == 2;
    }

    public static final String toPlateString(CarPlateBinding carPlateBinding) {
        carPlateBinding.getClass();
        // The letter view's text fills the second section, keeping the 01, letter, 03, 04 order
        // that toStringPlate formats.
        return new CarPlateNumber(String.valueOf(carPlateBinding.plateSection01.getText()), carPlateBinding.plateLetter.getText().toString(), String.valueOf(carPlateBinding.plateSection03.getText()), String.valueOf(carPlateBinding.plateSection04.getText())).toStringPlate();
    }
}
