/*
 * Hosts a capture-or-scan flow chosen by the launching intent's action. The action selects which
 * Parcelable config is read and which language applies. It builds Resources for that language and
 * serves them through getResources, inflates a layout whose four required views are checked one by
 * one, and colours the status and navigation bars by the luminance of two theme colours. On a
 * fresh start it adds either an ImageCaptureFragment or a ScanScreen to the back stack.
 * returnResult sends the scan fields back as JSON with RESULT_OK. A new intent re-reads the config
 * and recreates the activity when the language changes.
 */
package ir.elrira.ocr_sdk.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.color.MaterialColors;

import ir.elrira.ocr_sdk.data.model.OcrSdkCaptureConfig;
import ir.elrira.ocr_sdk.data.model.OcrSdkLanguage;
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrConfig;
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlinx.serialization.json.Json;

import unnamed.BarController;
import unnamed.BarStyle;
import unnamed.BaseBarController;
import unnamed.BaseSystemBarStyler;
import unnamed.CallbackAdapter;
import unnamed.ClassPredicate;
import unnamed.CommonUtils;
import unnamed.Errors;
import unnamed.GeneralHelper;
import unnamed.ImageCaptureFragment;
import unnamed.IndexedRunnable;
import unnamed.IndexedSupplier;
import unnamed.Layouts;
import unnamed.LayoutBinding;
import unnamed.LoadingDialog;
import unnamed.NullSafeEquals;
import unnamed.OcrBackCallback;
import unnamed.OcrCameraFragment;
import unnamed.OcrErrorCodes;
import unnamed.OcrSdkPreferences;
import unnamed.ScanScreen;
import unnamed.Sdk23BarController;
import unnamed.Sdk23SystemBarStyler;
import unnamed.Sdk26BarController;
import unnamed.Sdk26SystemBarStyler;
import unnamed.Sdk28SystemBarStyler;
import unnamed.Sdk29SystemBarStyler;
import unnamed.Sdk30BarController;
import unnamed.Sdk30SystemBarStyler;
import unnamed.Sdk35BarController;
import unnamed.SystemBarStyler;
import unnamed.SystemBarStylers;
import unnamed.ThemeAttrs;
import unnamed.ValueHolder;
import unnamed.ViewIds;

