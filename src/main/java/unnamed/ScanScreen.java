package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The OCR SDK's scan screen, opened by OcrActivity for CAPTURE_AND_UPLOAD. Its arguments are the
 * card type text and the image Uri (null, or empty for a single photo).
 */
public class ScanScreen extends OcrCameraFragment {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ScanScreen.class, "cardType", "getCardType()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ScanScreen.class, "isProcessing", "isProcessing()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ScanScreen.class, "imageUri", "getImageUri()Landroid/net/Uri;", 0))};

    public final Argument cardTypeArg = new Argument();
    public final Argument imageUriArg = new Argument();

    /** A fragment argument stored in the arguments bundle under the property's name. */
    public static final class Argument {
        public final void setValue(Fragment fragment, KProperty property, Object value) {
            value.getClass();
            setNullableValue(fragment, property, value);
        }

        public final void setNullableValue(Fragment fragment, KProperty property, Object value) {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            if (value instanceof Parcelable || value == null) {
                arguments.putParcelable(property.getName(), (Parcelable) value);
            } else {
                arguments.putString(property.getName(), value.toString());
            }
        }
    }
}
