/*
 * ButtonBinding under another class name, adding no members. bind uses the view, which must be an
 * AppCompatButton, as both root and button, with type 0.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Another name of ButtonBinding.
 */
public class ButtonViewBinding extends ButtonBinding {
    public ButtonViewBinding(AppCompatButton root, AppCompatButton button, int type) {
        super(root, button, type);
    }

    public static ButtonViewBinding bind(View view) {
        return new ButtonViewBinding((AppCompatButton) view, (AppCompatButton) view, 0);
    }
}
