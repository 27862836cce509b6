/*
 * Serves two roles, chosen by constructor, and the shared fields change meaning with the role.
 * Built from a TextView, it loads button attributes and tints the button or check-mark drawable.
 * In that role torchState holds a ColorStateList and pendingCallback holds a PorterDuff.Mode,
 * while hasFlashUnit and cameraActive act as "tint set" and "mode set" flags. Built from a camera
 * control, the same fields hold a torch observable, a pending torch callback, flash availability
 * and camera activity, and enableTorch uses them. Each method casts the Object fields for one
 * role, so it only works on an instance built for that role.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonHelper {
    /**
     * Holds the last requested torch state; it is written only while the camera is active.
     */
    public boolean torchEnabled;
    public final Object mView;

    public Object pendingCallback;

    public Object torchState;
    public boolean cameraActive = false;
    public boolean hasFlashUnit = false;

    public CompoundButtonHelper(TextView textView) {
        this.torchState = null;
        this.pendingCallback = null;
        this.mView = textView;
    }

    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) this.mView;
        Drawable buttonDrawable = InputLayoutUtils.getButtonDrawable(compoundButton);
        // With no drawable, or with neither tint nor mode set, the original drawable stays in
        // place unwrapped.
        if (buttonDrawable != null) {
            if (this.hasFlashUnit || this.cameraActive) {
                // Mutating the wrapped drawable keeps the tint from spreading to other drawables
                // loaded from the same resource.
                Drawable drawableMutate = NullSafeEquals.wrap(buttonDrawable).mutate();
                if (this.hasFlashUnit) {
                    drawableMutate.setTintList((ColorStateList) this.torchState);
                }
                if (this.cameraActive) {
                    drawableMutate.setTintMode((PorterDuff.Mode) this.pendingCallback);
                }
                // Syncing state lets the tint list resolve the color for the button's current
                // state immediately.
                if (drawableMutate.isStateful()) {
                    drawableMutate.setState(compoundButton.getDrawableState());
                }
                compoundButton.setButtonDrawable(drawableMutate);
            }
        }
    }

    public void applyCheckMarkTint() {
        TintableCheckedTextView checkedTextView = (TintableCheckedTextView) this.mView;
        Drawable checkMarkDrawable = checkedTextView.getCheckMarkDrawable();
        // Same steps as applyButtonTint, applied to the check mark of a tintable checked text
        // view.
        if (checkMarkDrawable == null || (!this.hasFlashUnit && !this.cameraActive)) {
            return;
        }
        Drawable drawableMutate = NullSafeEquals.wrap(checkMarkDrawable).mutate();
        if (this.hasFlashUnit) {
            drawableMutate.setTintList((ColorStateList) this.torchState);
        }
        if (this.cameraActive) {
            drawableMutate.setTintMode((PorterDuff.Mode) this.pendingCallback);
        }
        if (drawableMutate.isStateful()) {
            drawableMutate.setState(checkedTextView.getDrawableState());
        }
        checkedTextView.setCheckMarkDrawable(drawableMutate);
    }

    public void enableTorch(CaptureCompleter callback, boolean new_torch) {
        ObservableValue torchValue = (MutableObservableValue) this.torchState;
        // With no flash unit, a non-null callback fails with IllegalStateException, the observable
        // is left unchanged, and a null callback makes the call a no-op.
        if (!this.hasFlashUnit) {
            if (callback != null) {
                callback.setException(new IllegalStateException("No flash unit"));
                return;
            }
            return;
        }
        if (this.cameraActive) {
            this.torchEnabled = new_torch;
            ((CameraControlHandle) this.mView).enableTorchInternal(new_torch);
            // The observable stores 1 for on and 0 for off; the main thread sets it directly and
            // other threads post it.
            Integer numValueOf = Integer.valueOf(new_torch ? 1 : 0);
            if (ExifTagChecker.isMainThread()) {
                torchValue.setValue(numValueOf);
            } else {
                torchValue.postValue(numValueOf);
            }
            // An earlier callback that is still waiting is failed before being replaced, so at
            // most one callback is held.
            CaptureCompleter previousCallback = (CaptureCompleter) this.pendingCallback;
            if (previousCallback != null) {
                previousCallback.setException(new CreationException("There is a new enableTorch being set", 0));
            }
            this.pendingCallback = callback;
            return;
        }
        // When the camera is inactive, the observable is reset to 0 and the callback fails;
        // torchEnabled is not changed.
        Integer numValueOf2 = 0;
        if (ExifTagChecker.isMainThread()) {
            torchValue.setValue(numValueOf2);
        } else {
            torchValue.postValue(numValueOf2);
        }
        if (callback != null) {
            callback.setException(new CreationException("Camera is not active.", 0));
        }
    }

    public void loadButtonAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) this.mView;
        TintedAttributes attributes = TintedAttributes.obtain(compoundButton.getContext(), attrs, StyleableResources.CompoundButton, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.wrapped;
        // The attributes are saved on the view before any of them are read.
        ViewTagStore.saveAttributes(compoundButton, compoundButton.getContext(), StyleableResources.CompoundButton, attrs, (TypedArray) attributes.wrapped, defStyleAttr);
        try {
            // Falls back to android:button when buttonCompat is missing or cannot be loaded.
            loadDrawable: {
                if (typedArray.hasValue(StyleableResources.CompoundButton_buttonCompat)) {
                    int resourceId = typedArray.getResourceId(StyleableResources.CompoundButton_buttonCompat, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(InputLayoutUtils.getDrawable(compoundButton.getContext(), resourceId));
                            break loadDrawable;
                        } catch (Resources.NotFoundException ignored) {
                        }
                    }
                }
                // This step runs only if buttonCompat was absent, was 0, or could not be found. If
                // android:button is also absent or 0, the button keeps its current drawable.
                if (typedArray.hasValue(StyleableResources.CompoundButton_android_button)) {
                    int resourceId2 = typedArray.getResourceId(StyleableResources.CompoundButton_android_button, 0);
                    if (resourceId2 != 0) {
                        compoundButton.setButtonDrawable(InputLayoutUtils.getDrawable(compoundButton.getContext(), resourceId2));
                    }
                }
            }
            if (typedArray.hasValue(StyleableResources.CompoundButton_buttonTint)) {
                compoundButton.setButtonTintList(attributes.getColorStateList(StyleableResources.CompoundButton_buttonTint));
            }
            if (typedArray.hasValue(StyleableResources.CompoundButton_buttonTintMode)) {
                // -1 is the value used when the tint mode is unset; TintModeParser gets null as
                // its fallback mode.
                compoundButton.setButtonTintMode(TintModeParser.parse(typedArray.getInt(StyleableResources.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even when loading android:button
            // throws, since that NotFoundException is not caught.
            attributes.recycle();
        }
    }

    public CompoundButtonHelper(CameraControlHandle cameraControl, CameraCharacteristicsProvider characteristicsProvider, CameraConfig cameraConfig) {
        this.mView = cameraControl;
        // Flash presence is read once, here, from the characteristics provider.
        this.hasFlashUnit = ColorExtensions.evaluate(new CallbackAdapter(3, characteristicsProvider));
        // The torch observable starts at 0 (off) before the capture listener is registered.
        this.torchState = new MutableObservableValue(Integer.valueOf(0));
        cameraControl.addCaptureResultListener(new TorchStateListener(this));
    }
}
