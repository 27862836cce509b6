/*
 * Forwards a dialog dismissal to the owning DialogFragment's onDismiss, passing the fragment's
 * current dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
public final androidx.fragment.app.DialogFragment fragment;

public DialogDismissListener(androidx.fragment.app.DialogFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onDismiss(DialogInterface dialogInterface) {
    androidx.fragment.app.DialogFragment dialogFragment = this.fragment;
    Dialog dialog = dialogFragment.getDialog();
    // The dialogInterface argument is ignored; if the fragment no longer holds a dialog, nothing
    // is forwarded.
    if (dialog != null) {
        dialogFragment.onDismiss(dialog);
    }
}
}
