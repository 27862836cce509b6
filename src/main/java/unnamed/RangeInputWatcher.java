/*
 * Watches one of a range selector's two date inputs and writes its result into the selector's
 * field d when index is 0, or field e otherwise. After every write it calls the selector's b with
 * both layouts and the listener. The base class receives the format, parser, layout and
 * constraints; this class only decides which field each callback writes.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeInputWatcher extends com.google.android.material.datepicker.g {
    public final SelectionChangeListener validator;
    public final TextInputLayout startLayout;
    public final TextInputLayout endLayout;
    public final int index;
    public final RangeDateSelector selector;

    public RangeInputWatcher(RangeDateSelector selector, String textInputFormat, SimpleDateFormat simpleDateFormat, TextInputLayout dateFormatLayout, CalendarConstraints constraintsLimiter, TextInputLayout otherDateFormatLayout, TextInputLayout anotherDateFormatLayout, SelectionChangeListener allowEarlierTextValidator, int index) {
        super(textInputFormat, simpleDateFormat, dateFormatLayout, constraintsLimiter);
        this.index = index;
        this.selector = selector;
        this.startLayout = otherDateFormatLayout;
        this.endLayout = anotherDateFormatLayout;
        this.validator = allowEarlierTextValidator;
    }

    @Override
    public final void a() {
        switch(this.index) {
            case 0:
                this.selector.d = null;
                this.selector.b(this.startLayout, this.endLayout, this.validator);
                break;
            default:
                this.selector.e = null;
                this.selector.b(this.startLayout, this.endLayout, this.validator);
        }
    }

    @Override
    public final void b(Long date) {
        switch(this.index) {
            case 0:
                this.selector.d = date;
                this.selector.b(this.startLayout, this.endLayout, this.validator);
                break;
            default:
                this.selector.e = date;
                this.selector.b(this.startLayout, this.endLayout, this.validator);
        }
    }
}
