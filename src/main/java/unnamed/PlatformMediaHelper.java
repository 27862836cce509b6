/*
 * Implements five small interfaces in one class. The variant field selects which flag getFlagValue
 * reads. The media setters expect a ParcelFileDescriptor as their source and hand its file
 * descriptor to the platform object. The time source returns the wall clock, and the identifier
 * lookups forward to IdentifierLookup. The (Context, ErrorThrower) constructor fixes the variant
 * at 2, which getFlagValue handles in its default branch.
 */
package unnamed;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.util.List;

public final class PlatformMediaHelper implements MediaSourceSetter, TimeSource, TouchHandler, FlagValueSupplier, VersionLookup {
    public final int variant;

    /**
     * Sets variant 2; the ErrorThrower argument is not stored. It reads the context's touch slop
     * and builds a GestureDetector around a DoubleTapGestureListener for this instance.
     */
    public PlatformMediaHelper(Context context, ErrorThrower errorThrower) {
        this.variant = 2;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        configuration.getScaledTouchSlop();
        new GestureDetector(context, new DoubleTapGestureListener(this));
    }

    @Override
    public long getCurrentTimeMillis() {
        // System.currentTimeMillis() is wall-clock time, so values can jump if the device clock is
        // changed; it is not suitable for measuring intervals.
        return System.currentTimeMillis();
    }

    @Override
    public int getIdentifier(Context context, String s) {
        // Delegates directly to IdentifierLookup with the same context and name.
        return IdentifierLookup.getIdentifier(context, s);
    }

    @Override
    public int getIdentifierForFlag(Context context, String s, boolean z) {
        // The boolean is passed through unchanged to IdentifierLookup's flag-aware lookup.
        return IdentifierLookup.getIdentifierForFlag(context, s, z);
    }

    @Override
    public Object getFlagValue() {
        // Reading FlagRegistry.flags and the supplier instances loads the flag groups before a value is read.
        switch (this.variant) {
            // The Boolean variants (4 to 12, 21 and 26) return the flag's Boolean object. The
            // booleanValue() call unboxes it, so a null flag value throws NullPointerException
            // instead of being returned.
            case 4: {
                List registered = FlagRegistry.flags;
                FeatureFlags flags = (FeatureFlags)FeatureFlagsSupplier.INSTANCE.lazy.value;
                Boolean enabled = (Boolean)FeatureFlags.variant4Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 5: {
                List registered = FlagRegistry.flags;
                OptionFlags flags = (OptionFlags)OptionFlagsSupplier.INSTANCE.lazy.value;
                Boolean enabled = (Boolean)OptionFlags.variant5Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 6: {
                List registered = FlagRegistry.flags;
                // Some flag groups are loaded through the supplier's get() and others by reading
                // its lazy.value; either way the group is initialised before its flag is read.
                ToggleFlagsSupplier.INSTANCE.get();
                Boolean enabled = (Boolean)ToggleFlags.variant6Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 7: {
                List registered = FlagRegistry.flags;
                ToggleFlagsSupplier.INSTANCE.get();
                Boolean enabled = (Boolean)ToggleFlags.variant7Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 8: {
                List registered = FlagRegistry.flags;
                SwitchFlagsSupplier.INSTANCE.get();
                Boolean enabled = (Boolean)SwitchFlags.variant8Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 9: {
                List registered = FlagRegistry.flags;
                SwitchFlagsSupplier.INSTANCE.get();
                Boolean enabled = (Boolean)SwitchFlags.variant9Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 10: {
                List registered = FlagRegistry.flags;
                ModeFlags flags = (ModeFlags)ModeFlagsSupplier.INSTANCE.lazy.value;
                Boolean enabled = (Boolean)ModeFlags.variant10Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 11: {
                // Variants 11 and 12 do not touch FlagRegistry.flags and load only their own
                // supplier.
                GateFlags flags = (GateFlags)GateFlagsSupplier.INSTANCE.lazy.value;
                Boolean enabled = (Boolean)GateFlags.variant11Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 12: {
                PolicyFlags flags = (PolicyFlags)PolicyFlagsSupplier.INSTANCE.lazy.value;
                Boolean enabled = (Boolean)PolicyFlags.variant12Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 13: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                // Long flags returned as int are unboxed and then narrowed, which keeps only the
                // low 32 bits; for example, 4294967297L (2^32 + 1) becomes 1. Variants 13, 23, 27
                // and the default return an Integer; 14 to 16, 18 to 20 and 22 return the Long.
                return (int)(((long)(((Long)SettingsFlags.variant13Value.value()))));
            }
            case 14: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                Long value = (Long)SettingsFlags.variant14Value.value();
                value.longValue();
                return value;
            }
            case 15: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                Long value = (Long)SettingsFlags.variant15Value.value();
                value.longValue();
                return value;
            }
            case 16: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                Long value = (Long)SettingsFlags.variant16Value.value();
                value.longValue();
                return value;
            }
            // There is no case 17, so variant 17 goes to the default branch. So do 0 to 3,
            // including the 2 set by the context constructor, and every value above 27.
            case 18: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                Long value = (Long)SettingsFlags.variant18Value.value();
                value.longValue();
                return value;
            }
            case 19: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                Long value = (Long)SettingsFlags.variant19Value.value();
                value.longValue();
                return value;
            }
            case 20: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                Long value = (Long)SettingsFlags.variant20Value.value();
                value.longValue();
                return value;
            }
            case 21: {
                List registered = FlagRegistry.flags;
                ScheduleFlagsSupplier.INSTANCE.get();
                Boolean enabled = (Boolean)ScheduleFlags.variant21Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 22: {
                List registered = FlagRegistry.flags;
                ScheduleFlagsSupplier.INSTANCE.get();
                Long value = (Long)ScheduleFlags.variant22Value.value();
                value.longValue();
                return value;
            }
            case 23: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                return (int)(((long)(((Long)SettingsFlags.variant23Value.value()))));
            }
            case 24: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                // The String variants 24 and 25 have no unboxing step, so a null flag value is
                // passed back rather than throwing as in the numeric cases.
                return (String)SettingsFlags.variant24Value.value();
            }
            case 25: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                return (String)SettingsFlags.variant25Value.value();
            }
            case 26: {
                List registered = FlagRegistry.flags;
                BehaviorFlags flags = (BehaviorFlags)BehaviorFlagsSupplier.INSTANCE.lazy.value;
                Boolean enabled = (Boolean)BehaviorFlags.variant26Enabled.value();
                enabled.booleanValue();
                return enabled;
            }
            case 27: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                return (int)(((long)(((Long)SettingsFlags.variant27Value.value()))));
            }
            // The default branch reads SettingsFlags.defaultValue and narrows it to int like
            // variant 13.
            default: {
                List registered = FlagRegistry.flags;
                SettingsFlagsSupplier.INSTANCE.get();
                return (int)(((long)(((Long)SettingsFlags.defaultValue.value()))));
            }
        }
    }

    @Override
    public void setExtractorSource(MediaExtractor medium, Object source) throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor)source;
        // The source must be a ParcelFileDescriptor, otherwise the cast throws ClassCastException.
        // The descriptor is not closed here, so the caller still owns it.
        medium.setDataSource(descriptor.getFileDescriptor());
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor)source;
        // Same contract as setExtractorSource, applied to a MediaMetadataRetriever.
        retriever.setDataSource(descriptor.getFileDescriptor());
    }

    /**
     * Any variant is accepted; values with no matching case fall to the default branch of
     * getFlagValue.
     */
    public PlatformMediaHelper(int variant) {
        this.variant = variant;
    }
}
