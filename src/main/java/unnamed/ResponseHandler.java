/*
 * Holds five untyped public fields whose meaning depends on which constructor or caller filled
 * them, so one class serves as several unrelated objects. With the int constructor given 11, state
 * is a lock, cameras maps CameraId to LifecycleCamera, registry maps each LifecycleKey to its set
 * of CameraIds, and queue is a stack of owners; the bind, register, activate, deactivate, stop and
 * resume methods keep these in step under that lock. As a Retrofit Callback it reads an ApiClient,
 * ArgumentInfo, ContinuationState, ApiCall and TypeToken from the same fields and ends each call
 * in success or apiCall.fail. Other methods reuse the fields for dependency definitions, a
 * single-image capture stage, two config builders, a key-value store that feeds flows, and
 * pass-through forwarding.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Range;
import android.util.Size;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.reflect.TypeToken;

import ir.elrira.ghabzino.ui.fragment.webview.ImageTakerFragment;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseHandler implements Callback, ForwardingListener {
    /**
     * Lock object for every synchronized method in camera mode; the network callbacks cast it to
     * ApiClient, the capture methods to the pending DrawableItem, and putValue to the backing
     * LinkedHashMap.
     */
    public Object state;
    /**
     * In camera mode, a HashMap from CameraId to LifecycleCamera; pendingImageCount reads an
     * ImageReaderHolder here, and the network callbacks read an ArgumentInfo.
     */
    public Object cameras;
    /**
     * In camera mode, a HashMap from LifecycleKey to the Set of CameraIds for that owner;
     * elsewhere a ContinuationState, ConfigState or CaptureProcessor.
     */
    public Object registry;
    /**
     * In camera mode, an ArrayDeque of owners whose head is the one whose cameras run; elsewhere a
     * ServiceRegistry, an ApiCall or a map of flows.
     */
    public Object queue;
    /**
     * Holds the CameraState that bindCameras stores and activateLifecycle reads, or the TypeToken
     * that onResponse uses to map the Parameters field.
     */
    public Object config;

    /**
     * Adds a weak reference to a newly created WeakListener(0) under the holder's sharedId; the
     * holder supplies only that id. The first registration for an id creates its set.
     */
    public static void registerWeakTarget(final WeakListenerHolder listener) {
        final SharedValues sharedValues = ConstraintLayout.getSharedValues();
        final int id = listener.sharedId;
        final WeakListener weakListener = new WeakListener(0);
        final HashMap listeners = sharedValues.mValuesListeners;
        // The map is keyed by the boxed int id, so every holder with the same sharedId shares one
        // set.
        HashSet set = (HashSet) listeners.get(id);
        if (set == null) {
            set = new HashSet<>();
            listeners.put(id, set);
        }
        set.add(new WeakReference<>(weakListener));
    }

    /**
     * forwardStart, forwardGet, forwardSwap, forwardCreate and forwardPut all pass straight
     * through to state, so state must hold a ForwardingDelegate or each call throws
     * ClassCastException.
     */
    @Override
    public void forwardStart(final TaskName taskName, final TaskPayload payload) {
        ((ForwardingDelegate) this.state).forwardStart(taskName, payload);
    }

    @Override
    public ForwardedValue forwardGet(final TaskName taskName) {
        return ((ForwardingDelegate) this.state).forwardGet(taskName);
    }

    @Override
    public void forwardSwap(final TaskName taskName, final TaskDescriptor descriptor, final TaskName taskName2) {
        ((ForwardingDelegate) this.state).forwardSwap(taskName, descriptor, taskName2);
    }

    @Override
    public ForwardingListener forwardCreate(final TaskDescriptor descriptor, final TaskName taskName) {
        return ((ForwardingDelegate) this.state).forwardCreate(descriptor, taskName);
    }


    /**
     * Binds use cases to an already registered camera and starts it at once if its owner is
     * already started; an owner never passed to registerCamera makes this return without binding
     * anything.
     */
    public void bindCameras(final LifecycleCamera lifecycleCamera, final List list, final CameraState config) {
        synchronized (this.state) {
            ColorExtensions.checkArgument(!list.isEmpty());
            // Stored before the owner lookup, so the mode is updated even on the early return
            // below.
            this.config = config;
            final LifecycleOwner owner = lifecycleCamera.getLifecycleOwner();
            final LifecycleKey lifecycleKey = this.findLifecycleKey(owner);
            if (lifecycleKey == null) {
                return;
            }
            final Set set = (Set) ((HashMap) this.registry).get(lifecycleKey);
            final CameraState cameraState = (CameraState) this.config;
            // Unless the stored mode is operatingMode 2, at most one camera per owner may hold use
            // cases, so binding to a second camera of the same owner fails while another still has
            // some.
            if (cameraState == null || cameraState.operatingMode != 2) {
                for (final CameraId cameraId : (Set<CameraId>) set) {
                    final LifecycleCamera lifecycleCamera2 = (LifecycleCamera) ((HashMap) this.cameras).get(cameraId);
                    // Throws NullPointerException if a CameraId in the owner's set has no camera
                    // in the map.
                    lifecycleCamera2.getClass();
                    if (!lifecycleCamera2.equals(lifecycleCamera) && !lifecycleCamera2.getUseCases().isEmpty()) {
                        throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.");
                    }
                }
            }
            // The viewport and effects are prepared before bind, and a CameraBindException from
            // any step surfaces as IllegalArgumentException.
            try {
                lifecycleCamera.cameraConfig.prepareViewPort();
                lifecycleCamera.cameraConfig.prepareEffects();
                lifecycleCamera.bind(list);
            }
            catch (final CameraBindException exception) {
                throw new IllegalArgumentException(exception);
            }
            // Activates only when the owner's lifecycle state sits at or after STARTED in the
            // enum's order.
            if (((LifecycleOwner2) owner.getLifecycle()).currentState.compareTo(LifecycleState2.STARTED) >= 0) {
                this.activateLifecycle(owner);
            }
        }
    }

    /**
     * Each null field appends its property name with a leading space. For example, with cameras
     * and config null the message is "Missing required properties: sharedSurfaces dynamicRange".
     * The object is built only when all five fields are set, and null is returned if Errors.fail
     * returns.
     */
    public final SurfaceOutputConfig buildCaptureConfig() {
        String s = "";
        if (this.state == null) {
            s = " surface";
        }
        String concat = s;
        if (this.cameras == null) {
            concat = s.concat(" sharedSurfaces");
        }
        String concat2 = concat;
        if (this.registry == null) {
            concat2 = concat.concat(" mirrorMode");
        }
        String concat3 = concat2;
        if (this.queue == null) {
            concat3 = concat2.concat(" surfaceGroupId");
        }
        String concat4 = concat3;
        if (this.config == null) {
            concat4 = concat3.concat(" dynamicRange");
        }
        if (concat4.isEmpty()) {
            return new SurfaceOutputConfig((EventDispatch)this.state, (List)this.cameras, (Integer)this.registry, (Integer)this.queue, (CaptureConfig)this.config);
        }
        Errors.fail("Missing required properties:".concat(concat4));
        return null;
    }

    /**
     * Works like buildCaptureConfig, but queue is never checked, so a null ConfigRegistry passes
     * through. With only registry null, the message ends in " expectedFrameRateRange".
     */
    public final StreamConfig buildResolutionConfig() {
        String s = "";
        if (this.state == null) {
            s = " resolution";
        }
        String concat = s;
        if (this.cameras == null) {
            concat = s.concat(" dynamicRange");
        }
        String concat2 = concat;
        if (this.registry == null) {
            concat2 = concat.concat(" expectedFrameRateRange");
        }
        String concat3 = concat2;
        if (this.config == null) {
            concat3 = concat2.concat(" zslDisabled");
        }
        if (concat3.isEmpty()) {
            return new StreamConfig((Size)this.state, (CaptureConfig)this.cameras, (Range)this.registry, (ConfigRegistry)this.queue, (Boolean)this.config);
        }
        Errors.fail("Missing required properties:".concat(concat3));
        return null;
    }

    /**
     * Describes the primary and secondary outputs from each work's stream resolution and the key's
     * crop, rotation and mirroring. It then links the entry's DeferredWork once, on the main
     * thread, through an async transform of its source future.
     */
    public final void linkOutputs(final OutputCollection firstOutputs, final OutputCollection secondOutputs, final DeferredWork firstWork, final DeferredWork secondWork, final Map.Entry entry) {
        final DeferredWork deferredWork = (DeferredWork) entry.getValue();
        final Size firstResolution = firstWork.streamSpec.resolution;
        final Rect firstCrop = ((NodeKey) entry.getKey()).primary.cropRect;
        OutputCollection firstTarget;
        // The output collection is passed only when that work has a transform; otherwise the
        // descriptor carries null.
        if (firstWork.hasTransform) {
            firstTarget = firstOutputs;
        }
        else {
            firstTarget = null;
        }
        final TransformedContent firstContent = new TransformedContent(firstResolution, firstCrop, firstTarget, ((NodeKey) entry.getKey()).primary.rotation, ((NodeKey) entry.getKey()).primary.mirroring);
        final Size secondResolution = secondWork.streamSpec.resolution;
        final Rect secondCrop = ((NodeKey) entry.getKey()).secondary.cropRect;
        OutputCollection secondTarget;
        if (secondWork.hasTransform) {
            secondTarget = secondOutputs;
        }
        else {
            secondTarget = null;
        }
        final TransformedContent secondContent = new TransformedContent(secondResolution, secondCrop, secondTarget, ((NodeKey) entry.getKey()).secondary.rotation, ((NodeKey) entry.getKey()).secondary.mirroring);
        // The format is taken from the primary side only and used for both outputs.
        final int format = ((NodeKey) entry.getKey()).primary.format;
        deferredWork.getClass();
        ExifTagChecker.checkMainThread();
        deferredWork.checkNotClosed();
        // The linked flag is set before the future is chained, so a second call fails even while
        // the first link is still pending.
        ColorExtensions.checkState("Consumer can only be linked once.", !deferredWork.linked);
        deferredWork.linked = true;
        final DeferredSource source = deferredWork.source;
        // DeferredLink runs on the main-thread executor after the source future completes, and the
        // listener below reports through ConfigCallback mode 17.
        final ListenableFuture future = Futures.transformAsync(source.getFuture(), new DeferredLink(deferredWork, source, format, firstContent, secondContent), ThreadContextKt.mainThreadExecutor());
        final ConfigCallback callback = new ConfigCallback(17, this, deferredWork);
        final ScheduledExecutorService service = ThreadContextKt.mainThreadExecutor();
        future.addListener(new DispatchTask(0, future, callback), service);
    }

    /**
     * Creates every instance queued for eager creation, using a scope built from the owner
     * registry's logger and invoker.
     */
    public final void flushPendingDefinitions() throws CreationException {
        final ConfigBase logger = (ConfigBase)this.state;
        logger.getClass();
        final LogLevel2 none = LogLevel2.NONE;
        final LogLevel2 debug = LogLevel2.DEBUG;
        none.compareTo(debug);
        final int flags = StartupTime.flags;
        final long elapsed = System.nanoTime() - StartupTime.originNanos;
        final ServiceRegistry serviceRegistry = (ServiceRegistry)this.queue;
        final ConcurrentHashMap pending = (ConcurrentHashMap) serviceRegistry.eagerInstances;
        // The pending values are copied before the concurrent map is cleared, so the loop runs
        // over its own list, and entries added during creation stay for a later flush.
        final ConfigWrapper2[] wrappers = (ConfigWrapper2[]) pending.values().toArray(new ConfigWrapper2[0]);
        final ArrayList list = ArrayUtils.toArrayList(Arrays.copyOf(wrappers, wrappers.length));
        pending.clear();
        final ResponseHandler owner = (ResponseHandler) serviceRegistry.owner;
        // The scope is built from the ServiceRegistry's owner, not from this object, so the owner
        // must hold a ConfigBase in state and a ConfigState in registry.
        final ConfigState scope = new ConfigState((ConfigBase) owner.state, (Invoker)((ConfigState) owner.registry).invoker, Reflection.factory.getOrCreateKotlinClass(MessagingLog.class), null);
        for (final ConfigWrapper2 wrapper : (ArrayList<ConfigWrapper2>) list) {
            // A CreationException thrown by any wrapper stops the loop; the map is already
            // cleared, so the remaining wrappers are not retried here.
            wrapper.create(scope);
        }
        final long duration = DurationConverter.fromNanos(elapsed);
        final TimeSpanCompanion companion = TimeSpan.COMPANION;
        TimeSpan.toDouble(duration, SpanUnit.MICROSECONDS);
        none.compareTo(debug);
    }

    /**
     * Creates and registers a camera for an owner and camera set that have none yet; the same pair
     * twice fails checkArgument.
     */
    public final LifecycleCamera createCamera(final ImageTakerFragment lifecycleOwner, final CameraConfig cameraConfig) {
        final LifecycleCamera lifecycleCamera;
        synchronized (this.state) {
            final AdapterIdentifier identifier = cameraConfig.adapterIdentifier;
            final CameraId cameraId = new CameraId(lifecycleOwner, identifier);
            ColorExtensions.checkArgument(((HashMap) this.cameras).get(cameraId) == null, "LifecycleCamera already exists for the given LifecycleOwner and set of cameras");
            lifecycleCamera = new LifecycleCamera(lifecycleOwner, cameraConfig);
            // A camera built with no use cases starts suspended.
            if (((ArrayList)cameraConfig.getUseCases()).isEmpty()) {
                lifecycleCamera.suspend();
            }
            // For an owner that is already DESTROYED, the camera is still returned but never
            // registered, so the lifecycle methods will not see it.
            if (((LifecycleOwner2)lifecycleOwner.getLifecycle()).currentState != LifecycleState2.DESTROYED) {
                this.registerCamera(lifecycleCamera);
                return lifecycleCamera;
            }
        }
        return lifecycleCamera;
    }

    /**
     * Returns how many more images the reader can hand out, for example 4 max images with 3
     * acquired gives 1; startCapture needs this to be above 0.
     */
    public final int pendingImageCount() {
        ExifTagChecker.checkMainThread();
        ColorExtensions.checkState("The ImageReader is not initialized.", (ImageReaderHolder) this.cameras != null);
        final ImageReaderHolder holder = (ImageReaderHolder)this.cameras;
        // Read under the holder's lock so acquiredCount and maxImages are taken together.
        synchronized (holder.lock) {
            return holder.imageReader.getMaxImages() - holder.acquiredCount;
        }
    }

    /**
     * Scans the keys linearly and matches on owner equality; returns null for an unregistered
     * owner. The lock is reentrant, so the synchronized callers can call this safely.
     */
    public final LifecycleKey findLifecycleKey(final LifecycleOwner lifecycleOwner) {
        synchronized (this.state) {
            final Iterator iterator = ((HashMap) this.registry).keySet().iterator();
            while (iterator.hasNext()) {
                final LifecycleKey lifecycleKey = (LifecycleKey)iterator.next();
                if (lifecycleOwner.equals(lifecycleKey.owner)) {
                    return lifecycleKey;
                }
            }
            return null;
        }
    }

    /**
     * Runs the cameras delegate's attachSurface first, then records the joined config list under
     * the queue's task name, replacing any earlier record for that name.
     */
    @Override
    public void attachSurface() {
        ((ForwardingDelegate)this.cameras).attachSurface();
        final ForwardingDelegate delegate = (ForwardingDelegate) this.registry;
        final TaskName taskName = (TaskName) this.queue;
        final TaskRecord record = new TaskRecord((TaskEntry) CollectionJoiner.join((ArrayList)this.config));
        ((HashMap) delegate.records).put(taskName, record);
    }

    /**
     * Returns a read-only view backed by the live map, so cameras registered later appear in it.
     */
    public final Collection activeCameras() {
        synchronized (this.state) {
            return Collections.unmodifiableCollection(((HashMap) this.cameras).values());
        }
    }

    /**
     * False for an unknown owner or when none of its cameras has use cases; activateLifecycle uses
     * this as its gate.
     */
    public final boolean hasActiveUseCases(final LifecycleOwner lifecycleOwner) {
        synchronized (this.state) {
            final LifecycleKey lifecycleKey = this.findLifecycleKey(lifecycleOwner);
            if (lifecycleKey == null) {
                return false;
            }
            for (final CameraId cameraId : (Set<CameraId>) ((HashMap) this.registry).get(lifecycleKey)) {
                final LifecycleCamera lifecycleCamera = (LifecycleCamera) ((HashMap) this.cameras).get(cameraId);
                lifecycleCamera.getClass();
                if (!lifecycleCamera.getUseCases().isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Passes straight through to the delegate in state, like the other forward methods.
     */
    @Override
    public void forwardPut(final TaskName taskName, final Object o) {
        ((ForwardingDelegate)this.state).forwardPut(taskName, o);
    }

    /**
     * Collects every DependencyNode reachable from the list, registers each node's definitions in
     * the owner registry's factories, queues its createdAtStart creators for
     * flushPendingDefinitions, and records its scope ids. A key that is already defined fails
     * unless allowOverride is true.
     */
    public void registerDefinitions(final List list, final boolean allowOverride) {
        try {
            final LinkedHashSet set = new LinkedHashSet<>();
            final DependencyGraph pending = new DependencyGraph(new CollectionWrapper(1, list));
            while (!pending.isEmpty()) {
                final DependencyNode node = (DependencyNode) pending.removeLast();
                // The LinkedHashSet both records the visiting order and drops nodes reached twice:
                // if A and B both depend on C, C is added and expanded once.
                if (!set.add(node)) {
                    continue;
                }
                for (final DependencyNode child : (ArrayList<DependencyNode>) node.dependencies) {
                    // Skips children already visited; a child pushed twice before its first visit
                    // is still caught by the add check above.
                    if (!set.contains(child)) {
                        pending.addLast(child);
                    }
                }
            }
            final ServiceRegistry serviceRegistry = (ServiceRegistry) this.queue;
            final ConcurrentHashMap eager = (ConcurrentHashMap) serviceRegistry.eagerInstances;
            for (final DependencyNode node : (LinkedHashSet<DependencyNode>) set) {
                for (final Map.Entry entry : (Set<Map.Entry>) node.definitions.entrySet()) {
                    final String key = (String) entry.getKey();
                    final InstanceCreator value = (InstanceCreator) entry.getValue();
                    final ConfigBase logger = (ConfigBase) ((ResponseHandler) serviceRegistry.owner).state;
                    key.getClass();
                    value.getClass();
                    final ProviderSpec spec = value.definition;
                    final ConcurrentHashMap factories = (ConcurrentHashMap) serviceRegistry.factories;
                    final InstanceCreator existing = (InstanceCreator) factories.get(key);
                    final LogLevel2 none = LogLevel2.NONE;
                    if (existing != null) {
                        // Without override, the first key already present in factories stops
                        // registration with CreationException; nodes handled earlier stay
                        // registered.
                        if (!allowOverride) {
                            throw new CreationException("Already existing definition for " + spec + " at " + key, 0);
                        }
                        spec.toString();
                        logger.getClass();
                        none.compareTo(LogLevel2.WARNING);
                        // Linear search for an eager creator whose definition equals the one being
                        // replaced.
                        final Iterator iterator = eager.values().iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!((ConfigWrapper2) found).definition.equals(spec));
                        if ((ConfigWrapper2) found != null) {
                            // Removal uses spec.hashCode() because eager entries are keyed by
                            // their definition's hash, and equal definitions share a hash code.
                            eager.remove(Integer.valueOf(spec.hashCode()));
                        }
                    }
                    spec.toString();
                    logger.getClass();
                    none.compareTo(LogLevel2.DEBUG);
                    // Put replaces any previous factory for the key, which is what an allowed
                    // override means.
                    factories.put(key, value);
                }
                final Iterator iterator = node.createdAtStart.iterator();
                while (iterator.hasNext()) {
                    final InstanceCreator creator = (ConfigWrapper2) iterator.next();
                    // Eager creators are keyed by definition hash, so a later creator whose
                    // definition has the same hash code replaces the earlier one.
                    eager.put(creator.definition.hashCode(), creator);
                }
            }
            // Scope ids are added only after every node's definitions and eager creators are in
            // place.
            final ConfigState configState = (ConfigState) this.registry;
            configState.getClass();
            for (final DependencyNode node : (LinkedHashSet<DependencyNode>) set) {
                ((Set) configState.definitionSet).addAll(node.scopeIds);
            }
        } catch (Throwable thrown) {
            // Lets the checked CreationException escape although the method declares no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts one captured image for the pending item in state; any image arriving with no pending
     * item, or without a tag for the item's tagKey, is closed here and dropped.
     */
    public final void onImageCaptured(final ImageProxy image) {
        try {
            ExifTagChecker.checkMainThread();
            if ((DrawableItem) this.state == null) {
                Objects.toString(image);
                ExifTagChecker.logDebug("CaptureNode");
                image.close();
                return;
            }
            final CaptureTags captureTags = image.getImageInfo().getTagBundle();
            final String tagKey = ((DrawableItem) this.state).tagKey;
            // A missing tag means the image belongs to a different request.
            if ((Integer) captureTags.tags.get(tagKey) == null) {
                ExifTagChecker.logDebug("CaptureNode");
                image.close();
                return;
            }
            ExifTagChecker.checkMainThread();
            final CaptureProcessor captureProcessor = (CaptureProcessor)this.registry;
            Objects.requireNonNull(captureProcessor);
            final CapturedImageSink sink = captureProcessor.consumer;
            final DrawableItem current = (DrawableItem) this.state;
            // The image goes to the consumer paired with its item, so this method does not close
            // it.
            sink.accept(new CapturedImage(current, image));
            final DrawableItem state = (DrawableItem)this.state;
            // State is cleared before progress and completion run, so startCapture can accept the
            // next item.
            this.state = null;
            // Skips -1 and 100, so a progress of 100 is posted at most once per item, on the
            // reporter's executor and only if the request is not aborted.
            if (state.progress != -1 && state.progress != 100) {
                state.progress = 100;
                final CaptureRequest2 request = state.request;
                ExifTagChecker.checkMainThread();
                if (!request.aborted) {
                    final ProgressReporter reporter = request.reporter;
                    reporter.executor.execute(new DeferredTask(reporter, 100));
                }
            }
            final CaptureRequest2 request2 = state.request;
            ExifTagChecker.checkMainThread();
            // For an aborted request the completer is left unset.
            if (request2.aborted) {
                return;
            }
            if (!request2.captureStarted) {
                ExifTagChecker.checkMainThread();
                if (!request2.aborted && !request2.captureStarted) {
                    request2.captureStarted = true;
                }
            }
            // Completes the request's future with null once the capture is marked started.
            request2.completer.set(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the throwable to a local RequestError and fails apiCall. UnknownHostException gives
     * NO_INTERNET_CONNECTION; TimeoutException, SocketTimeoutException, and InterruptedIOException
     * with message "timeout" give TIMEOUT; IOException with message "Canceled" gives CANCELED;
     * anything else also gives NO_INTERNET_CONNECTION.
     */
    @Override
    public final void onFailure(final Call call, final Throwable t) {
        final ContinuationState continuation = (ContinuationState) this.registry;
        call.getClass();
        t.getClass();
        final ArgumentInfo argumentInfo = (ArgumentInfo) this.cameras;
        final ApiCall apiCall = (ApiCall) this.queue;
        // The retry action uses mode 0 here and 1 in onResponse, and it is stored before failing
        // so a retry is already set when listeners see the failure.
        argumentInfo.retryAction = new RetryCallback(apiCall, (ApiClient) this.state, argumentInfo, this, 0);
        // Order matters: SocketTimeoutException is an InterruptedIOException and an IOException,
        // so it is tested first and always maps to TIMEOUT whatever its message.
        final MenuEvent menuEvent = t instanceof UnknownHostException ? new MenuEvent(ApiServer.LOCAL, RequestError.NO_INTERNET_CONNECTION, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null) : (t instanceof TimeoutException ? new MenuEvent(ApiServer.LOCAL, RequestError.TIMEOUT, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null) : (t instanceof SocketTimeoutException ? new MenuEvent(ApiServer.LOCAL, RequestError.TIMEOUT, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null) : ((t instanceof InterruptedIOException && ObjectEquality.areEqual(t.getMessage(), "timeout")) ? new MenuEvent(ApiServer.LOCAL, RequestError.TIMEOUT, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null) : ((t instanceof IOException && ObjectEquality.areEqual(t.getMessage(), "Canceled")) ? new MenuEvent(ApiServer.LOCAL, RequestError.CANCELED, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null) : new MenuEvent(ApiServer.LOCAL, RequestError.NO_INTERNET_CONNECTION, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null)))));
        menuEvent.getFailureRepository();
        final ApiServer localServer = ApiServer.LOCAL;
        apiCall.fail(menuEvent);
    }

    /**
     * Non-2xx responses fail as NOT_200 and a null body as "NOCODEFROMSERVER". Otherwise the JSON
     * Parameters and Status are read. Code "G00000" succeeds, "G00002" fails as LOGIN_REQUIRED,
     * and any other code fails as UNKNOWN. Exceptions thrown inside are printed, and apiCall then
     * fails as UNKNOWN.
     */
    @Override
    public final void onResponse(final Call call, final Response response) {
        final TypeToken e = (TypeToken) this.config;
        final ContinuationState continuation = (ContinuationState) this.registry;
        final ApiCall apiCall = (ApiCall) this.queue;
        final ArgumentInfo argumentInfo = (ArgumentInfo) this.cameras;
        call.getClass();
        response.getClass();
        final ApiClient apiClient = (ApiClient) this.state;
        try {
            // Set before any step that can fail, so every failure path below leaves a retry action
            // in place.
            argumentInfo.retryAction = new RetryCallback(apiCall, apiClient, argumentInfo, this, 1);
            if (!response.isSuccessful()) {
                // Under LOG_ALL the error body is read, which consumes it.
                if (apiClient.logLevel == LogLevel.LOG_ALL) {
                    final ResponseBody responseBody = (ResponseBody)response.body();
                    if (responseBody != null) {
                        responseBody.string();
                    }
                }
                apiCall.fail(new MenuEvent(ApiServer.REMOTE, RequestError.NOT_200, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null));
                return;
            }
            if (response.body() == null) {
                apiCall.fail(new MenuEvent(ApiServer.REMOTE, RequestError.UNKNOWN, "NOCODEFROMSERVER", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null));
                return;
            }
            final ResponseBody responseBody = (ResponseBody)response.body();
            String body;
            if (responseBody != null) {
                body = responseBody.string();
            }
            else {
                body = null;
            }
            // Pretty-printing errors are swallowed so logging cannot fail the call.
            if (apiClient.logLevel == LogLevel.LOG_ALL && body != null) {
                try {
                    ResultKt.formatJson(body);
                } catch (Exception ignored) {
                }
            }
            if (apiClient.logLevel == LogLevel.LOG_ALL) {
                response.raw().protocol().name();
            }
            // A body that is not a JSON object throws here and ends in the catch at the bottom as
            // UNKNOWN with code INTERNAL.
            final JsonObjectLike json = ThreadContextKt.parseJson(body).getAsObject();
            Object parameters;
            // An object or array Parameters field is mapped to the type held in config, a
            // primitive is kept as its string, and a missing or null field gives null. A mapping
            // error also gives null, so a bad Parameters field never fails the call.
            try {
                final JsonElementLike element = json.get("Parameters");
                if (element instanceof JsonObjectLike) {
                    parameters = new JsonMapper().fromJson((JsonObjectLike) json.members.get("Parameters"), TypeToken.get(e.getType()));
                }
                else if (element instanceof JsonArrayLike) {
                    parameters = new JsonMapper().fromJson((JsonArrayLike) json.members.get("Parameters"), TypeToken.get(e.getType()));
                }
                else if (element instanceof JsonPrimitiveLike) {
                    parameters = ((JsonPrimitiveLike) json.members.get("Parameters")).getAsString();
                }
                else {
                    parameters = null;
                }
            }
            catch (Exception ex) {
                if (apiClient.logLevel == LogLevel.LOG_ALL) {
                    final String message = ex.getMessage();
                    if (message != null && message.length() != 0) {
                        ex.getMessage();
                    }
                }
                parameters = null;
            }
            // A missing or unmappable Status throws, through the mapper or the null check, and
            // ends as UNKNOWN with code INTERNAL.
            final StatusInfo statusInfo = (StatusInfo) new JsonMapper().fromJson((JsonObjectLike) json.members.get("Status"), TypeToken.get(StatusInfo.class));
            statusInfo.getClass();
            // The result is stored before the code is checked, so onSuccess and the failure paths
            // can read the status.
            argumentInfo.result = new ResultHolder(parameters, statusInfo);
            final ResultHolder result = argumentInfo.result;
            result.getClass();
            final String code = result.getStatus().getCode();
            // The status is set to SUCCESSFUL before onSuccess runs; if onSuccess throws, the
            // catch below still calls apiCall.fail.
            if (ObjectEquality.areEqual(code, "G00000")) {
                apiCall.getClass();
                apiCall.setStatus(MenuAction.SUCCESSFUL);
                final SuccessHandler request = apiCall.onSuccess;
                if (request != null) {
                    request.invoke(argumentInfo);
                }
                final ResultHolder latest = argumentInfo.result;
                if (latest != null) {
                    final StatusInfo status = latest.getStatus();
                    if (status != null) {
                        status.getHint();
                    }
                }
            }
            else if (ObjectEquality.areEqual(code, "G00002")) {
                final MenuEvent menuEvent = new MenuEvent(ApiServer.REMOTE, RequestError.LOGIN_REQUIRED, "G00002", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, (argumentInfo.result != null) ? argumentInfo.result.getStatus() : null, null, 64, null);
                apiCall.fail(menuEvent);
            }
            else {
                String code2;
                // The status was checked non-null above, but its code may be null; a null code
                // matches neither known code and fails with code "".
                if (argumentInfo.result != null && argumentInfo.result.getStatus() != null && argumentInfo.result.getStatus().getCode() != null) {
                    code2 = argumentInfo.result.getStatus().getCode();
                }
                else {
                    code2 = "";
                }
                apiCall.fail(new MenuEvent(ApiServer.REMOTE, RequestError.UNKNOWN, code2, argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, (argumentInfo.result != null) ? argumentInfo.result.getStatus() : null, (argumentInfo.result != null && argumentInfo.result.getStatus() != null && argumentInfo.result.getStatus().getDescription() != null) ? argumentInfo.result.getStatus().getDescription() : ""));
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            apiCall.fail(new MenuEvent(ApiServer.REMOTE, RequestError.UNKNOWN, "INTERNAL", argumentInfo.toRequestInfo(), (RequestMetadata)continuation.metadata, null, null, 64, null));
        }
    }

    /**
     * Starts one capture: the item must have exactly one stage and the image reader must have a
     * free slot. Storing the item in state is what lets onImageCaptured accept its image.
     */
    public final void startCapture(final DrawableItem value) {
        ExifTagChecker.checkMainThread();
        ColorExtensions.checkState("only one capture stage is supported.", value.stages.size() == 1);
        ColorExtensions.checkState("Too many acquire images. Close image to be able to process next.", this.pendingImageCount() > 0);
        this.state = value;
        final CaptureFuture future = value.captureFuture;
        final ConfigCallback callback = new ConfigCallback(1, this, value);
        final ThreadPool pool = ThreadPool.instance();
        // The future's listener runs ConfigCallback mode 1 on the shared ThreadPool.
        future.addListener(new DispatchTask(0, future, callback), pool);
    }

    /**
     * The id combines the owner with an identifier derived from the primary and secondary cameras,
     * so the same owner with a different camera pair gets its own entry.
     */
    public final void registerCamera(final LifecycleCamera lifecycleCamera) {
        synchronized (this.state) {
            final LifecycleOwner owner = lifecycleCamera.getLifecycleOwner();
            final CameraConfig cameraConfig = lifecycleCamera.cameraConfig;
            final AdapterIdentifier identifier = CameraConfig.createAdapterIdentifier(cameraConfig.primaryCamera, cameraConfig.secondaryCamera);
            final CameraId cameraId = new CameraId(owner, identifier);
            final LifecycleKey lifecycleKey = this.findLifecycleKey(owner);
            final Set set;
            if (lifecycleKey != null) {
                set = (Set) ((HashMap) this.registry).get(lifecycleKey);
            }
            else {
                set = new HashSet<>();
            }
            // An equal CameraId replaces the previous camera in the map while the set keeps one
            // entry.
            set.add(cameraId);
            ((HashMap) this.cameras).put(cameraId, lifecycleCamera);
            // Only a new owner gets a LifecycleKey, and it is added to the registry before being
            // registered as the owner's lifecycle observer.
            if (lifecycleKey == null) {
                final LifecycleKey lifecycleKey2 = new LifecycleKey(owner, this);
                ((HashMap) this.registry).put(lifecycleKey2, set);
                owner.getLifecycle().addObserver(lifecycleKey2);
            }
        }
    }

    /**
     * Stores the value in the ordered map, then pushes it to any flow registered for the key in
     * registry or queue. Null is sent to a flow as NULL_MARKER, and keys without a flow are only
     * stored.
     */
    public final void putValue(final Object value, final String key) {
        final DeferredState nullValue = ExifTagChecker.NULL_MARKER;
        key.getClass();
        ((LinkedHashMap) this.state).put(key, value);
        final SharedStateFlow flow = (SharedStateFlow) ((LinkedHashMap) this.registry).get(key);
        if (flow != null) {
            flow.updateState(null, value == null ? nullValue : value);
        }
        final SharedStateFlow mutableFlow = (SharedStateFlow) ((LinkedHashMap) this.queue).get(key);
        if (mutableFlow != null) {
            mutableFlow.updateState(null, value == null ? nullValue : value);
        }
    }

    /**
     * Makes the owner the running one. With queue [A], activating B suspends A's cameras, leaves
     * [B, A] and resumes B. In operatingMode 2 nothing is suspended, and B is not added to a
     * non-empty queue.
     */
    public final void activateLifecycle(final LifecycleOwner lifecycleOwner) {
        synchronized (this.state) {
            if (!this.hasActiveUseCases(lifecycleOwner)) {
                return;
            }
            if (((ArrayDeque)this.queue).isEmpty()) {
                ((ArrayDeque)this.queue).push(lifecycleOwner);
            }
            else {
                final CameraState e = (CameraState)this.config;
                if (e == null || e.operatingMode != 2) {
                    final LifecycleOwner lifecycleOwner2 = (LifecycleOwner) ((ArrayDeque)this.queue).peek();
                    if (!lifecycleOwner.equals(lifecycleOwner2)) {
                        this.stopLifecycle(lifecycleOwner2);
                        ((ArrayDeque)this.queue).remove(lifecycleOwner);
                        ((ArrayDeque)this.queue).push(lifecycleOwner);
                    }
                }
            }
            this.resumeLifecycle(lifecycleOwner);
        }
    }

    /**
     * With queue [B, A], deactivating B leaves [A], suspends B's cameras and resumes A's; removing
     * an owner that is absent changes nothing.
     */
    public final void deactivateLifecycle(final LifecycleOwner lifecycleOwner) {
        synchronized (this.state) {
            ((ArrayDeque)this.queue).remove(lifecycleOwner);
            this.stopLifecycle(lifecycleOwner);
            if (!((ArrayDeque)this.queue).isEmpty()) {
                this.resumeLifecycle((LifecycleOwner) ((ArrayDeque)this.queue).peek());
            }
        }
    }

    /**
     * Suspends every camera under the owner, including those without use cases; an unknown owner
     * is a no-op.
     */
    public final void stopLifecycle(final LifecycleOwner lifecycleOwner) {
        synchronized (this.state) {
            final LifecycleKey lifecycleKey = this.findLifecycleKey(lifecycleOwner);
            if (lifecycleKey == null) {
                return;
            }
            for (final CameraId next : (Set<CameraId>) ((HashMap) this.registry).get(lifecycleKey)) {
                final LifecycleCamera lifecycleCamera = (LifecycleCamera) ((HashMap) this.cameras).get(next);
                lifecycleCamera.getClass();
                lifecycleCamera.suspend();
            }
        }
    }

    /**
     * Whether the camera had use cases is read before unbinding, so only a camera that goes from
     * some use cases to none deactivates its owner.
     */
    public final void updateUseCases(final List list) {
        synchronized (this.state) {
            for (final CameraId cameraId : (Set<CameraId>) ((HashMap) this.cameras).keySet()) {
                final LifecycleCamera lifecycleCamera = (LifecycleCamera) ((HashMap) this.cameras).get(cameraId);
                final boolean empty = lifecycleCamera.getUseCases().isEmpty();
                final LifecycleCamera lifecycleCamera2 = lifecycleCamera;
                lifecycleCamera2.unbind(list);
                if (!empty && lifecycleCamera2.getUseCases().isEmpty()) {
                    this.deactivateLifecycle(lifecycleCamera2.getLifecycleOwner());
                }
            }
        }
    }

    /**
     * Deactivates each camera's owner, so an owner with several cameras is deactivated more than
     * once; the later calls only suspend it again and resume the queue head.
     */
    public final void unbindAll() {
        synchronized (this.state) {
            for (final CameraId cameraId : (Set<CameraId>) ((HashMap) this.cameras).keySet()) {
                final LifecycleCamera lifecycleCamera = (LifecycleCamera) ((HashMap) this.cameras).get(cameraId);
                lifecycleCamera.unbindAll();
                this.deactivateLifecycle(lifecycleCamera.getLifecycleOwner());
            }
        }
    }

    /**
     * The owner must be registered: an unknown owner gives a null set and a NullPointerException.
     * Only cameras that have use cases are unsuspended.
     */
    public final void resumeLifecycle(final LifecycleOwner lifecycleOwner) {
        synchronized (this.state) {
            final LifecycleKey key = this.findLifecycleKey(lifecycleOwner);
            final Iterator iterator = ((Set) ((HashMap) this.registry).get(key)).iterator();
            while (iterator.hasNext()) {
                final LifecycleCamera lifecycleCamera = (LifecycleCamera) ((HashMap) this.cameras).get((CameraId) iterator.next());
                lifecycleCamera.getClass();
                if (!lifecycleCamera.getUseCases().isEmpty()) {
                    lifecycleCamera.unsuspend();
                }
            }
        }
    }

    /**
     * 11 builds the camera registry with a plain lock object and an empty owner stack; any other
     * value builds the definition registry, whose ConfigCallback, ConfigState and ServiceRegistry
     * each get this object.
     */
    public ResponseHandler(final int i) {
        switch (i) {
            case 11: {
                this.state = new Object();
                this.cameras = new HashMap<>();
                this.registry = new HashMap<>();
                this.queue = new ArrayDeque<>();
                return;
            }
            default: {
                this.state = new ConfigBase(3);
                this.cameras = new ConfigCallback(this);
                this.registry = new ConfigState(this);
                this.queue = new ServiceRegistry(this);
                new ConcurrentHashMap<>();
                new HashMap<>();
                this.config = new SettingsHolder(2);
                return;
            }
        }
    }

    /**
     * Asset mode: config holds ".ttf", and queue gets the AssetManager only when the callback is a
     * View; otherwise queue is null and a warning is logged.
     */
    public ResponseHandler(final Drawable.Callback callback) {
        this.state = new ListenerSet();
        this.cameras = new HashMap<>();
        this.registry = new HashMap<>();
        this.config = ".ttf";
        final boolean b = callback instanceof View;
        if (b) {
            this.queue = ((View)callback).getContext().getAssets();
        }
        else {
            Log3.warning("LottieDrawable must be inside of a view for images to work.");
            this.queue = null;
        }
    }

    /**
     * Copies the map into an insertion-ordered state store, leaving empty maps in registry and
     * queue for the flows that putValue updates; a null map throws.
     */
    public ResponseHandler(final Map map) {
        map.getClass();
        this.state = new LinkedHashMap<>(map);
        this.cameras = new LinkedHashMap<>();
        this.registry = new LinkedHashMap<>();
        this.queue = new LinkedHashMap<>();
        this.config = new StateProvider(2, this);
    }

    /**
     * The same ScopeOwner serves as both registry and queue, and the session must be non-null.
     */
    public ResponseHandler(final HostComponent state, final SessionHandle cameras, final ScopeOwner registry) {
        cameras.getClass();
        this.state = state;
        this.cameras = cameras;
        this.registry = registry;
        this.queue = registry;
        this.config = new SessionBinding(this, cameras);
    }

    /**
     * Leaves every field null, so the caller must assign them before using the builders, callbacks
     * or other methods.
     */
    public ResponseHandler() {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
