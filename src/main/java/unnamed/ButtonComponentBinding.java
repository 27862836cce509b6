/*
 * Subclass of ButtonBinding that adds no members, so callers can ask for it by this name.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Another name of ButtonBinding.
 */
public class ButtonComponentBinding extends ButtonBinding {
    public ButtonComponentBinding(AppCompatButton root, AppCompatButton button, int type) {
        super(root, button, type);
    }

    /**
     * The view is cast to AppCompatButton; any other view throws ClassCastException.
     */
    public static ButtonComponentBinding bind(View view) {
        return new ButtonComponentBinding((AppCompatButton) view, (AppCompatButton) view, 0);
    }
}
