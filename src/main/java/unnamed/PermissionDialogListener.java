package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The action of the capture screen's permission dialog: kind 0 opens the app's system settings,
 * where a permission refused for good can still be given; any other kind asks for the
 * permissions again.
 */
public final class PermissionDialogListener {
    public final ImageCaptureFragment fragment;
    public final int kind;

    public PermissionDialogListener(ImageCaptureFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onAction() {
        if (kind == 0) {
            fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
        } else {
            ((ActivityResultLauncher) fragment.getCameraLauncher()).launch(fragment.getRequiredPermissions());
        }
    }
}
