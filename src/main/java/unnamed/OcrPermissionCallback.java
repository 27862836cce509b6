/*
 * Handles two kinds of activity result for an ImageCaptureFragment, with kind choosing the
 * handler. Kind 0 gets a permission result map; if any required permission is still denied, it
 * shows one PermissionDialog, either the settings variant (listener kind 0) or the request variant
 * (listener kind 1). Any other kind gets a Boolean; on true, it returns the fragment's image URI
 * and the capture config's extra info to the OcrActivity and finishes that activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import ir.elrira.ocr_sdk.data.model.OcrSdkUriDataResult;
import ir.elrira.ocr_sdk.ui.activity.OcrActivity;

import java.util.Map;

public final class OcrPermissionCallback implements androidx.activity.result.ActivityResultCallback {

    /**
     * A value of 0 selects the permission-result handler, and any other value selects the
     * capture-result handler.
     */
    public final int kind;
    public final ImageCaptureFragment fragment;

    public OcrPermissionCallback(ImageCaptureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        final int handler = this.kind;
        ImageCaptureFragment fragment = this.fragment;
        switch (handler) {
            case 0:
                // The map's contents are never read; each permission is checked again with
                // checkSelfPermission instead.
                final Map map = (Map) result;
                DefaultValues defaults = ImageCaptureFragment.Companion.getDefaults();
                map.getClass();

                final String[] permissions = fragment.getRequiredPermissions();
                final int permissionCount = permissions.length;
                int index = 0;

                // A dialog is shown for the first permission that was not granted
                while (index < permissionCount) {
                    final String element = permissions[index];
                    final int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission
                            (fragment.requireContext(), element);

                    // A result of 0 equals PackageManager.PERMISSION_GRANTED, so the loop moves on
                    // to the next permission.
                    if (permissionResult == 0) {
                        index++;
                    } else {
                        // Checks every required permission that is not granted. Any false
                        // result shows the settings dialog with listener kind 0 instead of the
                        // request dialog.
                        for (String permission : permissions) {
                            boolean shouldRequest =
                                    androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission);

                            // A denied permission for which the system reports that no rationale
                            // should be shown gets the settings-message dialog.
                            if (!shouldRequest && androidx.core.content.ContextCompat.checkSelfPermission
                                    (fragment.requireContext(), permission) != 0) {
                                final Object openSettings =
                                        fragment.getString(OcrErrorCodes.ocr_permission_using_setting_msg);
                                openSettings.getClass();

                                final Object cancelLabel =
                                        fragment.getString(OcrErrorCodes.ocr_permission_open_setting_msg);
                                cancelLabel.getClass();

                                final FragmentActivity activity = fragment.requireActivity();
                                activity.getClass();

                                final PermissionDialog dialog =
                                        new PermissionDialog(activity, (String) openSettings, (String) cancelLabel,
                                                new PermissionDialogListener(fragment, 0));
                                dialog.show();
                                // Returns so that at most one dialog is shown per result.
                                return;
                            }
                        }

                        // Reached only when the check returned true for every denied permission. This
                        // dialog's listener uses kind 1.
                        final Object requestPermission =
                                fragment.getString(OcrErrorCodes.ocr_permission_request_msg);
                        requestPermission.getClass();

                        final Object settings =
                                fragment.getString(OcrErrorCodes.ocr_permission_open_setting_msg);
                        settings.getClass();

                        final FragmentActivity settingsActivity = fragment.requireActivity();
                        settingsActivity.getClass();

                        final PermissionDialog permissionDialog =
                                new PermissionDialog(settingsActivity, (String) requestPermission, (String) settings,
                                        new PermissionDialogListener(fragment, 1));
                        permissionDialog.show();
                        return;
                    }
                }
                // Reached when every required permission is granted, so no dialog is shown.
                return;
            // Covers every kind other than 0 and expects the result to be a Boolean.
            default:
                final Boolean result2 = (Boolean) result;
                defaults = ImageCaptureFragment.Companion.getDefaults();
                result2.getClass();
                // A false result does nothing, and the activity stays open.
                if (result2) {
                    // The captured image URI is the front image URI: both read the same extra.
                    final Uri property = fragment.getImageUri();
                    final OcrActivity ocrActivity = fragment.getOcrActivity();
                    final OcrSdkUriDataResult extra = new OcrSdkUriDataResult(property,
                            ocrActivity.captureConfig.getExtraInfo());
                    final Intent intent = new Intent();
                    // The caller reads the OcrSdkUriDataResult under this extra key.
                    intent.putExtra("ir.elrira.ocr_sdk.extra.RESULT", extra);
                    // -1 is Activity.RESULT_OK, which tells the caller the capture succeeded
                    // before the activity closes.
                    ocrActivity.setResult(-1, intent);
                    ocrActivity.finish();
                    return;
                }
        }
    }
}
