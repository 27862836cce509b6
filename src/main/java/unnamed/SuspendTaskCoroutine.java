/*
 * Coroutine body whose behavior is chosen by variant. The behaviors include checking whether a
 * value arrived or its source closed, comparing terminal-state versions, passing an encode result
 * to its listener, saving an image loaded from a URL into the device's Pictures collection,
 * binding a scope to a lifecycle, and storing a string on a task handle. create makes a fresh
 * instance for each start, and invoke builds one and runs invokeSuspend at once. invokeSuspend
 * does the work, and most branches first rethrow any failure carried in the resume value.
 */
package unnamed;

import kotlin.Unit;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import ir.elrira.ocr_sdk.data.model.EncodeImageListenerWithMetrics;

import java.io.OutputStream;
import java.util.Locale;

public final class SuspendTaskCoroutine extends SuspendLambdaBase implements SuspendFunction {
    /**
     * Chooses the behavior: variants 0 to 6 each have their own case, and create maps any other
     * value to 7, which takes the default branches.
     */
    public final int variant;
    /**
     * Not final because create sets it after construction for the variants whose start argument
     * becomes the receiver.
     */
    public Object receiver;
    /**
     * Fixed input of the behavior, such as the source, state, result, URL, lifecycle scope or
     * string.
     */
    public final Object payload;

    public SuspendTaskCoroutine(Object receiver, Object payload, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.receiver = receiver;
        this.payload = payload;
    }

