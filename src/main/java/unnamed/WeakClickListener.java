/*
 * Dialog button listener that marks a confirmation as given in one of three ways, chosen by kind.
 * Kinds 0 and 1 hold the fragment only through a WeakReference, so a click after the fragment has
 * been collected does nothing; kind 2 holds its host strongly. Neither the dialog nor the button
 * index is read.
 */
package unnamed;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public final class WeakClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object ref;

    public WeakClickListener(ConfirmFragment fragment, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.ref = new WeakReference(fragment);
                return;
            default:
                this.ref = new WeakReference(fragment);
                return;
        }
    }

    public WeakClickListener(ConfirmHost host) {
        // This constructor always sets kind 2 and stores the host directly.
        this.kind = 2;
        this.ref = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.ref;
        switch (i2) {
            case 0:
                WeakReference weakReference = (WeakReference) obj;
                if (weakReference.get() != null) {
                    ConfirmFragment confirmFragment = (ConfirmFragment) weakReference.get();
                    DialogState dialogState = confirmFragment.dialogState;
                    // Kind 0 creates the fragment's DialogState on first use and stores it back,
                    // so later clicks reuse that state before it is set to TRUE.
                    if (dialogState == null) {
                        dialogState = new DialogState();
                        confirmFragment.dialogState = dialogState;
                    }
                    ConfirmFragment.setState(dialogState, Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                WeakReference weakReference2 = (WeakReference) obj;
                if (weakReference2.get() != null) {
                    ((ConfirmFragment) weakReference2.get()).setConfirmed(true);
                    return;
                }
                return;
            default:
                ((ConfirmHost) obj).confirmState.setConfirmed(true);
                return;
        }
    }
}
