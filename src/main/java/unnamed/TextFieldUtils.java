package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import ir.elrira.ghabzino.R;

/**
 * The styles of the text-field input row (component_text): the default style while it is empty,
 * the filled style once it holds a value, and the space between its title and its field.
 */
public final class TextFieldUtils {
    private TextFieldUtils() {
    }

    /** Empty: the title in the faded text colour, the field's box in the plain stroke colour. */
    public static void applyDefaultStyle(TextFieldBinding binding, Context context) {
        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.edittext_textColor_disable));
        binding.textFieldValueLayout.setBoxStrokeColor(ContextCompat.getColor(context, R.color.edittext_background_stroke_enable));
    }

    /** Filled: the title in the text colour, the field's box in the primary colour. */
    public static void applyFilledStyle(TextFieldBinding binding, Context context) {
        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.edittext_textColor_enable));
        binding.textFieldValueLayout.setBoxStrokeColor(ContextCompat.getColor(context, R.color.color_primary));
    }

    /** The field's top margin under its title, from a dimension resource. */
    public static void setMargin(TextFieldBinding binding, int dimenRes) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.textFieldValueLayout.getLayoutParams();
        params.topMargin = binding.getRoot().getResources().getDimensionPixelSize(dimenRes);
        binding.textFieldValueLayout.setLayoutParams(params);
    }
}
