package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * How one endpoint call reports back: onStart gets the answer's Parameters, onEnd a failure and
 * onCancel each change of the call's state. enabled lets the client's common status handle the
 * failures too (error sheets, logout); animated lets it show the waiter. The accessors below are
 * the other names callers use for the same settings.
 */
public final class CallbackOptions<T> {
    public boolean enabled = true;
    public boolean animated = true;
    public Function1<? super T, Unit> onStart = value -> Unit.INSTANCE;
    public Function1<? super ApiFailure, Unit> onEnd = value -> Unit.INSTANCE;
    public Function1<? super CallingState, Unit> onCancel = value -> Unit.INSTANCE;
    /** False sends failures whose retry does nothing. */
    public boolean allowRetry = true;
    /** False keeps the waiter up after a successful call, for a call that follows. */
    public boolean autoDismiss = true;
    public boolean cancelable = true;
    public boolean otpFlow = false;
    /** The call needs the signed-in session; the client sends the session with every call. */
    public boolean isAuthNeeded = true;
    /** False asks for a fresh answer; the client keeps no cache, so every answer is fresh. */
    public boolean useCache = true;

    public final void setOnEnd(Function1<? super ApiFailure, Unit> block) {
        this.onEnd = block;
    }

    public final void onEnd(Function1<? super ApiFailure, Unit> block) { this.onEnd = block; }
    public final void onFailure(Function1<? super ApiFailure, Unit> block) { this.onEnd = block; }
    public final void failure(Function1<? super ApiFailure, Unit> block) { this.onEnd = block; }
    public final void onSuccess(Function1<? super T, Unit> block) { this.onStart = block; }
    public final void onResponse(Function1<? super T, Unit> block) { this.onStart = block; }
    public final void success(Function1<? super T, Unit> block) { this.onStart = block; }
    public final void enableLoading(boolean value) { this.animated = value; }
    public final void enableAutoDismiss(boolean value) { this.autoDismiss = value; }

    public final Function1<? super T, Unit> getOnSuccess() { return onStart; }
    public final void setOnSuccess(Function1<? super T, Unit> block) { this.onStart = block; }
    public final Function1<? super T, Unit> getSuccess() { return onStart; }
    public final void setSuccess(Function1<? super T, Unit> block) { this.onStart = block; }
    public final Function1<? super T, Unit> getSuccessCallback() { return onStart; }
    public final void setSuccessCallback(Function1<? super T, Unit> block) { this.onStart = block; }
    public final Function1<? super ApiFailure, Unit> getOnFailure() { return onEnd; }
    public final void setOnFailure(Function1<? super ApiFailure, Unit> block) { this.onEnd = block; }
    public final Function1<? super ApiFailure, Unit> getFailure() { return onEnd; }
    public final void setFailure(Function1<? super ApiFailure, Unit> block) { this.onEnd = block; }
    public final Function1<? super ApiFailure, Unit> getFailureCallback() { return onEnd; }
    public final void setFailureCallback(Function1<? super ApiFailure, Unit> block) { this.onEnd = block; }

    public final boolean getUseCommonFailureCallback() { return enabled; }
    public final void setUseCommonFailureCallback(boolean value) { this.enabled = value; }
    public final boolean getUseDefaultFailureHandler() { return enabled; }
    public final void setUseDefaultFailureHandler(boolean value) { this.enabled = value; }
    public final boolean getCommonFailureEnabled() { return enabled; }
    public final void setCommonFailureEnabled(boolean value) { this.enabled = value; }
    public final boolean getAutoErrorHandling() { return enabled; }
    public final void setAutoErrorHandling(boolean value) { this.enabled = value; }
    public final boolean getShowErrorDialog() { return enabled; }
    public final void setShowErrorDialog(boolean value) { this.enabled = value; }
    public final boolean getShowError() { return enabled; }
    public final void setShowError(boolean value) { this.enabled = value; }
    public final boolean getShowFailureDialog() { return enabled; }
    public final void setShowFailureDialog(boolean value) { this.enabled = value; }
    public final boolean getShowLoading() { return animated; }
    public final void setShowLoading(boolean value) { this.animated = value; }
    public final boolean getShowProgress() { return animated; }
    public final void setShowProgress(boolean value) { this.animated = value; }
    public final boolean getHandleLoading() { return animated; }
    public final void setHandleLoading(boolean value) { this.animated = value; }
    public final boolean getHandleFailure() { return enabled; }
    public final void setHandleFailure(boolean value) { this.enabled = value; }
    public final boolean getReportProgress() { return animated; }
    public final void setReportProgress(boolean value) { this.animated = value; }
    public final boolean getSilentCall() { return !animated; }
    public final void setSilentCall(boolean value) { this.animated = !value; }
}
