/*
 * Inflates an IncludedContentBinding and wraps its root in a RelativeLayout created in code. That
 * layout becomes this binding's root, and the inner binding is kept for direct access.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public final class ContainerBinding implements RootViewBinding {
    public final RelativeLayout root;
    public final IncludedContentBinding includedBinding;

    public ContainerBinding(RelativeLayout root, IncludedContentBinding binding) {
        this.root = root;
        this.includedBinding = binding;
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        IncludedContentBinding binding = IncludedContentBinding.inflate(inflater);
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        // The inner root must be added here, since the constructor only stores references.
        root.addView(binding.getRoot());
        return new ContainerBinding(root, binding);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
