/*
 * Back-press handler for OcrActivity: when the fragment container holds an OcrCameraFragment, it
 * finishes that fragment's activity with result code 0 (RESULT_CANCELED) and an empty Intent;
 * otherwise it passes the press on to the activity's dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import ir.elrira.ocr_sdk.ui.activity.OcrActivity;

public final class OcrBackCallback extends OnBackPressedCallback {

    public final OcrActivity activity;

    public OcrBackCallback(OcrActivity ocrActivity) {
        // Starts enabled, so it intercepts back presses from the moment it is registered.
        super(true);
        this.activity = ocrActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        OcrActivity ocrActivity = activity;
        Fragment fragment = ocrActivity.getSupportFragmentManager().findFragmentById(ocrActivity.fragmentContainerId);
        OcrCameraFragment cameraFragment = null;
        // Any other fragment, or none, leaves cameraFragment null and takes the dispatch path.
        if (fragment instanceof OcrCameraFragment) {
            cameraFragment = (OcrCameraFragment) fragment;
        }
        if (cameraFragment != null) {
            Activity hostActivity = cameraFragment.getOcrActivity();
            hostActivity.setResult(0, new Intent());
            hostActivity.finish();
            // Returns without calling the dispatcher, so no other back handler sees this press.
            return;
        }
        // Step aside while the dispatcher handles the back press, then re-enable. setEnabled tells
        // the listeners about every change to enabled, both on and off.
        setEnabled(false);
        ocrActivity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