    public SuspendTaskCoroutine(Object payload, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variants 0, 1, 4, 5 and 7 keep the payload and take obj as the new receiver; variants 2,
        // 3 and 6 copy both existing fields and ignore obj.
        switch (this.variant) {
            case 0: {
                SuspendTaskCoroutine suspendTaskCoroutine = new SuspendTaskCoroutine((ClosableSource) this.payload, continuation, 0);
                suspendTaskCoroutine.receiver = obj;
                return suspendTaskCoroutine;
            }
            case 1: {
                SuspendTaskCoroutine suspendTaskCoroutine = new SuspendTaskCoroutine((VersionedState) this.payload, continuation, 1);
                suspendTaskCoroutine.receiver = obj;
                return suspendTaskCoroutine;
            }
            case 2:
                return new SuspendTaskCoroutine((EncodeRequest) this.receiver, (EncodeResult) this.payload, continuation, 2);
            case 3:
                return new SuspendTaskCoroutine((Context) this.receiver, (String) this.payload, continuation, 3);
            case 4: {
                SuspendTaskCoroutine suspendTaskCoroutine = new SuspendTaskCoroutine((LifecycleScope) this.payload, continuation, 4);
                suspendTaskCoroutine.receiver = obj;
                return suspendTaskCoroutine;
            }
            case 5: {
                SuspendTaskCoroutine suspendTaskCoroutine = new SuspendTaskCoroutine((PendingTarget) this.payload, continuation, 5);
                suspendTaskCoroutine.receiver = obj;
                return suspendTaskCoroutine;
            }
            case 6:
                return new SuspendTaskCoroutine((EncodeRequest) this.receiver, (EncodeOutput) this.payload, continuation, 6);
            default: {
                SuspendTaskCoroutine suspendTaskCoroutine = new SuspendTaskCoroutine((String) this.payload, continuation, 7);
                suspendTaskCoroutine.receiver = obj;
                return suspendTaskCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each call builds a new instance through create and runs it with Unit. Variants 0, 1 and
        // 3 return the result, while 2, 4, 6 and 7 discard it and return Unit.
        switch (this.variant) {
            case 0:
                return ((SuspendTaskCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1:
                return ((SuspendTaskCoroutine) create((VersionedState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                ((SuspendTaskCoroutine) create((Scope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((SuspendTaskCoroutine) create((Scope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                ((SuspendTaskCoroutine) create((Scope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((SuspendTaskCoroutine) create((Scope) obj, (Continuation) obj2)).invokeSuspend(unit);
                throw null;
            case 6:
                ((SuspendTaskCoroutine) create((Scope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendTaskCoroutine) create((TaskHandle) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // The receiver is read before the failure check; the result is true once a value
                // is present or the source is closed.
                Object value = this.receiver;
                kotlin.ResultKt.throwOnFailure(obj);
                return value != null || ((ClosableSource) this.payload).isClosed();
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(obj);
                VersionedState state = (VersionedState) this.receiver;
                // True only for a terminal state whose version does not exceed the payload's;
                // versions 3 against 5 give true, 6 against 5 give false, and any non-terminal
                // state gives false.
                return state instanceof TerminalState && state.version <= ((VersionedState) this.payload).version;
            }
            case 2: {
                EncodeResult encodeResult = (EncodeResult) this.payload;
                kotlin.ResultKt.throwOnFailure(obj);
                EncodeListener listener = (EncodeListener) ((EncodeRequest) this.receiver).listener;
                // A listener that accepts metrics receives the image and its metrics; any other
                // listener receives only the image.
                if (listener instanceof EncodeImageListenerWithMetrics) {
                    ((EncodeImageListenerWithMetrics) listener).onSuccess(encodeResult.image, encodeResult.metrics);
                } else {
                    listener.onSuccess(encodeResult.image);
                }
                return unit;
            }
            case 3: {
                String url = (String) this.payload;
                Context context = (Context) this.receiver;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // Load the image synchronously as a bitmap
                    ImageRequestManager manager = com.bumptech.glide.a.b(context).b(context);
                    // Builds a bitmap request for the URL; this coroutine's thread then waits for
                    // the load through target.get below.
                    ImageRequestBuilder builder = new ImageRequestBuilder(manager.glide, manager, Bitmap.class, manager.context)
                            .apply(ImageRequestManager.DECODE_BITMAP_OPTIONS)
                            .load(url);
                    ImageFutureTarget target = new ImageFutureTarget();
                    builder.into(target, target, builder, DirectExecutors.DIRECT);
                    Bitmap bitmap = (Bitmap) target.get();
                    // The extension is taken from the URL without its query string and matched
                    // ignoring case, so a URL ending in photo.PNG?w=2 gives png. Anything other
                    // than png or webp becomes jpg.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(StringHelpers.substringBefore(url, "?"));
                    String fileType;
                    if (TextCompare.areEqual(extension, "png", true)) {
                        fileType = "png";
                    } else if (TextCompare.areEqual(extension, "webp", true)) {
                        fileType = "webp";
                    } else {
                        fileType = "jpg";
                    }
                    String lowerType = fileType.toLowerCase(Locale.ROOT);
                    String mimeType = lowerType.equals("png") ? "image/png"
                            : lowerType.equals("webp") ? "image/webp" : "image/jpeg";
                    // WebP is saved lossless on API 30 and above and in the older WEBP format
                    // below it; quality is 100 for every format.
                    Bitmap.CompressFormat format = lowerType.equals("png") ? Bitmap.CompressFormat.PNG
                            : lowerType.equals("webp")
                            ? Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS
                            : Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
                    // The name uses the current time in milliseconds, so two saves in the same
                    // millisecond request the same display name.
                    String displayName = "IMG_" + System.currentTimeMillis() + "." + fileType;
                    ContentValues values = new ContentValues();
                    values.put("_display_name", displayName);
                    values.put("mime_type", mimeType);
                    values.put("relative_path", Environment.DIRECTORY_PICTURES);
                    Uri uri = context.getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // No row was inserted, so the save reports false.
                    if (uri == null) {
                        return Boolean.FALSE;
                    }
                    OutputStream stream = context.getContentResolver().openOutputStream(uri);
                    // A null stream skips the write; the result is still true.
                    if (stream != null) {
                        try {
                            bitmap.compress(format, 100, stream);
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(stream, e);
                            throw e;
                        }
                        stream.close();
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            case 4: {
                kotlin.ResultKt.throwOnFailure(obj);
                Scope scope = (Scope) this.receiver;
                LifecycleScope lifecycleScope = (LifecycleScope) this.payload;
                LifecycleHolder lifecycle = lifecycleScope.lifecycle;
                // If the lifecycle state is at or past INITIALIZED in its enum order, the scope is
                // added as an observer; otherwise the job in the scope's context, if any, is
                // cancelled.
                if (((LifecycleRegistryImpl) lifecycle).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                } else {
                    CancellableTask job = (CancellableTask) scope.context().get(ContextKeys.JOB);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return unit;
            }
            case 5: {
                kotlin.ResultKt.throwOnFailure(obj);
                Scope scope = (Scope) this.receiver;
                throw null;
            }
            case 6: {
                EncodeOutput encodeOutput = (EncodeOutput) this.payload;
                kotlin.ResultKt.throwOnFailure(obj);
                // Same delivery as variant 2, here for an encode output and its callback.
                EncodeCallback callback = (EncodeCallback) ((EncodeRequest) this.receiver).listener;
                if (callback instanceof EncodeImageListenerWithMetrics) {
                    ((EncodeImageListenerWithMetrics) callback).onSuccess(encodeOutput.image, encodeOutput.metrics);
                } else {
                    callback.onSuccess(encodeOutput.image);
                }
                return unit;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                TaskHandle taskHandle = (TaskHandle) this.receiver;
                TaskKey taskKey = AwaitAll.TASK_KEY;
                String str = (String) this.payload;
                taskHandle.getClass();
                taskKey.getClass();
                // Stores the payload string on the task handle under the shared AwaitAll task key.
                taskHandle.set(taskKey, str);
                return unit;
            }
        }
    }
}
