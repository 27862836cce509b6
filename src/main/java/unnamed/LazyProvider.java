/*
 * Implements a Thunk whose invoke result depends on the index fixed at construction, with each
 * index mapped to one value factory. The values include a class's provideLazyValue result, the
 * Unit singleton, the OCR SDK's shared preferences or its stored token, a new default
 * OkHttpClient, and a serial descriptor for kotlin.Unit. An index with no matching case, including
 * a negative one or 15 and above, goes to the default branch. The second constructor always
 * selects index 3.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import ir.elrira.ghabzino.ui.fragment.inAppPayment.NajiChargeWalletInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.PaymentQueueBillsInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.TopUpDirectPurchaseInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.TopUpProductPurchaseInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.result.TechnicalExaminationCertificateByVinResultFragment;
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationViaIranMobileNumberVerifyFragment;
import ir.elrira.ocr_sdk.data.UploadCardOcr;
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult;
import ir.elrira.ocr_sdk.ui.activity.OcrActivity;
import ir.elrira.whygoogle.fragment.WhyGoogleFragment;

import okhttp3.OkHttpClient;

public final class LazyProvider implements Thunk {
    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return NajiChargeWalletInAppPaymentFragment.provideLazyValue();
            case 1:
                return UnitValue.INSTANCE;
            case 9:
                return UnitValue.INSTANCE;
            case 2: {
                Context context = OcrPreferences.context;
                if (context == null) {
                    // If throwUninitializedProperty returns instead of throwing, throw null still
                    // raises a NullPointerException, so a null context is never dereferenced.
                    Checks.throwUninitializedProperty("context");
                    throw null;
                }
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this
                // app.
                return context.getSharedPreferences("ocr_sdk_prefs", 0);
            }
            case 3: {
                // Builds a descriptor named kotlin.Unit of kind OBJECT with no type parameters.
                // The blank-name and CLASS-kind checks always pass for these constant inputs, so
                // the built descriptor is what this case returns.
                DescriptorKind kind = DescriptorKind.OBJECT;
                TypeDescriptor[] typeParameters = new TypeDescriptor[0];
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    if (kind != DescriptorKind.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        return new BuiltDescriptor("kotlin.Unit", kind, builder.elementNames.size(),
                                ArrayHelpers.toList(typeParameters), builder);
                    }
                    Errors.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    Errors.illegalArgument("Blank serial names are prohibited");
                }
                return null;
            }
            case 4: {
                // Reading this field makes sure OcrActivity is initialized first.
                int ignored = OcrActivity.state;
                // Indexes 4 and 5 both read the Token key with an empty default and turn null into
                // an empty string, so the caller always gets a non-null String. They differ only
                // in the OcrActivity field read above.
                String storedToken = OcrPreferences.getPreferences().getString("Token", "");
                return storedToken != null ? storedToken : "";
            }
            case 5:
                SharedPreferences prefs = OcrPreferences.getPreferences();
                String token = prefs.getString("Token", "");
                return token != null ? token : "";
            case 6:
                return OcrSdkOcrDataResult.provideLazyValue();
            case 7:
                // Each invoke builds a fresh client with default settings, so repeated calls do
                // not share one instance.
                return new OkHttpClient.Builder().build();
            case 8:
                return PaymentQueueBillsInAppPaymentFragment.provideLazyValue();
            case 10:
                return TechnicalExaminationCertificateByVinResultFragment.provideLazyValue();
            case 11:
                return TopUpDirectPurchaseInAppPaymentFragment.provideLazyValue();
            case 12:
                return TopUpProductPurchaseInAppPaymentFragment.provideLazyValue();
            case 13:
                return UploadCardOcr.UploadCardOcrRequestBody.provideLazyValue();
            case 14:
                return UserAccountAuthenticationViaIranMobileNumberVerifyFragment.provideLazyValue();
            default:
                return WhyGoogleFragment.provideLazyValue();
        }
    }

    public LazyProvider(int index) {
        this.index = index;
    }

    /**
     * Routes to the kotlin.Unit descriptor case regardless of the serializer passed.
     */
    public LazyProvider(SingletonSerializer serializer) {
        this(3);
    }
}
