/*
 * Handles each change of the amount text. It shows the description view only while text is
 * present. Empty text stops there, and the delegate is not called. Text of two or more characters
 * that parses to zero also returns without calling the delegate. Unless hidden is set, a value
 * above 9 shows the transfer view with the number in words, and any other value hides it. A
 * numeric value is rewritten in formatted form when it differs from the text. The delegate finally
 * gets the text as typed. Text that does not parse skips the words and the formatting but still
 * reaches the delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

public final class PriceTextCallback implements Function1<Object, Object> {
   public final Function1<Object, Object> delegate;
   public final ViewBindingHolder state;
   public final boolean hidden;

   /**
    * @param hidden When set, the amount in words and the grouped digits are not shown
    * @param delegate The inner function to call after this operation
    */
   public PriceTextCallback(ViewBindingHolder state, boolean hidden, Function1<Object, Object> delegate) {
      this.state = state;
      this.hidden = hidden;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object p1) {
      String it = (String)p1;
      ViewBindingHolder state = this.state;
      AppCompatTextView mDescriptionIn = (AppCompatTextView)state.descriptionView;
      TextInputEditText mAmountInWord = ((AmountSummaryBinding)state.amountBinding).amountInput;
      AppCompatTextView mAmountTransfer = (AppCompatTextView)state.transferView;
      ViewVisibility.setVisible(mDescriptionIn, it.length() > 0);
      if (it.length() != 0) {
         Long longVal = AppUtils2.parseLongOrNull(it);
         if (it.length() > 1 && longVal != null && longVal == 0L) {
            return c16.a;
         }

         if (!this.hidden) {
            if (longVal != null && longVal > 9L) {
               // Visibility 0 is View.VISIBLE and 8, in the else branch, is View.GONE; single
               // digits and text that does not parse hide the words.
               mAmountTransfer.setVisibility(0);
               NumberWordConverter converter = NumberWordConverter.KIND_12;
               String digits = nh5.v0(String.valueOf(longVal.longValue()));
               String words;
               String fallback = "";
               try {
               	words = converter.stringToWords(digits);
               } catch (NumberFormatException e) {
                  // Digits the converter cannot read show an empty string instead of letting the
                  // exception escape the text callback.
                  words = fallback;
               }

               mAmountTransfer.setText(words + "");
            } else {
               mAmountTransfer.setVisibility(8);
            }

            String value;
            if (longVal != null) {
               value = InputLayoutUtils.formatNumber(String.valueOf(longVal.longValue()), 2, "");
            } else {
               value = null;
            }

            // Comparing first leaves text already in formatted form untouched, so the text and the
            // cursor are only replaced when the formatted value differs.
            if (!NullSafeEquals.areEqual(value, it) && value != null) {
               mAmountInWord.setText((CharSequence)value);
               Editable text = mAmountInWord.getText();
               if (text != null) {
                  // After replacing the text, the cursor goes to the end so typing continues after
                  // the last digit.
                  mAmountInWord.setSelection(text.length());
               }
            }
         }

         this.delegate.invoke(it);
      }

      return c16.a;
   }
}
