/*
 * Exposes capture, image output and target settings read from one ConfigBundle. Each getter hands
 * this wrapper to InquiryUtils or HashUtil as the config source and casts the result.
 * getOptionValue supplies a fallback for absent keys, while retrieveOption passes none. No state
 * is kept besides the bundle.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ConfigWrapper implements ImageOutputKeys, CaptureOptionKeys, ConfigSource {
    /**
     * Backing store, returned as-is by getWrappedConfig.
     */
    public final ConfigBundle config;

    public ConfigWrapper(ConfigBundle config) {
        this.config = config;
    }

    @Override
    public final Set getAllOptions() {
        return InquiryUtils.getAllKeys(this);
    }

    @Override
    public final Set getOptionPriorities(CaptureOption option) {
        return InquiryUtils.getKeysFor(this, option);
    }

    @Override
    public final CaptureConfig getCaptureConfig() {
        return GeneralUtils.readSettings(this);
    }

    @Override
    public final int getPriority() {
        int defaults = OptionDefaults.DEFAULTS;
        // The value is unboxed with 0 as the fallback, so an absent priority reads as 0.
        return (Integer) getOptionValue(CaptureOptionKeys.PRIORITY, 0);
    }

    @Override
    public final SessionConfig getSessionConfig() {
        // Reads the same key as getSessionOptions, but without a fallback value.
        return (SessionConfig) retrieveOption(ImageOutputKeys.SESSION_CONFIG);
    }

    @Override
    public final CameraFilter getCameraFilter() {
        // Returns null when no camera filter is set.
        return (CameraFilter) getOptionValue(ImageOutputKeys.CAMERA_FILTER, null);
    }

    @Override
    public final CaptureMode getCaptureModeOption() {
        int defaults = OptionDefaults.DEFAULTS;
        return (CaptureMode) getOptionValue(CaptureOptionKeys.CAPTURE_MODE, null);
    }

    @Override
    public final int getMirrorMode() {
        // Mirror mode, flash mode, burst count, dynamic range and both stabilization flags are
        // computed by HashUtil from this wrapper rather than read by key here.
        return HashUtil.MirrorMode(this);
    }

    @Override
    public final boolean isPreviewStabilized() {
        return HashUtil.isPreviewStabilized(this);
    }

    @Override
    public final int getMaxFrames() {
        int defaults = OptionDefaults.DEFAULTS;
        // An absent key yields -1.
        return (Integer) getOptionValue(CaptureOptionKeys.MAX_FRAMES, -1);
    }

    @Override
    public final int getInputFormat() {
        // Unboxing throws NullPointerException if the lookup yields null.
        return (Integer) InquiryUtils.getValue(this, SizeKeys.INPUT_FORMAT);
    }

    @Override
    public final Size getSurfaceResolution() {
        int defaults = OptionDefaults.DEFAULTS;
        return (Size) getOptionValue(CaptureOptionKeys.SURFACE_RESOLUTION, null);
    }

    @Override
    public final ConfigStore getWrappedConfig() {
        // Returns the bundle passed to the constructor itself, not a copy.
        return this.config;
    }

    @Override
    public final CaptureMode getSelectedCaptureMode() {
        int defaults = OptionDefaults.DEFAULTS;
        // Reads the same key as getCaptureModeOption, but without a fallback.
        return (CaptureMode) retrieveOption(CaptureOptionKeys.CAPTURE_MODE);
    }

    @Override
    public final int getFlashMode() {
        return HashUtil.FlashMode(this);
    }

    @Override
    public final int getImageFormat() {
        int defaults = OptionDefaults.DEFAULTS;
        // Unboxing throws NullPointerException if no format value comes back.
        return (Integer) retrieveOption(CaptureOptionKeys.IMAGE_FORMAT);
    }

    @Override
    public final Size getImageResolution() {
        int defaults = OptionDefaults.DEFAULTS;
        return (Size) getOptionValue(CaptureOptionKeys.IMAGE_RESOLUTION, null);
    }

    @Override
    public final Size getMaxResolution() {
        int defaults = OptionDefaults.DEFAULTS;
        return (Size) getOptionValue(CaptureOptionKeys.MAX_RESOLUTION, null);
    }

    @Override
    public final boolean isTorchEnabled() {
        int defaults = OptionDefaults.DEFAULTS;
        return containsOption(CaptureOptionKeys.IMAGE_FORMAT);
    }

    @Override
    public final Range getFrameRateRange() {
        // The Range comes back raw, with its element type unchecked, and is null when the key is
        // absent.
        return (Range) getOptionValue(ImageOutputKeys.FRAME_RATE_RANGE, null);
    }

    @Override
    public final boolean isStabilizationEnabled() {
        return HashUtil.isStabilizationEnabled(this);
    }

    @Override
    public final boolean containsOption(CaptureOption option) {
        return InquiryUtils.hasEntry(this, option);
    }

    @Override
    public final int getBurstCount() {
        return HashUtil.BurstCount(this);
    }

    @Override
    public final int getMaxFrameRate() {
        int defaults = OptionDefaults.DEFAULTS;
        // An absent key yields -1.
        return (Integer) getOptionValue(CaptureOptionKeys.MAX_FRAME_RATE, -1);
    }

    @Override
    public final DynamicRange getDynamicRange() {
        return HashUtil.DynamicRange(this);
    }

    @Override
    public final SessionConfig getSessionOptions() {
        // Returns null when the session config key is absent.
        return (SessionConfig) getOptionValue(ImageOutputKeys.SESSION_CONFIG, null);
    }

    @Override
    public final Object getOptionValue(CaptureOption option, Object value) {
        // Each getter here that has a fallback calls this method and passes that fallback as
        // value.
        return InquiryUtils.putValue(this, option, value);
    }

    @Override
    public final void addListener(CaptureListener listener) {
        InquiryUtils.saveEntry(this, listener);
    }

    @Override
    public final OptionCallback getOptionCallback(CaptureOption option) {
        return InquiryUtils.getEntry(this, option);
    }

    @Override
    public final Object retrieveOption(CaptureOption option) {
        return InquiryUtils.getValue(this, option);
    }

    @Override
    public final Object resolveOption(CaptureOption captureOption, OptionCallback callback) {
        return InquiryUtils.updateValue(this, captureOption, callback);
    }

    @Override
    public final String getTargetName(String name) {
        // The caller's name is the fallback, returned when no target name is stored.
        return (String) getOptionValue(TargetKeys.TARGET_NAME, name);
    }

    @Override
    public final String getName() {
        // Unlike getTargetName, no fallback is given.
        return (String) retrieveOption(TargetKeys.TARGET_NAME);
    }

    @Override
    public final List getSupportedSizes() {
        int defaults = OptionDefaults.DEFAULTS;
        // Returns null, not an empty list, when the key is absent.
        return (List) getOptionValue(CaptureOptionKeys.SUPPORTED_SIZES, null);
    }

    @Override
    public final ArrayList getOutputFormats() {
        int defaults = OptionDefaults.DEFAULTS;
        // The copy below lets callers modify the returned list without changing the stored one; a
        // missing list gives null, not an empty list.
        List outputFormats = (List) getOptionValue(CaptureOptionKeys.OUTPUT_FORMATS, null);
        if (outputFormats != null) {
            return new ArrayList(outputFormats);
        }
        return null;
    }
}