public class OcrActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate only after all four required views are found, and null until then.
     */
    public LayoutBinding _binding;
    /**
     * Created in onCreate, then dismissed and cleared in onDestroy.
     */
    public LoadingDialog loadingDialog;
    /**
     * The action of the launching or latest intent, which may be null; it picks the active config,
     * language and first screen.
     */
    public String currentAction;
    /**
     * Defaults stay in use when the intent has no config extra of the matching type.
     */
    public OcrSdkCaptureConfig captureConfig = new OcrSdkCaptureConfig();
    public OcrSdkOcrConfig ocrConfig = new OcrSdkOcrConfig();
    public final OcrBackCallback backPressedCallback;
    public final int fragmentContainerId = ViewIds.fragmentContainerFl;
    /**
     * Null until onCreate builds locale-specific resources; until then getResources falls back to
     * the default ones.
     */
    public Resources localizedResources;

    public OcrActivity() {
        LazyKt.lazy(new IndexedSupplier(19, this));
        backPressedCallback = new OcrBackCallback(this);
    }

    /**
     * Replaces whatever is in the container and adds the transaction to the back stack, using the
     * fragment's simple class name as both tag and entry name, so a ScanScreen is tagged
     * "ScanScreen".
     */
    public static void addFragment(OcrActivity activity, OcrCameraFragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        int containerViewId = activity.fragmentContainerId;
        String name = fragment.getClass().getSimpleName();
        // A view id of 0 cannot identify a container, so the transaction is abandoned through
        // Errors.illegalArgument.
        if (containerViewId != 0) {
            transaction.replace(containerViewId, fragment, name);
            // Adding to the back stack is refused once the transaction has been marked as
            // disallowing it, so the commit is skipped in that case.
            if (!transaction.isAddToBackStackAllowed()) {
                Errors.illegalState("This FragmentTransaction is not allowed to be added to the back stack.");
                return;
            }
            transaction.addToBackStack(name);
            transaction.commit();
            return;
        }
        Errors.illegalArgument("Must use non-zero containerViewId");
    }

    /**
     * Only the capture action reads captureConfig's language; any other action, including null,
     * uses ocrConfig's.
     */
    public final OcrSdkLanguage getActiveLanguage() {
        return NullSafeEquals.areEqual(this.currentAction, "ir.elrira.ocr_sdk.action.CAPTURE_URI") ? this.captureConfig.getLanguage() : this.ocrConfig.getLanguage();
    }

    /**
     * For an action other than the two handled below, both configs keep their current values.
     */
    public final void readConfigFromIntent(Intent intent) {
        this.currentAction = intent.getAction();
        if (NullSafeEquals.areEqual(this.currentAction, "ir.elrira.ocr_sdk.action.CAPTURE_URI")) {
            OcrSdkCaptureConfig ocrSdkCaptureConfig = null;
            // From SDK 34 the typed overload returns null for a missing or wrongly typed extra;
            // older versions read it untyped and keep it only if isInstance accepts it.
            if (Build.VERSION.SDK_INT >= 34) {
                ocrSdkCaptureConfig = intent.getParcelableExtra("ir.elrira.ocr_sdk.extra.CONFIG", OcrSdkCaptureConfig.class);
            } else {
                Parcelable parcelableExtra = intent.getParcelableExtra("ir.elrira.ocr_sdk.extra.CONFIG");
                if (OcrSdkCaptureConfig.class.isInstance(parcelableExtra)) {
                    ocrSdkCaptureConfig = (OcrSdkCaptureConfig) parcelableExtra;
                }
            }
            OcrSdkCaptureConfig config = ocrSdkCaptureConfig;
            // A missing or wrongly typed extra falls back to a default config.
            this.captureConfig = config == null ? new OcrSdkCaptureConfig() : config;
            // In capture mode ocrConfig keeps its own values but takes the capture config's text
            // block, so code reading ocrConfig sees that setting too.
            this.ocrConfig.setTextBlock(this.captureConfig.getTextBlock());
        } else if (NullSafeEquals.areEqual(this.currentAction, "ir.elrira.ocr_sdk.action.CAPTURE_AND_UPLOAD")) {
            OcrSdkOcrConfig config2 = null;
            if (Build.VERSION.SDK_INT >= 34) {
                config2 = intent.getParcelableExtra("ir.elrira.ocr_sdk.extra.CONFIG", OcrSdkOcrConfig.class);
            } else {
                Parcelable parcelableExtra2 = intent.getParcelableExtra("ir.elrira.ocr_sdk.extra.CONFIG");
                if (OcrSdkOcrConfig.class.isInstance(parcelableExtra2)) {
                    config2 = (OcrSdkOcrConfig) parcelableExtra2;
                }
            }
            OcrSdkOcrConfig ocrSdkOcrConfig = config2;
            this.ocrConfig = ocrSdkOcrConfig == null ? new OcrSdkOcrConfig() : ocrSdkOcrConfig;
        }
    }

    /**
     * The scanner input type is upper-cased with Locale.ROOT, so "card" becomes "CARD" on any
     * device locale, and null stays null. The result is serialized to JSON, stored under the
     * RESULT extra with result code -1 (RESULT_OK), and the activity finishes.
     */
    public final void returnResult(ArrayList fields) {
        String cardType;
        String cardType2 = this.ocrConfig.getScannerInputType();
        if (cardType2 != null) {
            cardType = cardType2.toUpperCase(Locale.ROOT);
        } else {
            cardType = null;
        }
        OcrSdkOcrDataResult result = new OcrSdkOcrDataResult(cardType, fields, this.ocrConfig.getProductName());
        Intent resultIntent = new Intent();
        Json jsonStringSerializer = Json.Default;
        resultIntent.putExtra("ir.elrira.ocr_sdk.extra.RESULT",
                jsonStringSerializer.encodeToString(OcrSdkOcrDataResult.Companion.serializer(), result));
        setResult(-1, resultIntent);
        finish();
    }

    @Override
    public final Resources getResources() {
        Resources it = this.localizedResources;
        if (it == null) {
            it = super.getResources();
        }
        return it;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        // The config must be read before super.onCreate so the night mode from ocrConfig is set as
        // the default before AppCompat applies it.
        readConfigFromIntent(intent);
        Number nightMode = this.ocrConfig.getNightMode();
        if (nightMode != null) {
            AppCompatDelegate.setDefaultNightMode(nightMode.intValue());
        }
        super.onCreate(bundle);
        Locale locale = Locale.forLanguageTag(getActiveLanguage().getLanguageTag());
        // The configuration is copied from super.getResources, which always gives the unlocalized
        // base, so only the locale and layout direction change.
        Configuration configuration = new Configuration(super.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Setting the layout direction from the locale makes right-to-left languages lay out
        // mirrored.
        configuration.setLayoutDirection(locale);
        this.localizedResources = getBaseContext().createConfigurationContext(configuration).getResources();
        View ocrActivity = getLayoutInflater().inflate(Layouts.ocr_activity, null, false);
        // Id of the view currently looked up, reported if it is missing
        int viewId = ViewIds.fragmentContainerFl;
        // Each required view is looked up in turn, and viewId is advanced before each lookup so
        // the error at the end names the first view that was missing.
        FrameLayout fragmentContainer = (FrameLayout) CommonUtils.findChildViewById(ocrActivity, viewId);
        if (fragmentContainer != null) {
            viewId = ViewIds.navigationBarBackground;
            View navigationBackground = CommonUtils.findChildViewById(ocrActivity, viewId);
            if (navigationBackground != null) {
                viewId = ViewIds.progressBar;
                // The progress bar is only checked for presence and is not kept in the binding.
                if ((ProgressBar) CommonUtils.findChildViewById(ocrActivity, viewId) != null) {
                    viewId = ViewIds.statusBarBackground;
                    View statusBackground = CommonUtils.findChildViewById(ocrActivity, viewId);
                    if (statusBackground != null) {
                        RelativeLayout root;
                        this._binding = new LayoutBinding(root = (RelativeLayout) ocrActivity, fragmentContainer, navigationBackground, statusBackground, 0);
                        setContentView(root);
                        int headerColor = MaterialColors.getColor(this, ThemeAttrs.ocr_header_background, "ocr_header_background");
                        int fragmentColor = MaterialColors.getColor(this, ThemeAttrs.ocr_fragment_background, "ocr_fragment_background");
                        // Luminance above 0.5 counts as light: white scores 1.0 and is light,
                        // black scores 0.0 and is dark.
                        boolean lightHeader = ColorUtils.calculateLuminance(headerColor) > 0.5d;
                        boolean isLight = ColorUtils.calculateLuminance(fragmentColor) > 0.5d;
                        // -16777216 is opaque black (0xFF000000). A light fragment colour is
                        // blended 70% toward it for the navigation bar, so white becomes about
                        // 0xFF4C4C4C; a dark colour is used as is.
                        int fragmentNavColor = isLight ? ColorUtils.blendARGB(fragmentColor, -16777216, 0.7f) : fragmentColor;
                        // Light and dark backgrounds get different BarStyle variants, and only the
                        // light fragment style uses the darkened navigation colour.
                        BarStyle headerStyle = lightHeader ? new BarStyle(headerColor, headerColor, 1, ClassPredicate.FUNCTION_PARAMETERS) : new BarStyle(headerColor, headerColor, 2, ClassPredicate.ANNOTATED_CLASS);
                        BarStyle fragmentStyle = isLight ? new BarStyle(fragmentColor, fragmentNavColor, 1, ClassPredicate.FUNCTION_PARAMETERS) : new BarStyle(fragmentColor, fragmentColor, 2, ClassPredicate.ANNOTATED_CLASS);
                        View decorView = getWindow().getDecorView();
                        Resources headerResources = decorView.getResources();
                        // Each style's darkModeDetector is evaluated against the decor view's
                        // resources, and the two booleans are handed to the styler's setUp.
                        final boolean isHeaderLight = (Boolean) headerStyle.darkModeDetector.invoke(headerResources);
                        Resources navResources = decorView.getResources();
                        final boolean isNavLight = (Boolean) fragmentStyle.darkModeDetector.invoke(navResources);
                        // A cached styler is reused when present; otherwise one is picked by the
                        // highest API threshold the device meets, so SDK 29 gets
                        // Sdk29SystemBarStyler.
                        SystemBarStyler barStyler = SystemBarStylers.cached;
                        if (barStyler == null) {
                            int sdk = Build.VERSION.SDK_INT;
                            if (sdk >= 30) {
                                barStyler = new Sdk30SystemBarStyler();
                            } else if (sdk >= 29) {
                                barStyler = new Sdk29SystemBarStyler();
                            } else if (sdk >= 28) {
                                barStyler = new Sdk28SystemBarStyler();
                            } else if (sdk >= 26) {
                                barStyler = new Sdk26SystemBarStyler();
                            } else if (sdk >= 23) {
                                barStyler = new Sdk23SystemBarStyler();
                            } else {
                                BaseSystemBarStyler baseStyler = new BaseSystemBarStyler();
                                barStyler = baseStyler;
                                SystemBarStylers.cached = baseStyler;
                            }
                        }
                        Window window = getWindow();
                        barStyler.setUp(headerStyle, fragmentStyle, window, decorView, isHeaderLight, isNavLight);
                        Window window1 = getWindow();
                        barStyler.adjustCutoutMode(window1);
                        // Registered with this activity as lifecycle owner, so the dispatcher
                        // drops the callback when the activity is destroyed.
                        getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                        LayoutBinding binding = this._binding;
                        if (binding == null) {
                            NullSafeEquals.throwUninitialized("_binding");
                            throw null;
                        }
                        FrameLayout container = (FrameLayout) binding.content;
                        Window window2 = getWindow();
                        View view = getWindow().getDecorView();
                        ValueHolder valueHolder = new ValueHolder(view);
                        BarController barController;
                        // The controller is picked by API level like the styler. Light status-bar
                        // icons follow the header's luminance, and light navigation-bar icons
                        // follow the fragment background's.
                        if (Build.VERSION.SDK_INT >= 35) {
                            barController = new Sdk35BarController(window2, valueHolder);
                        } else if (Build.VERSION.SDK_INT >= 30) {
                            barController = new Sdk30BarController(window2, valueHolder);
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            barController = new Sdk26BarController(window2, valueHolder);
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            barController = new Sdk23BarController(window2, valueHolder);
                        } else {
                            barController = new BaseBarController(window2, valueHolder);
                        }
                        barController.setLightStatusBars(lightHeader);
                        barController.setLightNavigationBars(isLight);
                        binding.statusBackground.setBackgroundColor(headerColor);
                        // Below SDK 26 the system cannot draw dark navigation icons, so the
                        // darkened colour keeps the light icons readable there.
                        binding.navigationBackground.setBackgroundColor(Build.VERSION.SDK_INT < 26 ? fragmentNavColor : fragmentColor);
                        ViewCompat.setOnApplyWindowInsetsListener(container, new CallbackAdapter(28, binding));
                        // Requests an inset pass right away, so the listener built with the
                        // binding runs without waiting for the next layout change.
                        ViewCompat.requestApplyInsets(container);
                        // getString goes through the overridden getResources, so the loading text
                        // is in the active language.
                        LoadingDialog dialog = this.loadingDialog = new LoadingDialog(this, Objects.requireNonNull(getString(OcrErrorCodes.ocr_loading_description)));
                        LayoutBinding binding2 = this._binding;
                        if (binding2 == null) {
                            NullSafeEquals.throwUninitialized("_binding");
                            throw null;
                        }
                        // The runnable is queued on the root view's message queue rather than run
                        // during onCreate.
                        binding2.root.post(new IndexedRunnable(15, this, dialog));
                        // A saved state means the FragmentManager restores the previous fragments
                        // itself, so the first screen is added only on a fresh start to avoid
                        // duplicates.
                        if (bundle == null) {
                            String currentAction = this.currentAction;
                            if (NullSafeEquals.areEqual(currentAction, "ir.elrira.ocr_sdk.action.CAPTURE_URI")) {
                                addFragment(this, new ImageCaptureFragment());
                            } else if (NullSafeEquals.areEqual(currentAction, "ir.elrira.ocr_sdk.action.CAPTURE_AND_UPLOAD") || currentAction == null) {
                                // isSinglePhoto must be exactly TRUE to pass a Uri; false or null
                                // passes null.
                                Uri imageUri = NullSafeEquals.areEqual(this.ocrConfig.isSinglePhoto(), Boolean.TRUE) ? Uri.parse("") : null;
                                String cardType = this.ocrConfig.getScannerInputType();
                                String upperCardType;
                                if (cardType != null) {
                                    upperCardType = cardType.toUpperCase(Locale.ROOT);
                                } else {
                                    upperCardType = null;
                                }
                                // String.valueOf turns a null type into the text "null", so the
                                // argument always receives a non-null string.
                                String cardTypeText = String.valueOf(upperCardType);
                                ScanScreen scanScreen = new ScanScreen();
                                KProperty[] properties = ScanScreen.delegatedProperties;
                                // ScanScreen's delegated property list holds the card-type
                                // property at index 0 and the image-Uri property at index 2, which
                                // is how the arguments are written.
                                KProperty cardTypeProperty = properties[0];
                                scanScreen.cardTypeArg.setValue(scanScreen, cardTypeProperty, cardTypeText);
                                scanScreen.imageUriArg.setNullableValue(scanScreen, properties[2], imageUri);
                                addFragment(this, scanScreen);
                            }
                            OcrSdkPreferences.getPreferences().getString("Token", "");
                            OcrSdkPreferences.getPreferences().getString("Base_URL", "");
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message gives the resource name of the
        // id that failed.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(ocrActivity.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed and the reference is dropped.
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The language is captured before the new config replaces the old one, so the comparison
        // below sees both values; they are compared by reference.
        OcrSdkLanguage language = getActiveLanguage();
        // Storing the intent means getIntent returns it from now on, including in onCreate of the
        // recreated instance.
        setIntent(intent);
        readConfigFromIntent(intent);
        if (getActiveLanguage() != language) {
            // Recreating reruns onCreate, which rebuilds the localized resources and bar styling
            // for the new language.
            recreate();
        }
    }
}
