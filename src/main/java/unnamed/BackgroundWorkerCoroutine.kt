/*
 * Runs one of fourteen coroutine bodies, chosen by kind: kinds 0 to 12 each have their own branch,
 * and every other value takes the last branch. invoke calls create to build a fresh instance that
 * carries over receiver, payload and extra, then starts it with invokeSuspend and Unit.
 * invokeSuspend is a state machine keyed on label. At label 0 a body starts, saves what it needs
 * in receiver or payload, moves label to the next step and calls a suspending function; if that
 * returns the suspension marker, the body returns the marker too. A later resume enters again with
 * the stored label and the step's result. The bodies cover channel-backed flows, data store reads
 * and updates, HTTP body copying, logging and timeouts, session service binding, measurement
 * source registration, formatted failure callbacks, image compression and image upload.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.view.InputEvent
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.sessions.SessionLifecycleService
import ir.elrira.ocr_sdk.ui.activity.OcrActivity
import java.util.concurrent.CancellationException

/** Several suspend lambdas sharing one class; [kind] selects which body runs. */
class BackgroundWorkerCoroutine : SuspendLambdaBase, BinaryFunction {

    /**
     * Fixed at construction and selects the branch in both invokeSuspend and create; create passes
     * it on unchanged for 0 to 12 and rebuilds any other value as 13.
     */
    @JvmField
    val kind: Int
    /**
     * Per-kind slot: for kinds 0, 1, 2, 3, 7, 9 and 13 it is the value passed to invoke, and for
     * the rest a captured object. Several branches set it to null before their last suspension so
     * it is not held across the wait.
     */
    @JvmField
    var receiver: Any? = null
    /**
     * Resume point of the state machine: 0 on first entry, then the step to continue from after a
     * suspension. Kinds 6 and 10 instead store a string resource id here and never change it.
     */
    @JvmField
    var label: Int = 0
    /**
     * Second captured value; some branches also reuse it to keep a local, such as a store state or
     * a logger, alive across a suspension.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Third captured value; as a val it stays the same for the whole run, and create copies it
     * into every new instance.
     */
    @JvmField
    val extra: Any?

    constructor(
        receiver: Any?,
        label: Int,
        args: Array<Any?>?,
        error: Throwable?,
        completion: CoroutineContinuation?,
        kind: Int
    ) : super(2, completion) {
        // Used for kinds 6 and 10: label receives the string resource id rather than a resume
        // point, payload the format arguments and extra the throwable.
        this.kind = kind
        this.receiver = receiver
        this.label = label
        this.payload = args
        this.extra = error
    }

    /**
     * Used for kinds 1 and 7, which keep only one captured value; receiver and payload start as
     * null and label as 0, and create then sets receiver to the invoke value.
     */
    constructor(extra: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.extra = extra
    }

