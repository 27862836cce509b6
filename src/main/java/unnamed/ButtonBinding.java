package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Binding of the button layouts (component_button_filled, component_button_outlined), whose root is
 * the button itself; type tells which layout it came from.
 */
public class ButtonBinding implements ViewBinding {
    public final AppCompatButton root;
    public final AppCompatButton button;
    public final int type;
    public final AppCompatButton layout;
    // the name a caller writes the button's text under (the MTN bill's paymentButton)
    public final AppCompatButton titleTv;

    public ButtonBinding(AppCompatButton root, AppCompatButton button, int type) {
        this.root = root;
        this.button = button;
        this.type = type;
        this.layout = root;
        this.titleTv = button;
    }

    @Override
    public AppCompatButton getRoot() {
        return root;
    }

    public static ButtonBinding bind(View view) {
        return new ButtonBinding((AppCompatButton) view, (AppCompatButton) view, 0);
    }
}
