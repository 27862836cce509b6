package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the icon button layout that the bill cart includes twice: bind() for the button in
 * the list, bindComponent() for the one in the header; type tells which.
 */
public final class IncludedButtonBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageButton button;
    public final int type;

    public IncludedButtonBinding(RelativeLayout root, AppCompatImageButton button, int type) {
        this.root = root;
        this.button = button;
        this.type = type;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static IncludedButtonBinding bind(View view) {
        return new IncludedButtonBinding((RelativeLayout) view,
                (AppCompatImageButton) ViewBindings.findChildViewById(view, ir.elrira.ghabzino.R.id.button), 0);
    }

    public static IncludedButtonBinding bindComponent(View view) {
        return new IncludedButtonBinding((RelativeLayout) view,
                (AppCompatImageButton) ViewBindings.findChildViewById(view, ir.elrira.ghabzino.R.id.button), 1);
    }
}