    /**
     * Used for kinds 0, 2, 3, 9 and 13; create sets receiver afterwards to the value passed to
     * invoke.
     */
    constructor(payload: Any?, extra: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Used for kinds 4, 5, 8, 11 and 12, which keep all three captured values and ignore the value
     * passed to invoke.
     */
    constructor(
        receiver: Any?,
        payload: Any?,
        extra: Any?,
        completion: CoroutineContinuation?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.payload = payload
        this.extra = extra
    }

    /**
     * Runs the body for kind from the step recorded in label. result is Unit on first entry and,
     * after that, the value the last suspending call resumed with; each branch passes it through
     * throwOnFailure, so a failed step rethrows here. Returning the suspension marker tells the
     * caller that the body will resume later, and any other return value is the final result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Starts as the suspension sentinel; only kind 3 reassigns it, reusing it as its return
        // value.
        var marker: Any? = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                // Kind 0 launches a producer coroutine that fills a channel from the flow, then
                // re-emits everything that channel delivers into the collector.
                val scope = this.receiver as CoroutineScopeLike?
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUnwrapper.throwOnFailure(result)
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    val collector = this.payload as FlowCollectorLike?
                    val flow = extra as ChannelFlowBase
                    val context = flow.context
                    val capacity = flow.capacity
                    // A capacity of -3 becomes -2 for the channel; any other capacity, for example
                    // 64, passes through unchanged.
                    val produceCapacity = if (capacity == -3) -2 else capacity
                    val overflow = flow.onBufferOverflow
                    val block = ChannelFlowCollectLambda(flow, null, 0)
                    val channel = ChannelFactory.create(produceCapacity, overflow, 4)
                    // The producer's context combines the collecting scope with the flow's own
                    // context.
                    val producerContext = ContextUtil.newCoroutineContext(scope, context)
                    val producer = ProducerCoroutineImpl(producerContext, channel)
                    // The producer is started with block before the collector is attached to it
                    // through emitAll.
                    producer.start(CoroutineStartMode.ATOMIC, producer, block)
                    // The scope is not needed after resumption, so it is dropped before the
                    // suspension point.
                    this.receiver = null
                    this.label = 1
                    val emitted = FlowUtil.emitAll(collector, producer, true, this)
                    // A result other than the marker means emission finished without suspending,
                    // and the body then ends with Unit.
                    if ((if (emitted !== marker) unit else emitted) === marker) {
                        return marker
                    }
                }
                return unit
            }

            1 -> {
                // Kind 1 serves a data store read: it first reads the current state on the store's
                // scope context, emits its data if there is any, then follows the state flow for
                // later changes.
                val store = extra as DataStoreImplementation
                val state = this.label
                var current: StoreState? = null
                var collector: FlowCollectorLike? = null
                // The do-while(false) only provides a label to break to, so resuming at step 2
                // skips straight to building the follow-up flow.
                readState@ do {
                    val read: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    ResultUnwrapper.throwOnFailure(result)
                                    return unit
                                }
                                ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Resuming after the first emit: the state and collector saved before
                            // that emit are restored.
                            current = this.payload as DataState?
                            collector = this.receiver as FlowCollectorLike?
                            ResultUnwrapper.throwOnFailure(result)
                            break@readState
                        }
                        collector = this.receiver as FlowCollectorLike?
                        ResultUnwrapper.throwOnFailure(result)
                        read = result
                    } else {
                        ResultUnwrapper.throwOnFailure(result)
                        collector = this.receiver as FlowCollectorLike?
                        this.receiver = collector
                        this.label = 1
                        // The state is read by running DataStoreLambda kind 2 on the store's scope
                        // context. The collector is saved in receiver first because this call may
                        // suspend.
                        read = CoroutineBuilders.withContext(
                            store.scope.getContext(),
                            DataStoreLambda(store, null, 2),
                            this
                        )
                        if (read === marker) {
                            return marker
                        }
                    }
                    // A DataState emits its data and continues, an uninitialized state reports an
                    // illegal state, a read exception is rethrown, and a final state ends without
                    // emitting. Any other state falls through to the follow-up flow with nothing
                    // emitted.
                    current = read as StoreState?
                    if (current is DataState) {
                        val data = current.data
                        this.receiver = collector
                        this.payload = current
                        this.label = 2
                        if (collector!!.emit(data, this) === marker) {
                            return marker
                        }
                    } else {
                        if (current is UnInitializedState) {
                            // Reached only when the read returned an uninitialized state.
                            ErrorUtil.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (current is ReadExceptionState) {
                            throw current.readException
                        }
                        if (current is FinalState) {
                            return unit
                        }
                    }
                } while (false)
                // The follow-up flow is built over the state flow in this order: three operator
                // stages, a wrapper, then a completion stage. current, the state already handled
                // above, is captured by the third stage.
                val stateFlow = store.stateHolder.stateFlow as MutableStateFlowLike
                val readLambda = DataStoreLambda(store, null, 0)
                val first = FlowOperator(1, readLambda, stateFlow)
                val flowLambda = FlowLambda(2, null, 1)
                val second = FlowOperator(4, first, flowLambda)
                val filter = StateFilterLambda(current, null, 1)
                val third = FlowOperator(3, second, filter)
                val wrapped = FlowWrapper(0, third)
                val completionLambda = DataStoreFlowLambda(store, null)
                val flow = FlowOperator(0, wrapped, completionLambda)
                // Locals are cleared before the last suspension; at label 3 only throwOnFailure
                // remains on resume.
                this.receiver = null
                this.payload = null
                this.label = 3
                // For a ThrowingCollector, its stored exception is thrown instead of collecting.
                if (collector is ThrowingCollector) {
                    throw collector.exception
                }
                val collected = flow.collect(collector, this)
                if ((if (collected !== marker) unit else collected) === marker) {
                    return marker
                }
                return unit
            }

            2 -> {
                // Kind 2 submits an update to the store's write actor and waits on a deferred for
                // the outcome.
                val store = this.payload as DataStoreImplementation?
                val state = this.label
                var value: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultUnwrapper.throwOnFailure(result)
                        value = result
                    } else {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    val scope = this.receiver as CoroutineScopeLike?
                    val ack = DeferredFactory.create()
                    val snapshot = store!!.stateHolder.currentState()
                    val transform = extra as BinaryFunction?
                    val callerContext = scope!!.getContext()
                    // The message carries the transform, the deferred, the state snapshot taken
                    // before sending, and the caller's context.
                    val message = UpdateMessage(transform, ack, snapshot, callerContext)
                    val actor = store.writeActor
                    val sent = (actor.channel as BufferedChannelLike).trySend(message)
                    // A closed channel rethrows its close cause, or a closed-channel error when it
                    // closed without one.
                    if (sent is ChannelClosed) {
                        val cause = sent.cause
                        throw cause ?: ChannelClosedError("Channel was closed normally", 1)
                    }
                    if (sent !is ChannelFailed) {
                        // A sender that finds the counter at 0 launches the consumer; senders that
                        // find it above 0 only enqueue. For example, two quick updates increment
                        // it from 0 and then 1, and only the first launches.
                        if ((actor.attachment as AtomicCounter).value.getAndIncrement() == 0) {
                            CoroutineBuilders.launch(
                                actor.scope as CoroutineScopeLike?,
                                null,
                                ActorConsumeLambda(actor, null, 13),
                                3
                            )
                        }
                        this.label = 1
                        val awaited = ack.await(this)
                        // Returns the marker if await suspends; on resume, the awaited value comes
                        // back through result at state 1.
                        value = if (awaited === marker) marker else awaited
                    } else {
                        // Reached when trySend reports a failure that is not a close.
                        ErrorUtil.illegalState("Check failed.")
                    }
                }
                return value
            }

            3 -> {
                // Kind 3 copies the whole source byte channel into the writer's channel, then
                // rethrows the source's close cause if it has one.
                val response = extra as HttpResponseLike?
                val source = this.payload
                val writer = this.receiver as WriterScope?
                val state = this.label
                copyBody@ do {
                    if (state != 0) {
                        if (state != 1) {
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            marker = null
                            break@copyBody
                        }
                        // Any failure during or after the copy cancels the response first. A
                        // cancellation is passed as is, and anything else is wrapped as a receive
                        // failure; the original exception is rethrown either way.
                        try {
                            ResultUnwrapper.throwOnFailure(result)
                        } catch (e: CancellationException) {
                            CoroutineCancel.cancel(response, e)
                            throw e
                        } catch (e: Throwable) {
                            CoroutineCancel.cancel(response, CancellationUtil.create("Receive failed", e))
                            throw e
                        }
                    } else {
                        ResultUnwrapper.throwOnFailure(result)
                        try {
                            val channel = source as ByteReadChannelLike?
                            val target = writer!!.channel
                            this.receiver = null
                            this.label = 1
                            // Long.MAX_VALUE sets no practical limit, so the copy runs until the
                            // source ends. On suspension the loop breaks with marker still holding
                            // the sentinel, and that sentinel is returned.
                            if (ChannelCopy.copyTo(channel, target, Long.MAX_VALUE, this) === marker) {
                                break@copyBody
                            }
                        } catch (e: CancellationException) {
                            CoroutineCancel.cancel(response, e)
                            throw e
                        } catch (e: Throwable) {
                            CoroutineCancel.cancel(response, CancellationUtil.create("Receive failed", e))
                            throw e
                        }
                    }
                    try {
                        val channel = source as ByteReadChannelLike
                        // A copy that stopped because the source closed with an error is turned
                        // into that error here.
                        val failure = channel.closedCause()
                        if (failure != null) {
                            throw failure
                        }
                        marker = unit
                    } catch (e: CancellationException) {
                        CoroutineCancel.cancel(response, e)
                        throw e
                    } catch (e: Throwable) {
                        CoroutineCancel.cancel(response, CancellationUtil.create("Receive failed", e))
                        throw e
                    }
                } while (false)
                return marker
            }

            4 -> {
                // Kind 4 fetches the registered subscribers and refreshes settings only if one has
                // data collection enabled. It then binds the session lifecycle service if sessions
                // are enabled.
                val sessions = this.receiver as FirebaseSessionsLike
                val settings = sessions.settings
                val state = this.label
                checkSubscribers@ do {
                    val subscribersResult: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultUnwrapper.throwOnFailure(result)
                                break@checkSubscribers
                            }
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUnwrapper.throwOnFailure(result)
                        subscribersResult = result
                    } else {
                        ResultUnwrapper.throwOnFailure(result)
                        val dependencies = SessionsDependencies.INSTANCE
                        this.label = 1
                        subscribersResult = dependencies.getRegisteredSubscribers(this)
                        if (subscribersResult === marker) {
                            return marker
                        }
                    }
                    val subscribers = (subscribersResult as Map<*, *>).values
                    // With no subscribers, or none with collection enabled, the body ends without
                    // updating settings or binding.
                    if (subscribers.isEmpty()) {
                        return unit
                    }
                    val iterator = subscribers.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            return unit
                        }
                        // The first subscriber with collection enabled triggers one settings
                        // update, and the rest are not checked.
                        if ((iterator.next() as CrashlyticsAppQualitySessionsSubscriber).isDataCollectionEnabled()) {
                            this.label = 2
                            if (settings.updateSettings(this) === marker) {
                                return marker
                            }
                            break
                        }
                    }
                } while (false)
                // Local settings win over remote ones, and enabled is the default: a null local
                // value with a false remote value disables sessions, while both null enables them.
                val localEnabled = settings.localSettings.sessionEnabled()
                val enabled: Boolean
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remoteSettings.sessionEnabled()
                    enabled = remoteEnabled ?: true
                }
                if (enabled) {
                    val context = this.payload as CoroutineContextLike?
                    val client = MergedHolder(context)
                    val binder = extra as SessionServiceBinderLike
                    val handler = ClientUpdateHandler(context)
                    val messenger = Messenger(handler)
                    // The connection comes from the client holder, so the binding uses the same
                    // object that is later stored as the current client.
                    val connection = client.attachment as SessionServiceConnection
                    val appContext = binder.appContext
                    val intent = Intent(appContext, SessionLifecycleService::class.java)
                    // The action is set to this process id, and the reply messenger is sent along
                    // as an extra.
                    intent.setAction(android.os.Process.myPid().toString())
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(appContext.getPackageName())
                    var bound = false
                    try {
                        // A SecurityException leaves bound false.
                        bound = appContext.bindService(intent, connection, 65)
                    } catch (e: SecurityException) {
                    }
                    // When binding fails, the connection is unbound anyway, and any
                    // IllegalArgumentException from that is ignored.
                    if (!bound) {
                        try {
                            appContext.unbindService(connection)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // A foreground event flagged before any client existed is sent now, once, and
                    // the flag is cleared.
                    SessionLifecycleState.client = client
                    if (SessionLifecycleState.pendingForeground) {
                        SessionLifecycleState.pendingForeground = false
                        client.sendLifecycleEvent(1)
                    }
                    val app = sessions.app
                    val listener = SessionLambda(28)
                    // The app is checked first, so the listener is only added to an app that
                    // passes checkNotDeleted.
                    app.checkNotDeleted()
                    app.lifecycleListeners.add(listener)
                }
                return unit
            }

            5 -> {
                // Kind 5 waits for the configured time, then cancels the request's job with a
                // request-timeout error.
                val request = this.payload as HttpRequestDataLike
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUnwrapper.throwOnFailure(result)
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    // receiver holds the delay in milliseconds; for example, 5000 waits five
                    // seconds before the cancel.
                    val timeout = DurationUtil.toDuration(this.receiver as Long?, DurationUnitLike.MILLISECONDS)
                    this.label = 1
                    if (DelayUtil.delay(timeout, this) === marker) {
                        return marker
                    }
                }
                val url = request.url
                val urlString = url.urlString()
                // The timeout in the error comes from the request's timeout capability, or is null
                // if the request has no capability map or no timeout entry.
                val capabilities = request.attributes.getOrNull(EngineCapabilityStore.KEY) as Map<*, *>?
                val timeoutConfig = (if (capabilities != null) capabilities[TimeoutCapability.INSTANCE] else null) as TimeoutConfig?
                val requestTimeout = if (timeoutConfig != null) timeoutConfig.requestTimeoutMillis else null
                val error: Throwable = HttpRequestTimeoutError(urlString, requestTimeout, null)
                val logger = TimeoutLogging.LOGGER
                if (logger.isTraceEnabled()) {
                    logger.trace("Request timeout: $url")
                }
                val job: JobLike = extra as JobImpl
                val message = error.message
                // The job is cancelled with a cancellation that wraps the timeout error and reuses
                // its message.
                job.cancel(CancellationUtil.create(message, error))
                return unit
            }

            6 -> {
                ResultUnwrapper.throwOnFailure(result)
                // Kind 6 formats a string resource with the stored arguments and passes it, with
                // the throwable, to the failure callback; it never suspends.
                val holder = this.receiver as CallbackContextPair
                val callback = holder.callback as OcrFailureCallback
                val context: Context = holder.context as OcrActivity
                val resId = this.label
                val args = this.payload as Array<Any?>
                // label supplies the resource id and payload the format arguments, both set by the
                // first constructor.
                val text = context.getString(resId, *args)
                callback.onFailed(text, extra as Throwable?)
                return unit
            }

            7 -> {
                // Kind 7 logs a response body unless the level is NONE or the call disables
                // logging, then closes the logger.
                val response = this.receiver as HttpResponseLike?
                val state = this.label
                val logger: ResponseLogger?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUnwrapper.throwOnFailure(result)
                            return unit
                        }
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    logger = this.payload as ResponseLogger?
                    ResultUnwrapper.throwOnFailure(result)
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    if (extra as LogLevelLike? == LogLevelLike.NONE ||
                        response!!.getCall().getAttributes().contains(LoggingKeys.DISABLE_LOGGING)
                    ) {
                        return unit
                    }
                    // The logger comes from the call's attributes and is kept in payload across
                    // the suspension.
                    logger = response!!.getCall().getAttributes().get(LoggingKeys.RESPONSE_LOGGER) as ResponseLogger?
                    this.receiver = null
                    this.payload = logger
                    this.label = 1
                    if (ResponseBodyLogging.logResponseBody(logger, response, this) === marker) {
                        return marker
                    }
                }
                // The logger is closed after body logging, whether that step suspended or not.
                this.receiver = null
                this.payload = null
                this.label = 2
                if (logger!!.close(this) === marker) {
                    return marker
                }
                return unit
            }

            8 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUnwrapper.throwOnFailure(result)
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    // Kind 8 registers a measurement source for the URI and input event through
                    // the wrapped manager, then waits for that call.
                    val api = (this.receiver as MeasurementManagerWrapper).manager
                    val uri = this.payload as Uri?
                    val event = extra as InputEvent?
                    this.label = 1
                    if (api.registerSource(uri, event, this) === marker) {
                        return marker
                    }
                }
                return unit
            }

            9 -> {
                // Kind 9 copies the byte source into the writer's channel, then flushes and closes
                // that channel.
                val writer = this.receiver as WriterScope?
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultUnwrapper.throwOnFailure(result)
                            return unit
                        }
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUnwrapper.throwOnFailure(result)
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    val source = this.payload as ByteSource?
                    val owner = extra as TransferOwner?
                    val target = writer!!.channel
                    // The writer stays in receiver because the flush after the copy needs it on
                    // resume.
                    this.receiver = writer
                    this.label = 1
                    if (ChannelCopier(owner, source, target, 8193L).copy(true, this) === marker) {
                        return marker
                    }
                }
                // The channel is flushed and closed only after the copy has finished, whether it
                // suspended or not.
                val channel = writer!!.channel
                this.receiver = null
                this.label = 2
                if (channel.flushAndClose(this) === marker) {
                    return marker
                }
                return unit
            }

            10 -> {
                ResultUnwrapper.throwOnFailure(result)
                // Kind 10 works like kind 6, but the context only has to be a Context.
                val holder = this.receiver as CallbackContextPair
                val callback = holder.callback as FailureCallback
                val context = holder.context as Context
                val resId = this.label
                val args = this.payload as Array<Any?>
                val text = context.getString(resId, *args)
                callback.onFailed(text, extra as Throwable?)
                return unit
            }

            11 -> {
                // Kind 11 compresses the image at the URI on the background dispatcher, within the
                // size limits from the activity config.
                val controller: OcrControllerBase? = this.receiver as OcrController?
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUnwrapper.throwOnFailure(result)
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    val activity = controller!!.getActivity()
                    val uri = this.payload as Uri?
                    val maxBase64Mb = controller.getActivity().config.getMaxBase64Mb()
                    // Unset limits default to 3.0 for the maximum and 2.0 for the minimum; for
                    // example, a maximum of 5.0 and no minimum give 5.0 and 2.0.
                    val maxMb = maxBase64Mb ?: 3.0
                    val minBase64Mb = controller.getActivity().config.getMinBase64Mb()
                    val minMb = minBase64Mb ?: 2.0
                    val holder = extra as CallbackContextPair?
                    this.label = 1
                    val compressed = CoroutineBuilders.withContext(
                        DispatcherRefs.background,
                        ImageCompressLambda(activity, holder, uri, maxMb, minMb, null, 0),
                        this
                    )
                    if ((if (compressed !== marker) unit else compressed) === marker) {
                        return marker
                    }
                }
                return unit
            }

            12 -> {
                // Kind 12 uploads images on the view model's dispatcher. It shows a loading state
                // first and switches to an error state if the upload throws.
                val uploader = this.receiver as UploadViewModel
                val uiState = uploader.uiState
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failed upload surfaces here through throwOnFailure.
                    try {
                        ResultUnwrapper.throwOnFailure(result)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // reported as an upload failure below
                    }
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    uiState.updateState(null, UploadLoadingState.INSTANCE)
                    try {
                        val dispatcher = uploader.dispatcher
                        val images = this.payload as ArrayList<*>?
                        val name = extra as String?
                        val block = UploadLambda(uploader, images, name, null)
                        this.label = 1
                        if (CoroutineBuilders.withContext(dispatcher, block, this) === marker) {
                            return marker
                        }
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // reported as an upload failure below
                    }
                }
                // Reached only after an Exception from the upload, whether it was thrown at once
                // or on resume.
                val uploadFailedRes = OcrStrings.ocr_upload_failed
                uiState.updateState(null, UploadErrorState(uploadFailedRes))
                return unit
            }

            else -> {
                // Kinds outside 0 to 12 run ScopedLambda kind 7 on the immediate main dispatcher
                // with the scope, source and target.
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUnwrapper.throwOnFailure(result)
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    val scope = this.receiver as CoroutineScopeLike?
                    val mainDispatcher = MainDispatcherHolder.dispatcher.immediate
                    val source = this.payload as MainThreadSource?
                    val target = extra as MainThreadTarget?
                    val block = ScopedLambda(source, scope, target, null, 7)
                    this.label = 1
                    if (CoroutineBuilders.withContext(mainDispatcher, block, this) === marker) {
                        return marker
                    }
                }
                return unit
            }
        }
    }

    /**
     * Builds a fresh instance of the same kind that carries over the captured values. For kinds 0,
     * 1, 2, 3, 7, 9 and 13 the given value becomes receiver; the others copy receiver from this
     * instance and ignore the value. Kinds 6 and 10 also copy label.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (kind) {
            0 -> {
                val lambda = BackgroundWorkerCoroutine(payload as FlowCollectorLike?, extra as ChannelFlowBase?, completion, 0)
                lambda.receiver = value
                return lambda
            }
            1 -> {
                val lambda = BackgroundWorkerCoroutine(extra as DataStoreImplementation?, completion, 1)
                lambda.receiver = value
                return lambda
            }
            2 -> {
                val lambda = BackgroundWorkerCoroutine(payload as DataStoreImplementation?, extra as BinaryFunction?, completion, 2)
                lambda.receiver = value
                return lambda
            }
            3 -> {
                val lambda = BackgroundWorkerCoroutine(payload, extra as HttpResponseLike?, completion, 3)
                lambda.receiver = value
                return lambda
            }
            4 -> return BackgroundWorkerCoroutine(
                receiver as FirebaseSessionsLike?,
                payload as CoroutineContextLike?,
                extra as SessionServiceBinderLike?,
                completion,
                4
            )
            5 -> return BackgroundWorkerCoroutine(
                receiver as Long?,
                payload as HttpRequestDataLike?,
                extra as JobImpl?,
                completion,
                5
            )
            6 -> return BackgroundWorkerCoroutine(
                receiver as CallbackContextPair?,
                label,
                payload as Array<Any?>?,
                extra as Throwable?,
                completion,
                6
            )
            7 -> {
                val lambda = BackgroundWorkerCoroutine(extra as LogLevelLike?, completion, 7)
                lambda.receiver = value
                return lambda
            }
            8 -> return BackgroundWorkerCoroutine(
                receiver as MeasurementManagerWrapper?,
                payload as Uri?,
                extra as InputEvent?,
                completion,
                8
            )
            9 -> {
                val lambda = BackgroundWorkerCoroutine(payload as ByteSource?, extra as TransferOwner?, completion, 9)
                lambda.receiver = value
                return lambda
            }
            10 -> return BackgroundWorkerCoroutine(
                receiver as CallbackContextPair?,
                label,
                payload as Array<Any?>?,
                extra as Throwable?,
                completion,
                10
            )
            11 -> return BackgroundWorkerCoroutine(
                receiver as OcrController?,
                payload as Uri?,
                extra as CallbackContextPair?,
                completion,
                11
            )
            12 -> return BackgroundWorkerCoroutine(
                receiver as UploadViewModel?,
                payload as ArrayList<*>?,
                extra as String?,
                completion,
                12
            )
            else -> {
                // Any kind outside 0 to 12 is rebuilt as 13, which takes the same last branch.
                val lambda = BackgroundWorkerCoroutine(payload as MainThreadSource?, extra as MainThreadTarget?, completion, 13)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Entry point: each call builds its own instance through create and starts it with Unit, so
     * every run has separate state. It returns the marker if the body suspends, or the final
     * result otherwise.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as CoroutineContinuation?) as BackgroundWorkerCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }
}
