/*
 * Focus listener that passes every focus change, with the view and the new focus flag, to one
 * handler.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ContextElementFactory handler;

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Both branches make the same call, so the kind value does not change what a focus change
        // does.
        switch (this.kind) {
            case 0:
                this.handler.invoke(view, z);
                return;
            default:
                this.handler.invoke(view, z);
                return;
        }
    }

    public FocusChangeListener(ContextElementFactory contextElementFactory, int i) {
        this.kind = i;
        this.handler = contextElementFactory;
    }
}
