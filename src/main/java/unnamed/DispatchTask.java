/*
 * Runs one of many small jobs chosen by taskType, each reading the shared target and payload
 * fields as the types that branch expects. The jobs include delivering a finished future's value
 * or failure to a callback, showing an overflow menu popup, helping with activity recreation,
 * forwarding call and stream events to delegates, resolving a host name with proxy detection,
 * running a staged device integrity check and reporting it to an activity, updating or shutting
 * down a subchannel, reacting to a failed transport, and draining a dispatcher's task queue. A
 * constructor fixes the type, target and payload. The caller must pair them correctly, since every
 * branch casts without checking. Only drainQueue replaces the payload after construction, and
 * toString gives its own text for types 0 and 23.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.measurement.internal.zzov;

import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    /**
     * The object the task acts on; its runtime type depends on taskType and is only checked by the
     * casts in run.
     */
    public final Object target;
    /**
     * Left non-final because drainQueue replaces it with each task it takes from the dispatcher
     * queue; every other branch only reads it.
     */
    public Object payload;
    /**
     * Selects the branch in run and toString; any value outside 0 to 28 falls to the default
     * branch, which expects a ResolverListener target and a ResolvedAddresses payload.
     */
    public final int taskType;

    /**
     * Fixes type 20, the DNS resolution job; only the listener payload is null-checked, and the
     * target is stored as given.
     */
    public DispatchTask(DnsResolver target, PairInputUtils payload) {
        this.taskType = 20;
        this.target = target;
        DelayUtils.checkNotNull(payload, "savedListener");
        this.payload = payload;
    }

    // Runs queued tasks one after another; after 16 in a row it hands itself back to the dispatcher.
    private void drainQueue() {
        // Counts tasks fetched after the first. Trace: the first task runs, each fetch adds one,
        // and when the sixteenth fetch makes it 16, sixteen tasks have run and the fetched one
        // waits in payload.
        int drained = 0;
        try {
            while (true) {
                // Each task's failure is caught on its own and passed to handleException, so one
                // failing task does not stop the tasks queued after it.
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable throwable) {
                    ViewVisibility.handleException(Dispatchers.emptyContext, throwable);
                }

                Runnable next = ((CoroutineDispatcher) this.target).nextTask();
                // An empty queue ends the drain normally; runningWorkers is only decremented on
                // the exception path below.
                if (next == null) {
                    return;
                }

                // Storing the fetched task in payload lets both the next loop pass and a
                // re-dispatched run() pick it up.
                this.payload = next;
                drained++;
                if (drained < 16) {
                    continue;
                }

                boolean dispatched;
                CoroutineDispatcher dispatcherTarget = (CoroutineDispatcher) this.target;
                Executor dispatcher = dispatcherTarget.dispatcher;
                try {
                    // A failure inside isDispatchNeeded is wrapped with the dispatcher and target,
                    // and then reaches the outer catch like any other escaping error.
                    dispatched = dispatcher.isDispatchNeeded(dispatcherTarget);
                } catch (Throwable throwable) {
                    throw new DispatchException(throwable, dispatcher, dispatcherTarget);
                }

                // When no dispatch is needed the loop keeps draining on this thread; drained stays
                // at 16 or more, so the check repeats after every further task.
                if (dispatched) {
                    CoroutineDispatcher current = (CoroutineDispatcher) this.target;
                    // Hands this same task back to the dispatcher; its later run() comes back to
                    // type 28 and starts by running the task already stored in payload.
                    PinInputUtils.safeDispatch(current.dispatcher, current, this);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Anything escaping the loop, whether from nextTask, the wrapped dispatch check or
            // safeDispatch, first lowers the running worker count under workerLock and is then
            // rethrown.
            CoroutineDispatcher dispatcherTarget = (CoroutineDispatcher) this.target;
            synchronized (dispatcherTarget.workerLock) {
                CoroutineDispatcher.runningWorkers.decrementAndGet(dispatcherTarget);
            }
            throw throwable;
        }
    }

    @Override
    public void run() {
        switch (this.taskType) {
                    case 0: {
                // Type 0 reads the payload future through TypeFactory.getDone and reports exactly
                // one of onSuccess or onFailure to the target.
                ForwardingFuture forwardingFuture = (ForwardingFuture) this.target;

                        Object value;
                        try {
                            value = TypeFactory.getDone((Future) this.payload);
                        } catch (ExecutionException executionException) {
                            Throwable cause = executionException.getCause();
                            // An ExecutionException is unwrapped to its cause; when it has no
                            // cause, the wrapper itself is reported so onFailure never receives
                            // null.
                            if (cause == null) {
                                forwardingFuture.onFailure(executionException);
                                return;
                            } else {
                                forwardingFuture.onFailure(cause);
                                return;
                            }
                        } catch (RuntimeException | Error failure) {
                            // Runtime exceptions and errors thrown by getDone are reported as the
                            // failure itself, without unwrapping.
                            forwardingFuture.onFailure(failure);
                            return;
                        }
                        forwardingFuture.onSuccess(value);
                        return;
                    }

                    case 1: {
                        // Type 1 opens the overflow popup held in payload for the menu presenter
                        // held in target.
                        OverflowPopup popup = (OverflowPopup) this.payload;
                MenuPresenter presenter = (MenuPresenter) this.target;
                        MenuModel menu = presenter.menu;
                        if (menu != null) {
                            MenuCallback callback = menu.callback;
                            if (callback != null) {
                                // The menu's callback, when both exist, is told of the mode change
                                // before the popup is touched.
                                callback.onModeChange(menu);
                            }
                        }
                        View view = (View) presenter.menuView;
                        // Nothing is shown or stored unless the menu view is attached to a window,
                        // which getWindowToken shows by returning non-null.
                        if (view != null && view.getWindowToken() != null) {
                            if (!popup.isShowing()) {
                                // A popup that is not showing and has no anchor is neither shown
                                // nor stored as the presenter's overflow popup.
                                if (popup.anchor != null) {
                                    popup.show(0, 0, false, false);
                                    presenter.overflowPopup = popup;
                                }
                            } else {
                                presenter.overflowPopup = popup;
                            }
                        }
                        // pendingOpen is cleared on every path, including when the view was
                        // detached, so the presenter no longer holds this pending request.
                        presenter.pendingOpen = null;
                        return;
                    }

                    case 2: {
                        RecreationCallbacks callbacks = (RecreationCallbacks) this.payload;
                // Type 2 records the target object as the callbacks' current token.
                callbacks.currentToken = this.target;
                return;
                    }

                case 3: {
                RecreationCallbacks callbacks = (RecreationCallbacks) this.target;
                Application application = (Application) this.payload;
                // Type 3 removes the callbacks in target from the Application in payload.
                application.unregisterActivityLifecycleCallbacks(callbacks);
                        return;
                }

                        case 4: {
                Object token = this.target;
                Object activityThread = this.payload;
                        try {
                    // Type 4 stops an activity through a reflective call on the payload object,
                    // passing the target token and false; the variant that takes a reason string
                    // is preferred when it was found, otherwise the shorter stop method is used.
                    Method method = RecreationHelper.stopWithReason;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.stop.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e1) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown; subclasses, other messages and
                    // every non-runtime throwable are swallowed.
                    if (e1.getClass() == RuntimeException.class && e1.getMessage() != null && e1.getMessage().startsWith("Unable to stop")) {
                        throw e1;
                    }
                    return;
                } catch (Throwable th) {
                    return;
                }
                return;
                        }

                        case 5: {
                VariantDelegate variantDelegate = (VariantDelegate) this.payload;
                Typeface typeface = (Typeface) this.target;
                        // Type 5 passes the typeface in target to the delegate's listener,
                        // skipping quietly when no listener is set.
                        MessagingLog messagingLog = (MessagingLog) variantDelegate.listener;
                if (messagingLog != null) {
                            messagingLog.onTypeface(typeface);
                        }
                        return;
                        }

                        case 6:
                try {
                    // Type 6 copies the payload future's outcome into the target's completer when
                    // one is set: a value completes it, cancellation cancels the target without
                    // interrupting, and an execution failure fails it with the cause.
                    Object obj = TypeFactory.getResult((ObservableFuture) this.payload);
                    CaptureCompleter completer = ((CompleterFuture) this.target).completer;
                    if (completer != null) {
                        completer.complete(obj);
                    }
                } catch (CancellationException cancelled) {
                    ((CompleterFuture) this.target).cancel(false);
                } catch (ExecutionException failure) {
                    Throwable cause = failure.getCause();
                    CaptureCompleter completer = ((CompleterFuture) this.target).completer;
                    if (completer != null) {
                        completer.fail(cause);
                    }
                        } finally {
                    ((CompleterFuture) this.target).source = null;
                        }
                return;

                        case 7:
                ((CallStream) this.target).close(ResolvedAddresses.FAILED.withDescription(((StringBuilder) this.payload).toString()), true);
                        return;

                        case 8: {
                MessagingLog listener = ((CallStream) this.target).listener;
                ResolvedAddresses status = (ResolvedAddresses) this.payload;
                // Type 8 hands the payload status's code and description to the stream's listener
                // as its close event.
                listener.onClose(status.code, status.description);
                        return;
                        }

                        case 9:
                ((CallStream) this.target).listener.onHeaders((Headers) this.payload);
                        return;

                        case 10:
                ((MessageForwarder) this.target).delegate.onMessages((MessageSource) this.payload);
                        return;

                        case 11:
                        ((MessageForwarder) this.target).delegate.onMessage(this.payload);
                        return;

                        case 12:
                // Type 12 only verifies, through DelayUtils.checkState and the given message, that
                // the owning channel's shutdown flag is already set; it changes no state.
                DelayUtils.checkState("Channel must have been shut down", ((ManagedChannel) ((ShutdownCheck) this.target).owner.channel).shutdownFlag.get());
                        return;

                        case 13:
                ((StreamForwarder) this.target).delegate.onStorage((ContentStorage) this.payload);
                        return;

                        case 14:
                ((StreamForwarder) this.target).delegate.onEncoding((MessageEncoding) this.payload);
                        return;

                        case 15:
                ((StreamForwarder) this.target).delegate.onEvent((StreamEvent) this.payload);
                        return;

                        case 16:
                ((StreamForwarder) this.target).delegate.onUpdate((StreamUpdate) this.payload);
                        return;

                        case 17:
                ((StreamForwarder) this.target).delegate.onStatus((ResolvedAddresses) this.payload);
                        return;

                        case 18:
                ((ResponseCallback) ((CallbackHolder) this.target).callback).onValue((ValueHolder) this.payload);
                        return;

                        case 19:
                ((ResponseCallback) ((CallbackHolder) this.target).callback).onSource((MessageSource) this.payload);
                        return;

                        case 20: {
                // Type 20 resolves the resolver's host and reports either a result or an error to
                // the listener in payload, then posts a completion task.
                PairInputUtils pairInputUtils = (PairInputUtils) this.payload;
                DnsResolver resolver = (DnsResolver) this.target;
                String str = resolver.host;
                SerialExecutor2 executor = resolver.executor;
                Logger logger = DnsResolver.logger;
                // The level check avoids building the log string when FINER logging is off.
                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("Attempting DNS resolution of " + str);
                }
                // aux stays null on the proxy path and when an exception is thrown before
                // resolveAll returns; the finally block relies on this.
                ValueSlots aux = null;
                        try {
                    // An unresolved socket address lets the proxy detector see the host name and
                    // port without a lookup being made here.
                    InetSocketAddress sa = InetSocketAddress.createUnresolved(str, resolver.port);
                    ProxiedAddress addressList = resolver.proxyDetector.detect(sa);
                    AddressGroup proxiedAddr = addressList != null ? new AddressGroup(addressList) : null;

                    List servers;
                    ConfigResult config;
                            if (proxiedAddr != null) {
                        if (logger.isLoggable(Level.FINER)) {
                            logger.finer("Using proxy address " + proxiedAddr);
                        }
                        // A proxy replaces DNS entirely: the result is one group for the proxied
                        // address and carries no service config.
                        servers = Collections.singletonList(proxiedAddr);
                        config = null;
                    } else {
                                aux = resolver.resolveAll();
                                    ResolvedAddresses resError = (ResolvedAddresses) aux.first;
                                    // The first slot of resolveAll's result holds an error status;
                                    // when set, the error is reported and no result is sent, while
                                    // the finally block still runs.
                                    if (resError != null) {
                                pairInputUtils.onError(resError);
                                return;
                                    }
                                servers = (List) aux.second;
                                // A missing server list is reported as an empty list rather than
                                // null.
                                if (servers == null) {
                                    servers = Collections.emptyList();
                                        }
                                config = (ConfigResult) aux.third;
                            }
                    pairInputUtils.onResult(new ResolutionOutcome(servers, AttributeSet.EMPTY, config));
                        } catch (IOException t2) {
                    // I/O failures from proxy detection or resolution become an UNAVAILABLE status
                    // naming the host, with the exception attached as its cause.
                    pairInputUtils.onError(ResolvedAddresses.UNAVAILABLE.withDescription("Unable to resolve host " + str).withCause(t2));
                } finally {
                    // succeeded is true only when resolveAll ran and reported no error; the proxy
                    // path and the IOException path both give false. The ResolutionDone task is
                    // posted on the resolver's executor on every path, including the early error
                    // return.
                    boolean succeeded = aux != null && aux.first == null;
                        executor.execute(new ResolutionDone(this, succeeded, 0));
                }
                        return;
                        }

                        case 21: {
                // Type 21 runs up to four stages of checks against the device; each later stage
                // runs only when the stages before it found nothing, and the outcome goes to the
                // activity in payload.
                DeviceIntegrityChecker rootDetection = (DeviceIntegrityChecker) this.target;
                Context ctx = rootDetection.context;
                // score is only used by the system property stage further down.
                int score = 0;

                String product = Build.PRODUCT;
                String manufacturer = Build.MANUFACTURER;
                String brand = Build.BRAND;
                String device = Build.DEVICE;
                String model = Build.MODEL;
                String hardware = Build.HARDWARE;
                        // The first stage compares build properties such as fingerprint, model,
                        // manufacturer, hardware, product, board, bootloader and serial against
                        // decoded marker strings, with some comparisons made case-insensitive
                        // through toLowerCase.
                        boolean isBuildVulnerable = Build.FINGERPRINT.startsWith(MessagingLog.decode("", "")) || model.contains(MessagingLog.decode("", ""))
                                || model.toLowerCase().contains(MessagingLog.decode("", "")) || model.contains(MessagingLog.decode("", ""))
                                || model.contains(MessagingLog.decode("", "")) || manufacturer.contains(MessagingLog.decode("", ""))
                                || hardware.equals(MessagingLog.decode("", "")) || hardware.equals(MessagingLog.decode("", "")) || product.equals(MessagingLog.decode("", ""))
                                || product.equals(MessagingLog.decode("", "")) || product.equals(MessagingLog.decode("", "")) || product.equals(MessagingLog.decode("", ""))
                                || Build.BOARD.toLowerCase().contains(MessagingLog.decode("", "")) || Build.BOOTLOADER.toLowerCase().contains(MessagingLog.decode("", ""))
                                || hardware.toLowerCase().contains(MessagingLog.decode("", "")) || product.toLowerCase().contains(MessagingLog.decode("", ""))
                                || Build.SERIAL.toLowerCase().contains(MessagingLog.decode("", ""));

                        boolean isVulnerable;
                        // A second group, a brand and device prefix pair or one more product
                        // match, is checked only when the first group found nothing; either group
                        // being true marks the device.
                        if (!isBuildVulnerable && !(isBuildVulnerable = (isBuildVulnerable | ((brand.startsWith(MessagingLog.decode("", "")) && device.startsWith(MessagingLog.decode("", ""))) ||
                                MessagingLog.decode("", "").equals(product))))) {
                    isVulnerable = false;
                        } else {
                            isVulnerable = true;
                        }

                    if (!isVulnerable) {
                            // The permission result is discarded here; the call does not gate
                            // anything that follows.
                            BuildersKt.checkPermission(ctx, "android.permission.READ_PHONE_STATE");

                            boolean fileFlag = false;

                            // Any match from the three marker lists sets the flag and skips the
                            // file, command and property checks.
                            if (DeviceIntegrityChecker.matchesAny(DeviceIntegrityChecker.primaryMarkers)
                                    || DeviceIntegrityChecker.matchesAny(DeviceIntegrityChecker.secondaryMarkers)
                                    || DeviceIntegrityChecker.matchesAny(DeviceIntegrityChecker.tertiaryMarkers)) {
                                fileFlag = true;
                            } else {
                            File[] files = {new File(MessagingLog.decode("", "")), new File(MessagingLog.decode("", ""))};

                            // Two files are checked, and only those that exist and are readable
                            // are opened; the first 1024 bytes read are searched for the first
                            // driver marker, and the first match stops the loop.
                            for (int s = 0; s < 2; s++) {
                                File file = files[s];

                                if (file.exists() && file.canRead()) {
                                    byte[] buffer = new byte[1024];

                                    try {
                                        InputStream inputStream = new FileInputStream(file);
                                        // A single read is made, so only what that call returns is
                                        // searched; the rest of the buffer stays zero-filled. A
                                        // read failure is printed and the unread buffer is still
                                        // searched.
                                        inputStream.read(buffer);
                                        inputStream.close();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    String marker = DeviceIntegrityChecker.driverMarkers[0];
                                    if (new String(buffer).contains(marker != null ? MessagingLog.decode(marker, "") : "")) {
                                        fileFlag = true;
                                        break;
                                    }
                                }
                            }

                            if (!fileFlag) {
                              // The network gate markers are checked before any command is run.
                              if (DeviceIntegrityChecker.matchesAny(DeviceIntegrityChecker.networkGateMarkers)) {
                                fileFlag = true;
                              } else {
                                // The command runs only when checkPermission returns 0, which is
                                // PackageManager.PERMISSION_GRANTED; it runs in a fixed working
                                // directory with its error output merged into standard output.
                                if (BuildersKt.checkPermission(ctx, "android.permission.INTERNET") == 0) {
                                    String[] commands = {MessagingLog.decode("", "")};

                                    StringBuilder out = new StringBuilder();

                                    try {
                                        ProcessBuilder processBuilder = new ProcessBuilder(commands);

                                        processBuilder.directory(new File(MessagingLog.decode("", "")));

                                        processBuilder.redirectErrorStream(true);

                                        InputStream inputStream = processBuilder.start().getInputStream();

                                        byte[] bytes = new byte[1024];

                                        while (inputStream.read(bytes) != -1) {
                                            out.append(new String(bytes));
                                        }

                                        inputStream.close();
                                    } catch (Exception censored) {
                                    }

                                    String result = out.toString();
                                    if (!TextUtils.isEmpty(result)) {
                                        for (String currentMount : result.split("\n")) {
                                            // A line counts only when it contains one of three
                                            // markers and also a fourth one; the first matching
                                            // line sets the flag.
                                            if ((currentMount.contains(MessagingLog.decode("", "")) || currentMount.contains(MessagingLog.decode("", "")) || currentMount.contains(MessagingLog.decode("", "")))
                                                    && currentMount.contains(MessagingLog.decode("", ""))) {
                                                fileFlag = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (!fileFlag) {
                                PropertyCheck[] checkSystemProperties = DeviceIntegrityChecker.propertyChecks;
                                score = 0;

                                // Exactly fifteen entries of propertyChecks are read, so that
                                // array must hold at least fifteen.
                                for (int r = 0; r < 15; r++) {
                                    PropertyCheck check = checkSystemProperties[r];

                                    String key = MessagingLog.decode(check.key, "");

                                    String propName = null;
                                    try {
                                        // Each property is read through a class loaded by decoded
                                        // name from the context's class loader, by calling its
                                        // static get(String) method reflectively; any failure
                                        // leaves the value null, and a null value scores nothing.
                                        Class clazz = ctx.getClassLoader().loadClass(MessagingLog.decode("", ""));
                                        Method getMethod = clazz.getMethod("get", String.class);
                                        Object invoke = getMethod.invoke(clazz, key);
                                        propName = (String) invoke;
                                    } catch (Exception ignored) {
                                    }

                                    String expected = check.expected;
                                    // A check with no expected text scores when the property has
                                    // any value; otherwise the value must contain the decoded
                                    // expected text. Example: six checks scoring out of fifteen
                                    // gives 6.
                                    if (expected == null && propName != null) {
                                        score++;
                                    }
                                    if (expected != null && propName != null && propName.contains(MessagingLog.decode(expected, ""))) {
                                        score++;
                                    }
                                }

                                // A score of at least 5 flags the device only if the property gate
                                // markers also match.
                                if (score >= 5 && DeviceIntegrityChecker.matchesAny(DeviceIntegrityChecker.propertyGateMarkers)) {
                                    fileFlag = true;
                                }
                                }
                              }
                            }
                            }

                            isVulnerable = fileFlag;
                        }

                    if (!isVulnerable) {
                            // The package stage runs only when every earlier stage found nothing;
                            // an empty package list leaves the result false.
                            boolean root = false;
                            ArrayList packageNames = rootDetection.packageNames;
                    if (!packageNames.isEmpty()) {
                        PackageManager packageManager = ctx.getPackageManager();
                        for (Object packageName : packageNames) {
                            Intent launchIntent = packageManager.getLaunchIntentForPackage((String) packageName);

                            // A package counts when it has a launch intent that resolves to at
                            // least one activity; 65536 is PackageManager.MATCH_DEFAULT_ONLY.
                            if (launchIntent != null && !packageManager.queryIntentActivities(launchIntent, 65536).isEmpty()) {
                                root = true;
                                break;
                            }
                        }
                    }
                    isVulnerable = root;
                }

                    CheckRequest request = (CheckRequest) this.payload;
                BaseActivity baseActivity = (BaseActivity) request.activity;
                        int checkNumber = request.requestCode;
                // The outcome is returned to the activity together with the request code from
                // payload, so the activity can match it to its request.
                BaseActivity.onIntegrityCheckResult(baseActivity, checkNumber, isVulnerable);
                        return;
                        }

                        case 22: {
                // Type 22 must run on the main thread; it marks the frame as drawn and the tracker
                // as finished, then removes the payload draw listener from the target's view and
                // clears the tracker's pending entries.
                FrameState frameState = FrameState.getInstance();
                ThreadChecks.assertMainThread();
                frameState.drawn.set(true);
                ((DrawWatcher) this.target).tracker.finished = true;
                View view = ((DrawWatcher) this.target).view;
                DrawWatcher drawWatcher = (DrawWatcher) this.payload;
                view.getViewTreeObserver().removeOnDrawListener(drawWatcher);
                ((DrawWatcher) this.target).tracker.pending.clear();
                return;
                        }

                        case 23: {
                // Type 23 checks that the registration future completed; an execution failure is
                // reported by its cause, while runtime exceptions and errors are reported as they
                // are.
                TriggerCallback callback = (TriggerCallback) this.target;
                ObservableFuture future = (ObservableFuture) this.payload;

                        try {
                    DatePickerUtils.getDone(future);
                } catch (ExecutionException failure) {
                    callback.onFailure(failure.getCause());
                    return;
                } catch (RuntimeException | Error failure) {
                    callback.onFailure(failure);
                    return;
                }
                        TriggerService service = (TriggerService) callback.service;
                // On success the service starts work, the callback is told of the registration,
                // registering is cleared and attempts returns to 1 before the next item is
                // processed.
                service.beginWork();
                    callback.onRegistered();
                            service.registering = false;
                    service.attempts = 1;
                            EventLog eventLog = ((ServiceHost) service.host).eventLog;
                    // The event log is made ready before the verbose message is written.
                    ServiceHost.ensureReady(eventLog);
                    eventLog.verbose.log(((zzov) callback.trigger).a, "Successfully registered trigger URI");
                            service.processNext();
                        return;
                        }

                        case 24:

                // When strictNetwork is set, this thread's StrictMode policy is replaced with one
                // that kills the process on network access; the policy stays on the thread after
                // this task ends.
                if (((PolicyFlags) this.target).strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                try {
                    // Any throwable from the payload task is swallowed, so it never reaches the
                    // executor running this task.
                    Runnable runnable5 = (Runnable) this.payload;
                    runnable5.run();
                } catch (Throwable throwable3) {
                        }

                        return;
                        case 25: {
                // Type 25 installs a new address list on the subchannel in target while keeping
                // its current connection when the address it uses is still listed.
                List servers = (List) this.payload;
                AddressCursor cursor = ((Subchannel) this.target).addressCursor;
                // The current address must be captured before the groups are replaced, because
                // reset moves the cursor; the cursor is assumed to point at a valid group and
                // position.
                SocketAddress curAddress = (SocketAddress) ((AddressGroup) cursor.groups.get(cursor.group)).addresses.get(cursor.position);

                AddressCursor listUpdater = ((Subchannel) this.target).addressCursor;
                listUpdater.groups = servers;
                listUpdater.reset();

                ((Subchannel) this.target).addressGroups = servers;
                TransportWrapper savedTransport = null;
                // Only READY and CONNECTING subchannels have a current address worth keeping;
                // other states simply start from the new list's first address.
                if (((Subchannel) this.target).currentState.state == ConnectivityState.READY || ((Subchannel) this.target).currentState.state == ConnectivityState.CONNECTING) {
                    AddressCursor updater = ((Subchannel) this.target).addressCursor;
                    boolean found = false;
                    for (int i11 = 0; i11 < updater.groups.size(); i11++) {
                        // The first group containing the old address wins, and the cursor is moved
                        // to it so that the live connection matches the cursor.
                        int resIpIndex = ((AddressGroup) updater.groups.get(i11)).addresses.indexOf(curAddress);
                        if (resIpIndex != -1) {
                            updater.group = i11;
                            updater.position = resIpIndex;
                            found = true;
                            break;
                        }

                    }

                    // If the address is gone, a READY subchannel sets its active transport aside
                    // and goes IDLE, while a CONNECTING one shuts down its pending transport and
                    // starts over from the first new address.
                    if (!found) {
                    if (((Subchannel) this.target).currentState.state == ConnectivityState.READY) {
                        savedTransport = ((Subchannel) this.target).activeTransport;
                        ((Subchannel) this.target).activeTransport = null;
                        ((Subchannel) this.target).addressCursor.reset();
                        ((Subchannel) this.target).setState(ConnectivityState.IDLE);
                    } else {
                        ((Subchannel) this.target).pendingTransport.shutdown(ResolvedAddresses.UNAVAILABLE.withDescription("InternalSubchannel closed pending transport due to address change"));
                        ((Subchannel) this.target).pendingTransport = null;
                        ((Subchannel) this.target).addressCursor.reset();
                        ((Subchannel) this.target).startTransport();
                    }
                    }
                }

                // savedTransport is set only on the READY path where the address vanished; a
                // delayed shutdown already pending is carried out at once and cancelled, so only
                // one transport at a time waits to be closed.
                if (savedTransport != null) {
                    Subchannel subchannel = (Subchannel) this.target;
                    if (subchannel.shutdownTask != null) {
                        subchannel.shuttingDownTransport.shutdown(ResolvedAddresses.UNAVAILABLE.withDescription("InternalSubchannel closed transport early due to address change"));
                        ((Subchannel) this.target).shutdownTask.cancel();
                        subchannel = (Subchannel) this.target;
                        subchannel.shutdownTask = null;
                        subchannel.shuttingDownTransport = null;
                    }
                    subchannel.shuttingDownTransport = savedTransport;
                    // The set-aside transport gets five seconds before a TaskRunnable of type 19
                    // is run on the sync context; the handle is kept so the shutdown can be
                    // cancelled or brought forward.
                    subchannel.shutdownTask = subchannel.syncContext.schedule(new TaskRunnable(19, this), 5L, TimeUnit.SECONDS, subchannel.scheduler);
                }

                return;
                        }

                        case 26: {
                        Subchannel subchannel = (Subchannel) this.target;
                // Type 26 shuts the subchannel down with the payload status; it does nothing if
                // the subchannel is already SHUTDOWN.
                if (subchannel.currentState.state != ConnectivityState.SHUTDOWN) {
                    ((Subchannel) this.target).shutdownReason = (ResolvedAddresses) this.payload;
                    // Both transports are captured before their fields are cleared, so they can be
                    // shut down after the state change.
                    ManagedTransport f2 = ((Subchannel) this.target).activeTransport;
                    ManagedTransport f3 = ((Subchannel) this.target).pendingTransport;

                            ((Subchannel) this.target).activeTransport = null;
                    ((Subchannel) this.target).pendingTransport = null;
                    ((Subchannel) this.target).setState(ConnectivityState.SHUTDOWN);
                    ((Subchannel) this.target).addressCursor.reset();

                            // When no transports are left, a SubchannelTask of type 2 is queued on
                            // the sync context.
                            if (((Subchannel) this.target).transports.isEmpty()) {
                        Subchannel emptied = (Subchannel) this.target;
                        emptied.syncContext.execute(new SubchannelTask(emptied, 2));
                    }

                    SerialExecutor2 serialExecutor = ((Subchannel) this.target).syncContext;
                    serialExecutor.checkInContext();
                    ScheduledHandle reconnectTask = ((Subchannel) this.target).reconnectTask;
                    // A pending reconnect is cancelled and the backoff dropped, so a later connect
                    // starts a new backoff sequence.
                    if (reconnectTask != null) {
                        reconnectTask.cancel();
                        ((Subchannel) this.target).reconnectTask = null;
                        ((Subchannel) this.target).backoff = null;
                    }

                    ScheduledHandle shutdownTask = ((Subchannel) this.target).shutdownTask;
                    // A transport waiting for its delayed shutdown is closed now with the same
                    // status, and its task is cancelled.
                    if (shutdownTask != null) {
                        shutdownTask.cancel();
                        ((Subchannel) this.target).shuttingDownTransport.shutdown((ResolvedAddresses) this.payload);
                        ((Subchannel) this.target).shutdownTask = null;
                        ((Subchannel) this.target).shuttingDownTransport = null;
                    }

                    if (f2 != null) {
                        f2.shutdown((ResolvedAddresses) this.payload);
                    }

                    if (f3 != null) {
                        f3.shutdown((ResolvedAddresses) this.payload);
                    }
                }

                return;
                        }

                        case 27: {
                // Type 27 reacts to the failure of the transport in target; nothing happens once
                // the subchannel is SHUTDOWN.
                Subchannel subchannel = (Subchannel) ((GServicesHelper) this.target).subchannel;
                if (subchannel.currentState.state == ConnectivityState.SHUTDOWN) {
                    return;
                }

                TransportWrapper activeTransport = subchannel.activeTransport;

                TransportWrapper failedTransport = (TransportWrapper) ((GServicesHelper) this.target).transport;
                // Losing the active transport sends the subchannel to IDLE with its cursor reset.
                if (activeTransport == failedTransport) {
                    subchannel.activeTransport = null;
                    subchannel.addressCursor.reset();
                    subchannel.setState(ConnectivityState.IDLE);
                } else if (subchannel.pendingTransport == failedTransport) {
                    // A failed pending transport is only valid while CONNECTING; the cursor then
                    // moves to the next address, for example from position 1 of a two-address
                    // group to position 0 of the next group.
                    DelayUtils.checkStateFormat(subchannel.currentState.state == ConnectivityState.CONNECTING, "Expected state is CONNECTING, actual state is %s", subchannel.currentState.state);

                    AddressCursor cursor = subchannel.addressCursor;
                    AddressGroup group = (AddressGroup) cursor.groups.get(cursor.group);
                    if (++cursor.position >= group.addresses.size()) {
                        cursor.group++;
                        cursor.position = 0;
                    }

                            AddressCursor current = subchannel.addressCursor;
                    // While groups remain, a connection to the new cursor address is started.
                    if (current.group < current.groups.size()) {
                        subchannel.startTransport();
                    } else {
                        // With every address tried, the cursor is reset and the subchannel enters
                        // TRANSIENT_FAILURE with the payload status, which must not be OK.
                        subchannel.pendingTransport = null;
                        subchannel.addressCursor.reset();

                        ResolvedAddresses status3 = (ResolvedAddresses) this.payload;
                        subchannel.syncContext.checkInContext();
                        DelayUtils.checkArgument(!status3.isOk(), "The error status must not be OK");

                        subchannel.gotoState(new StateInfo(ConnectivityState.TRANSIENT_FAILURE, status3));
                                BackoffPolicy backoff = subchannel.backoff;
                                // The backoff policy is created on the first failure and kept on
                                // the subchannel, so later failures in the same run use the same
                                // policy object.
                                if (backoff == null) {
                            backoff = BackoffPolicies.create();
                            subchannel.backoff = backoff;
                        }

                        // Time already spent connecting is subtracted from the backoff. Example: a
                        // 1 second backoff after 300 ms of connecting gives a 700 ms delay.
                        long delayNanos2 = backoff.nextBackoffNanos() - subchannel.connectingTimer.elapsedNanos();

                        subchannel.channelLogger.log(2, "TRANSIENT_FAILURE ({0}). Will reconnect after {1} ns", Subchannel.statusSummary(status3), delayNanos2);
                        // At most one reconnect task may be scheduled; the new handle is stored so
                        // shutdown can cancel it.
                        DelayUtils.checkState("previous reconnectTask is not done", subchannel.reconnectTask == null);

                                SerialExecutor2 serialExecutor = subchannel.syncContext;
                        Runnable reconnect = new SubchannelTask(subchannel, 0);
                        ScheduledExecutorService scheduler = subchannel.scheduler;

                                subchannel.reconnectTask = serialExecutor.schedule(reconnect, delayNanos2, TimeUnit.NANOSECONDS, scheduler);
                    }
                }

                return;
                        }

                        case 28:
                drainQueue();
                return;

                        default: {
                // The default branch handles a name resolution failure for the listener's channel.
                ResolverListener resolverListener = (ResolverListener) this.target;
                ResolvedAddresses error2 = (ResolvedAddresses) this.payload;
                Logger logger = ManagedChannel.logger;
                Level warning = Level.WARNING;
                        ManagedChannel channel = resolverListener.channel;
                logger.log(warning, "[{0}] Failed to resolve name. status={1}", new Object[]{channel.logId, error2});

                ConfigHolder configHolder = channel.configSelector;
                // A channel that still holds NO_CONFIG has its config selector updated with null
                // when resolution fails.
                if (configHolder.ref.get() == ManagedChannel.NO_CONFIG) {
                    configHolder.update(null);
                }

                        // resolutionState 3 marks that the failure was already logged, so repeated
                        // failures are logged to the channel logger only once.
                        if (channel.resolutionState != 3) {
                    channel.channelLogger.log(3, "Failed to resolve name: {0}", error2);

                            channel.resolutionState = 3;
                }

                        LbHelper helper = resolverListener.helper;
                // Only the channel's active helper passes the error to its load balancer; a
                // listener whose helper has been replaced does not.
                if (helper == channel.activeHelper) {
                            ((LoadBalancer) helper.balancerHolder.balancer).handleResolutionError(error2);
                        }
                return;
                        }
        }
    }

    @Override
    public String toString() {
            switch (this.taskType) {
                       case 0:
                   // Type 0 prints the class's simple name, a comma and the target future.
                   StringBuilder string = new StringBuilder(DispatchTask.class.getSimpleName());
                           string.append(",").append((ForwardingFuture) this.target);
                   return string.toString();
                       case 23: {
                   // Type 23 links a new slot holding the callback onto the tail of the helper's
                   // chain and moves the tail to it before the helper renders.
                   QrCodeWriter helper = TextWatcherUtils.toStringHelper(this);
                   TriggerCallback sg = (TriggerCallback) this.target;
                   ValueSlots v1 = new ValueSlots('\0', 25);
                   ((ValueSlots) helper.tail).third = v1;
                   helper.tail = v1;
                   v1.second = sg;
                   return helper.toString();
                       }
               default:
                   // Every other type uses Object's default text.
                   return super.toString();
            }
        }

    // Takes the target before the payload; the flag only selects this overload.
    public DispatchTask(int taskType, Object target, Object payload, boolean targetFirst) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Unlike the overload above, this one takes the payload before the target.
     */
    public DispatchTask(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }
}
