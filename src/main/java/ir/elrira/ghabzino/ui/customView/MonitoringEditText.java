/*
 * Provides a Material text input that reports pastes: when the context-menu paste action is
 * chosen, it reads the clipboard's text and passes it as a String to a replaceable callback. The
 * callback starts as an IndexedActionApp and can be swapped through setOnTextPasted. The
 * superclass handles the menu item first, so the pasted text is already in the field when the
 * callback runs.
 */
package ir.elrira.ghabzino.ui.customView;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;
import unnamed.IndexedActionApp;

public final class MonitoringEditText extends TextInputEditText {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept so the clipboard service can be looked up when a paste happens.
     */
    public final Context context;
    public Function1 onTextPasted;

    public MonitoringEditText(Context context) {
        super(context);
        this.onTextPasted = new IndexedActionApp();
        this.context = context;
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.onTextPasted = new IndexedActionApp();
        this.context = context;
    }

    public final Function1 getOnTextPasted() {
        return this.onTextPasted;
    }

    public final void setOnTextPasted(Function1<? super String, kotlin.Unit> function1) {
        this.onTextPasted = function1;
    }

    @Override // android.widget.TextView, android.view.View
    public final boolean onTextContextMenuItem(int id) {
        // The superclass performs the paste and its result is returned unchanged, so the callback
        // only observes and never decides whether the item was consumed.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.paste /*16908322*/:
                Function1 function1 = this.onTextPasted;
                Object systemService = this.context.getSystemService("clipboard");
                // The callback receives the clipboard's current text converted to a String, not
                // the field's contents.
                function1.invoke(((ClipboardManager) systemService).getText().toString());
                break;
        }
        return consumed;
    }
}
