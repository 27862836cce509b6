/*
 * Routes many unrelated callback interfaces through one adapter object that holds a dispatch code
 * and a target. Each overridden method either switches on kind to pick a branch or ignores kind
 * entirely, then casts target to the type that branch needs and hands it the event. Branches cover
 * camera image delivery and capture failure handling, activity and permission results, reflective
 * object creation, a gzip JSON upload over HttpURLConnection, keyboard content commits, Firebase
 * component factories and in-app messaging campaign filters. The adapter keeps no mutable state of
 * its own; any locking uses locks owned by the target.
 */
package unnamed

import android.content.ClipData
import android.graphics.Bitmap
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import io.reactivex.functions.Predicate
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.BaseInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterOtpCodeFragment
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment
import ir.elrira.ghabzino.ui.fragment.webview.ImageTakerFragment
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult
import ir.elrira.pushsdk.helper.ImageHelper
import ir.elrira.pushsdk.model.api.NotificationObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * kind is read by onResult, apply, onImageAvailable, runInBackground, createInstance, transform
 * and test, while the remaining methods ignore it. target must be an instance of whatever type the
 * selected branch casts it to, or that branch throws ClassCastException.
 */
class CallbackAdapter(val kind: Int, val target: Any) :
    ResultCallback,
    Predicate<Any?>,
    ImageAvailableListener,
    TaskSource,
    ValueSupplier,
    DeferredCallback,
    Transformer,
    TaskContinuation,
    SuccessListener,
    ImageHelper.OnBitmapDownloaded,
    AsyncTransform {
    /**
     * Acquires the next image and queues it into the sink's writer while holding sink.lock, so the
     * closed check and the write stay together for any code that synchronizes on the same lock.
     * When the sink is closed, nothing is acquired and the image stays in the reader.
     */
    private fun forwardImage(
        reader: ImageReaderSource
    ) {
        val sink: ReprocessImageSink =
            target as ReprocessImageSink
        synchronized(sink.lock) {
            if (!sink.closed) {
                val proxy: CapturedImage? = reader.acquireNextImage()
                if (proxy != null) {
                    val image: Image? = proxy.getImage()
                    if (image != null) {
                        // The timestamp is rewritten only when the override flag is set and the
                        // stored value is not -1. For example, with the flag set and a stored
                        // value of 5000, the image is stamped 5000 before it is queued.
                        if (sink.overrideTimestamp) {
                            val timestamp = sink.timestamp
                            if (timestamp != -1L) {
                                ImageTiming.setTimestamp(image, timestamp)
                            }
                        }
                        sink.imageWriter.queueInputImage(image)
                    }
                }
            }
        }
    }

    /**
     * Kinds 21, 24, 1 and 2 each go to their own handler. Every other kind casts o to Boolean for
     * the notification permission handler, so a non-Boolean result throws there.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            21 -> ImageTakerFragment.onPermissionsResult(target as ImageTakerFragment, o as Map<*, *>)
            24 -> MainActivity.onBarcodeResult(target as MainActivity, o as ActivityResult)
            1 -> BaseInAppPaymentFragment.handleOcrResult(target as BaseInAppPaymentFragment,(o as OcrSdkOcrDataResult))
            2 -> BaseInputFragment.handleOcrResult(target as BaseInputFragment,(o as OcrSdkOcrDataResult))
            else -> MenuFragment.onNotificationPermissionResult(target as MenuFragment, (o as Boolean))
        }
    }


    /**
     * Kind 4 builds a wait on camera capture results. Every other kind passes o through the
     * target's ResultFunction unchanged.
     */
    override fun apply(o: Any?): AsyncResult? {
        when (kind) {
            4 -> {
                val waiter =
                    (target as CaptureResultWaiter)
                val enabled = o as Boolean?
                val ret: AsyncResult?
                if (true == enabled) {
                    val timeoutNanos = waiter.timeoutNanos
                    val scheduler = waiter.scheduler
                    val registry = waiter.callbackRegistry
                    val checker = CaptureResultCheck(12)
                    // Integer division turns nanoseconds into milliseconds. For example,
                    // 2_500_000_000 ns becomes 2500 ms, and anything under 1_000_000 ns becomes 0.
                    val timeoutMillis = timeoutNanos / 1000000L
                    val listener = CaptureResultListener(checker)
                    registry.addCaptureListener(listener)
                    // Unregisters the listener once its result future settles.
                    val removal = CallbackRunnable(11, registry, listener)
                    val executor = registry.executor
                    val holder = listener.resultHolder
                    holder.future.addListener(removal, executor)
                    // The returned future resolves from the same holder whose settlement triggers
                    // the listener removal above, bounded by the millisecond timeout on the
                    // waiter's scheduler.
                    ret = FutureFactory.fromResolver(TimeoutResolver(holder, scheduler, timeoutMillis, 1))
                } else {
                    ret = ImmediateResults.completed
                }
                return ret
            }
            else -> {
                val resultFunction =
                    target as ResultFunction
                return resultFunction.invoke(o) as AsyncResult?
            }
        }
    }

    /**
     * Ignores kind and forwards the handle to the Crashlytics native proxy.
     */
    override fun onSessionReady(jg: ComponentHandle?) {
        CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, jg)
    }

    /**
     * Kind 6 takes the newest image, kind 7 forwards the next image to a reprocessing sink, and
     * every other kind counts the arrival and lets the dispatcher handle the reader.
     */
    override fun onImageAvailable(reader: ImageReaderSource) {
        when (kind) {
            6 -> {
                val consumer = target as LatestImageConsumer
                try {
                    // A null image here and an IllegalStateException from the acquire below fail
                    // the current request in the same way; they differ only in whether the failure
                    // carries a cause.
                    val proxy: CapturedImage? = reader.acquireLatestImage()
                    if (proxy != null) {
                        consumer.onImage(proxy)
                    } else {
                        val request = consumer.currentRequest as ProcessingRequest?
                        if (request != null) {
                            // The id is taken before the main-thread check and the second read of
                            // currentRequest. The failure is applied only when the request that is
                            // current at that point still has the same id.
                            val requestId = request.requestId
                            val failure = ImageCaptureFailure("Failed to acquire latest image", null)
                            ThreadChecks.checkMainThread()
                            val current = consumer.currentRequest as ProcessingRequest?
                            if (current != null && current.requestId == requestId) {
                                val state = current.callbackState
                                val info = state.request
                                ThreadChecks.checkMainThread()
                                if (!state.isAborted) {
                                    ThreadChecks.checkMainThread()
                                    // Consumes one retry if any remain. For example,
                                    // remainingRetries 2 drops to 1 and a retry is scheduled,
                                    // while 0 sends the failure to the request's callbackExecutor
                                    // instead.
                                    val retries = info.remainingRetries
                                    val retry: Boolean
                                    if (retries > 0) {
                                        info.remainingRetries = retries - 1
                                        retry = true
                                    } else {
                                        retry = false
                                    }
                                    if (!retry) {
                                        ThreadChecks.checkMainThread()
                                        info.callbackExecutor.execute(ErrorDispatch(info, failure))
                                    }
                                    // The attempt is marked complete and its completer is failed
                                    // before any retry is requested, so the retry follows a
                                    // settled attempt.
                                    state.markComplete()
                                    state.captureCompleter.setFailure(failure)
                                    if (retry) {
                                        state.retryControl.retry(info)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Same handling as the null-image case above, except that the failure keeps
                    // the caught exception as its cause.
                    val request = consumer.currentRequest as ProcessingRequest?
                    if (request != null) {
                        val requestId = request.requestId
                        val failure = ImageCaptureFailure("Failed to acquire latest image", e)
                        ThreadChecks.checkMainThread()
                        val current = consumer.currentRequest as ProcessingRequest?
                        if (current != null && current.requestId == requestId) {
                            val state = current.callbackState
                            val info = state.request
                            ThreadChecks.checkMainThread()
                            if (!state.isAborted) {
                                ThreadChecks.checkMainThread()
                                val retries = info.remainingRetries
                                val retry: Boolean
                                if (retries > 0) {
                                    info.remainingRetries = retries - 1
                                    retry = true
                                } else {
                                    retry = false
                                }
                                if (!retry) {
                                    ThreadChecks.checkMainThread()
                                    info.callbackExecutor.execute(ErrorDispatch(info, failure))
                                }
                                state.markComplete()
                                state.captureCompleter.setFailure(failure)
                                if (retry) {
                                    state.retryControl.retry(info)
                                }
                            }
                        }
                    }
                }
            }
            7 -> forwardImage(reader)
            else -> {
                val dispatcher = target as ImageDispatcher
                // Only the counter update is done under dispatcher.lock; dispatch itself runs
                // after the lock is released.
                synchronized(dispatcher.lock) {
                    dispatcher.availableCount += 1
                }
                dispatcher.dispatch(reader)
            }
        }
    }

    /**
     * Kind 14 treats target as a Runnable; every other kind treats it as a TaskSource.
     */
    override fun runInBackground(lm: WorkTask): Any? {
        return when (kind) {
            14 -> CrashlyticsWorker.d(target as Runnable, lm)
            else -> CrashlyticsWorker.e(target as TaskSource, lm)
        }
    }

    /**
     * Kind 10 calls a no-argument constructor; every other kind allocates an instance of the
     * target class through InstanceAllocator instead.
     */
    override fun createInstance(): Any? {
        var obj: Any?
        when (kind) {
            10 -> {
                val declaredConstructor =
                    target as Constructor<*>
                obj = null
                try {
                    obj = declaredConstructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.describeConstructor(
                            declaredConstructor
                        ) + "' with no args",
                        e
                    )
                } catch (e2: InvocationTargetException) {
                    // The wrapped cause is passed rather than the InvocationTargetException
                    // itself, so the constructor's own exception is reported.
                    ErrorThrower.throwRuntimeWithCause(
                        "Failed to invoke constructor '" + ReflectionSupport.describeConstructor(declaredConstructor) + "' with no args",
                        e2.cause
                    )
                } catch (e3: IllegalAccessException) {
                    val recordAccess = ReflectionSupport.recordAccess
                    ErrorThrower.throwRuntimeWithCause(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e3
                    )
                }
            }
            else -> {
                // Any exception from the allocator becomes a RuntimeException that names the type
                // and suggests registering an InstanceCreator or TypeAdapter, or adding a no-args
                // constructor.
                val rawType = target as Class<*>?
                obj = try {
                    InstanceAllocator.ALLOCATOR.allocate(rawType)
                } catch (e4: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e4
                    )
                }
            }
        }
        return obj
    }

    @Throws(IOException::class)
    fun send(ql: UploadRequest?): ExecutionContext {
        val transport =
            target as CctUploader
        val url = ql!!.url as URL
        if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", *arrayOf(url))
        }
        val properties =
            url.openConnection() as HttpURLConnection
        // Allows 30 seconds to connect and 130 seconds to read the response.
        properties.setConnectTimeout(30000)
        properties.setReadTimeout(130000)
        properties.setDoOutput(true)
        // Redirects are not followed automatically, so the redirect status and its Location reach
        // the caller.
        properties.setInstanceFollowRedirects(false)
        properties.setRequestMethod("POST")
        properties.setRequestProperty("User-Agent", String.format("datatransport/%s android/", *arrayOf("3.3.0")))
        properties.setRequestProperty("Content-Encoding", "gzip")
        properties.setRequestProperty("Content-Type", "application/json")
        properties.setRequestProperty("Accept-Encoding", "gzip")
        val sharedPreferences = ql.apiKey
        // The API key header is added only when the request carries a key.
        if (sharedPreferences != null) {
            properties.setRequestProperty("X-Goog-Api-Key", sharedPreferences as String?)
        }
        try {
            // The nested use blocks close the gzip stream before the connection stream, which
            // completes the gzip data. finishNesting and flush push the buffered JSON out before
            // that happens.
            properties.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val encoder = transport.encoder
                    val body = ql.body as LogBatch
                    val config = encoder.config as EncoderConfig
                    val jsonBuilder = JsonBuilder(
                        BufferedWriter(
                            OutputStreamWriter(
                                gZIPOutputStream
                            )
                        ),
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    jsonBuilder.add(body)
                    jsonBuilder.finishNesting()
                    jsonBuilder.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.tag("CctTransportBackend")
            return ExecutionContext(500, null, 0L)
        } catch (unused: UnknownHostException) {
            TransportLog.tag("CctTransportBackend")
            return ExecutionContext(500, null, 0L)
        } catch (unused: EncodingFailure) {
            TransportLog.tag("CctTransportBackend")
            return ExecutionContext(400, null, 0L)
        } catch (unused: IOException) {
            TransportLog.tag("CctTransportBackend")
            return ExecutionContext(400, null, 0L)
        }
        // Reading the response code comes after the body is written. IOExceptions from here on are
        // not caught in this method and propagate as declared.
        val responseCode = properties.getResponseCode()
        if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4))  {
            String.format("Status Code: %d", *arrayOf<Any>(Integer.valueOf(responseCode)))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", properties.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", properties.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return ExecutionContext(
                responseCode,
                URL(properties.getHeaderField("Location")),
                0L
            )
        }
        if (responseCode != 200) {
            return ExecutionContext(responseCode, null, 0L)
        }
        val inputStream = properties.getInputStream()
        return inputStream.use { input ->
            val stream =
                if ("gzip" == properties.getHeaderField("Content-Encoding")) GZIPInputStream(input) else input
            stream.use { body ->
                // The response body carries the server's requested wait before the next upload.
                ExecutionContext(
                    responseCode,
                    null,
                    ServerResponse.parse(
                        BufferedReader(
                            InputStreamReader(
                                body
                            )
                        )
                    ).nextRequestWaitMillis
                )
            }
        }
    }

    /**
     * Handles content committed from a keyboard into the target edit text. On SDK 25 and above
     * with the lowest bit of i set, it first requests the content permission, returning false if
     * that throws, and adds the wrapped content info to the extras. It then builds a payload with
     * source 2, using the platform builder from SDK 31 and the compat builder below that. The
     * result is true when receiveContent returns null.
     */
    fun onCommitContent(
        holder: ValueHolder?,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        val appCompatEditText: AppCompatEditText = target as AppCompatEditText

        var extras: Bundle? = bundle
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {

            try {
                (holder!!.value as ContentInfoSource).requestPermission()
            } catch (e: Exception) {
                return false
            }

            val parcelable: Parcelable = (holder!!.value as ContentInfoSource).unwrap() as Parcelable
            // The extras are copied into a new Bundle, so the caller's bundle is not modified when
            // the content info is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }

            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                parcelable
            )
        }
        val contentInfoCompat: ContentInfoSource =
            holder!!.value as ContentInfoSource
        val clip: ClipData =
            ClipData(contentInfoCompat.getDescription(), ClipData.Item(contentInfoCompat.getContentUri()))
        val builder: ResultBuilder = if (Build.VERSION.SDK_INT >= 31) {
            PlatformPayloadBuilder(clip, 2)
        } else {
            CompatPayloadBuilder().also {
                it.clip = clip
                it.source = 2
            }
        }


        builder.setLinkUri(contentInfoCompat.getLinkUri())
        builder.setExtras(extras)
        return ViewTagStore.receiveContent(appCompatEditText, builder.build()) == null
    }

    /**
     * Kind 13 builds the Crashlytics component, kind 19 builds the in-app messaging display
     * component, and every other kind builds the in-app messaging component.
     */
    override fun transform(container: DependencyLookup?): Any? {
        return if (kind == 13) CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container) else
            if (kind == 19) FirebaseInAppMessagingDisplayRegistrar.a(
                target as FirebaseInAppMessagingDisplayRegistrar, container
            ) else FirebaseInAppMessagingRegistrar.a(
                target as FirebaseInAppMessagingRegistrar, container
            )
    }

    /**
     * Ignores kind and hands the downloaded bitmap to the notification bitmap handler.
     */
    override fun onBitmapDownloaded(bitmap: Bitmap) {
        NotificationObject.handleBitmap(target as BitmapCallback?, bitmap)
    }

    /**
     * Ignores kind and forwards the SMS retriever result to the OTP handler.
     */
    override fun onSuccess(obj: Any?) {
        EnterOtpCodeFragment.onSmsRetrieverSuccess(target as OtpResultHandler, obj)
    }

    /**
     * Kind 5 checks whether the session or the campaign cache file is still fresh; every other
     * kind checks whether a campaign falls inside its active time window. The variable z is never
     * reassigned, so every non-true outcome returns false.
     */
    override fun test(obj: Any?): Boolean {
        var z = false
        when (this.kind) {
            5 -> {
                val cacheClient = target as CampaignCacheClient
                val session = obj as Session
                val expiry = session.getExpiryMillis()
                val currentTimeMillis = System.currentTimeMillis()
                val file =
                    File(cacheClient.application.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
                // A nonzero expiry alone decides the result: true while now is before it. With
                // expiry 0, the result is true if the cache file is missing or was modified less
                // than 86400000 ms (24 hours) ago. For example, a file modified at t and checked
                // at t + 90000000 gives false.
                return if (if (expiry != 0L) currentTimeMillis < expiry else !file.exists() || currentTimeMillis < file.lastModified() + 86400000L) {
                    true
                } else {
                    z
                }
            }
            else -> {
                val dependencies = target as ChatSyncDependencies
                val content = obj as CampaignContent

                // In test mode the time window is skipped and every campaign passes.
                if (!dependencies.testModeState.isTestMode) {
                    val q: Long
                    val n: Long
                    // Payload case 1 uses the vanilla time window and case 2 the experimental one;
                    // any other case is rejected.
                    if (AnalyticsEventReporter.equalsNonZero(content.getPayloadCase(), 1)) {
                        q = content.getVanillaPayload().getStartTimeMillis()
                        n = content.getVanillaPayload().getEndTimeMillis()
                    } else if (!AnalyticsEventReporter.equalsNonZero(content.getPayloadCase(), 2)) {
                        return z
                    } else {
                        q = content.getExperimentalPayload().getStartTimeMillis()
                        n = content.getExperimentalPayload().getEndTimeMillis()
                    }
                    val currentTimeMillis2 = System.currentTimeMillis()
                    // Both window bounds are exclusive. For example, with start 1000 and end 2000,
                    // a time of 1000 or 2000 gives false and 1500 gives true.
                    if (currentTimeMillis2 <= q || currentTimeMillis2 >= n) {
                        return z
                    }
                }
                return true
            }
        }
    }

    /**
     * Ignores both the incoming task and kind, and builds the continuation task from the target
     * provider.
     */
    override fun then(task: Any?): WorkTask? {
        val provider = target as TaskProvider
        return FunctionFactory.taskFor(provider)
    }
}
