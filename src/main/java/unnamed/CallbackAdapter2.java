/*
 * Adapts many different one-argument callbacks to one function type. The constructor stores an
 * integer kind and a target, and invoke switches on the kind. It casts the target and the argument
 * to the types that branch expects, then runs the matching action. Some branches return a
 * handler's result. Others do the work inline, such as scope shutdown, plugin installation,
 * request cancellation, countdown cleanup or a length check, and return Unit. A target or argument
 * of the wrong type for its kind fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import android.os.CountDownTimer;
import android.webkit.WebView;

import com.google.android.material.textfield.TextInputEditText;

import ir.elrira.ghabzino.ui.bottomSheet.EnterNationalIDBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.ForgotPasswordBottomSheet;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPinManagementFragment;
import ir.elrira.ghabzino.ui.fragment.login.EnterOtpCodeFragment;
import ir.elrira.ghabzino.ui.fragment.menu.GhabzinoORGFragment;
import ir.elrira.ghabzino.ui.fragment.menu.MessagesFragment;
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollDetailedResultFragment;
import ir.elrira.ghabzino.ui.fragment.wallet.FreewayAndMunicipalityWalletPaymentResultFragment;
import ir.elrira.ghabzino.ui.fragment.webview.ImageTakerFragment;
import ir.elrira.ghabzino.ui.fragment.webview.InsuranceFragment;

import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;

public final class CallbackAdapter2 implements OneArgFunction {
    /**
     * Set once at construction, so each instance always runs the same branch of invoke.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final Object invoke(Object p0) {
        int i = this.kind;
        CancellationException cancellationException = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                return EnterNationalIDBottomSheet.onFilledBtnSubmitted((EnterNationalIDBottomSheet) obj, (String) p0);
            case 1:
                return EnterOTPBottomSheet.setConfirmEnabled((OtpInputBinding) obj, (Boolean) p0);
            case 2:
                return EnterOTPBottomSheet.onTimerTick((EnterOTPBottomSheet) obj, (Long) p0);
            case 3:
                return EnterOtpCodeFragment.setConfirmEnabled((OtpCodeBinding) obj, (Boolean) p0);
            case 4:
                return EnterPasswordBottomSheet.appendDigit((EnterPasswordBottomSheet) obj, (String) p0);
            case 5:
                return ForgotPasswordBottomSheet.onFilledButtonConfirmed((ForgotPasswordBottomSheet) obj, (String) p0);
            case 6:
                StoragePath path = (StoragePath) p0;
                // Dereferences the path so a null argument throws NullPointerException before the
                // storage is called.
                path.getClass();
                ForwardingStorage storage = (ForwardingStorage) obj;
                String functionName = "listRecursively";
                return storage.onPathResult(path, functionName);
            case 7:
                ((LifecycleOwner) p0).getLifecycle().addObserver(new HandlerLifecycleObserver((LifecycleAwareHandler) obj, 0));
                return unit;
            case 8:
                return FreewayAndMunicipalityWalletPaymentResultFragment.startPaymentsSuccess((FreewayAndMunicipalityWalletPaymentResultFragment) obj, (PaymentKeyRrnOutput) p0);
            case 9:
                return FreewayTollDetailedResultFragment.onPreCheckError((FreewayTollDetailedResultFragment) obj, (MenuEvent) p0);
            case 10:
                return GhabzinoORGFragment.bindViews((GhabzinoORGFragment) obj, (OrgPageBinding) p0);
            case 11:
                Throwable th = (Throwable) p0;
                SharedClientScope scope = (SharedClientScope) obj;
                // Decrements the count held for the shared scope. Only a call that brings it to
                // zero or below shuts the scope down; earlier releases just return Unit.
                if (ClientScopeCounter.REF_COUNT.decrementAndGet(scope) <= 0) {
                    // A null throwable means normal completion, so the scope is closed rather than
                    // cancelled.
                    if (th == null) {
                        scope.close();
                    } else {
                        if (th instanceof CancellationException) {
                            cancellationException = (CancellationException) th;
                        }
                        // A CancellationException is passed on unchanged. Any other throwable, say
                        // an IOException, is wrapped in a new exception with the message Client
                        // scope is canceled and that throwable as cause.
                        ScopeCancellation.cancelScope(scope, cancellationException == null ? ExceptionFactory.create("Client scope is canceled", th) : cancellationException);
                    }
                }
                return unit;
            case 12:
                KeyedStore keyedStore = (KeyedStore) obj;
                ApiClient apiClient2 = (ApiClient) p0;
                apiClient2.getClass();
                // Fetches the client's map of installed plugins from its attributes, creating it
                // on first use when the registry key is absent.
                AttributeMap installedPlugins = (AttributeMap) apiClient2.attributes.computeIfAbsent(ApplicationPluginHolder.registry, new ServiceLocator(16));
                Object obj2 = ((LinkedHashMap) apiClient2.config.pluginConfigurations).get(keyedStore.getKey());
                // Throws NullPointerException when no configuration was registered under this
                // store's key.
                obj2.getClass();
                OneArgFunction configure = (OneArgFunction) obj2;
                // Order matters here. The configuration becomes a prepared instance, the instance
                // is attached to the client, and only then is it recorded in the installed map
                // under the same key.
                Object prepared = keyedStore.subscribe(configure);
                keyedStore.put(prepared, apiClient2);
                installedPlugins.put(keyedStore.getKey(), prepared);
                return unit;
            case 13:
                ApiClient apiClient3 = (ApiClient) obj;
                // Only a non-null failure marks the client state FAILED; a null argument leaves
                // the state unchanged.
                if (((Throwable) p0) != null) {
                    apiClient3.state.update(AppUtils.FAILED);
                }
                return unit;
            case 14:
                EngineRequestJob requestJob = (EngineRequestJob) obj;
                Throwable th2 = (Throwable) p0;
                ErrorPolicy errorPolicy = EngineDefaults.ERROR_POLICY;
                // A failed engine job reports the error and cancels the request with a wrapped
                // Engine failed exception carrying the cause. A normal completion reports that and
                // completes the request.
                if (th2 != null) {
                    errorPolicy.report("Cancelling request because engine Job failed with error: " + th2);
                    requestJob.cancel(ExceptionFactory.create("Engine failed", th2));
                } else {
                    errorPolicy.report("Cancelling request because engine Job completed");
                    requestJob.complete();
                }
                return unit;
            case 15:
                ((Disposable2) obj).dispose();
                return unit;
            case 16:
                ((CancellableHandle) ((ChildHandle) obj)).cancel(null);
                return unit;
            case 17:
                return ImageTakerFragment.invokeRequestPermissions((ImageTakerFragment) obj, (String) p0);
            case 20:
                BillDetailsAdapter billDetailsAdapter = (BillDetailsAdapter) obj;
                BillPaymentBinding billPayment = (BillPaymentBinding) p0;
                // The pending countdown is first finished by hand, so its finish logic runs now.
                // It is then cancelled so no later tick fires, and cleared so a repeat call finds
                // null and skips both steps.
                BillCountDownTimer countDownBinder = billDetailsAdapter.extraBinder;
                if (countDownBinder != null) {
                    countDownBinder.onFinish();
                }
                CountDownTimer skipLastChecker = billDetailsAdapter.extraBinder;
                if (skipLastChecker != null) {
                    skipLastChecker.cancel();
                }
                billDetailsAdapter.extraBinder = null;
                ViewVisibility.setVisible(billPayment.lastTimeToPayLayout.tvBillPaymentLastTimeToPayNotification, true);

                ViewVisibility.setVisible(billPayment.tvBillNotificationDebt, false);

                return unit;
            case 21:
                ValidityCallback validityCallback = (ValidityCallback) obj;
                // Reports true only for a string of exactly 11 characters, so twelve characters
                // gives false.
                validityCallback.invoke(Boolean.valueOf(((String) p0).length() == 11));
                return unit;
            case 24:
                return InsuranceFragment.onInsuranceWebViewReady((InsuranceFragment) obj, (WebView) p0);
            case 25:
                return InsuranceFragment.loadInsuranceUrl((WebView) obj, (AppConfig) p0);
            case 26:
                return KahrobaPaymentFragment.onTimerTick((KahrobaPaymentFragment) obj, (Long) p0);
            case 27:
                return KahrobaPinManagementFragment.openChangePinScreen((KahrobaPinManagementFragment) obj, p0);
            case 28:
                return ((PageCallback) obj).onPage((Integer) p0);
            // Catches every kind not listed above, including 18, 19, 22, 23 and any value past 28.
            // All of these need a target of this fragment type and an Integer argument.
            default:
                return MessagesFragment.loadNextPageIfNeeded((MessagesFragment) obj, (Integer) p0);
        }
    }

    /**
     * Fixes kind 13 with the client as target, so invoke treats its argument as a completion
     * throwable and marks the client failed when it is non-null.
     */
    public CallbackAdapter2(ApiClient apiClient,
                            HttpResponseWrapper clientCallId) {
        this.kind = 13;
        this.target = apiClient;
    }
}
