package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/** The OCR screens' permission dialog: a message and one action, whose tap goes to the listener. */
public final class PermissionDialog {
    public final AlertDialog dialog;

    public PermissionDialog(FragmentActivity activity, String message, String action, PermissionDialogListener listener) {
        this.dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(action, (d, which) -> listener.onAction()).create();
    }

    public void show() {
        dialog.show();
    }
}
