package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding that pairs a root RelativeLayout with an included content binding. getRoot returns this
 * root, not the included binding's view.
 */
public final class ContainerBinding implements RootViewBinding {
    public final RelativeLayout root;
    public final IncludedContentBinding includedBinding;

    public ContainerBinding(RelativeLayout root, IncludedContentBinding binding) {
        this.root = root;
        this.includedBinding = binding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
