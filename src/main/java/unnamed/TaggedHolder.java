/*
 * A multi-role adapter whose behaviour depends on kind and on what target holds. Each interface
 * method casts target to the type that method needs, so calling a method that doesn't match the
 * instance's role throws ClassCastException. The int constructor makes a fresh target per kind,
 * the two-argument constructor takes one as given, and the TypeTable and Context constructors
 * build their own under the fixed kinds 22 and 18. Of the methods, only onSuccess looks at kind.
 * The option-store methods all delegate to InquiryUtils.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.view.PreviewView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedHolder implements OptionReader, ResultCallback, ResultCallback4, ForwardingListener, ChildViewAccessor, CacheHolder, ValueSink, FailureCallback, MenuCallback, ValueMapper, FetcherFactory, ViewCommand, SuccessListener, FailureListener, CompletionListener {
    // Selects the role this instance plays; the constructor and onSuccess branch on it.
    public final int kind;
    /**
     * Set only by the constructors, and cast by every method to the type its role needs.
     */
    public Object target;
    public static TaggedHolder instance;

    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                // The third argument true orders entries by access rather than by insertion, so a
                // lookup moves an entry to the end.
                this.target = new LinkedHashMap<>(0, 0.75f, true);
                break;
            case 3:
                this.target = (ExtraCroppingQuirk) DeviceQuirkList.quirks.get(ExtraCroppingQuirk.class);
                break;
            case 5:
                this.target = new ThrottleTimer(500L);
                break;
            // Kind 14 leaves target null.
            case 14:
                break;
            case 15:
                this.target = new AtomicLong();
                break;
            case 17:
                this.target = new Object();
                Handler handler = new Handler(Looper.getMainLooper(), new HandlerCallback(3, this));
                break;
            case 26:
                Object registry = SparseRegistry.instance;
                this.target = new SparseIntArray();
                break;
            case 27:
                // Count of one. The first call to onSuccess (for kinds other than 19), release or
                // onTaskFailure opens it, and later calls change nothing.
                this.target = new CountDownLatch(1);
                break;
            default:
                // Any other kind gets an empty HashMap.
                this.target = new HashMap();
                break;
        }
    }

    public TaggedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Classifies a one-character string. Null, empty or longer input gives UNINITIALIZED: "ab"
     * gives UNINITIALIZED, while "x" gives CharTypes.forChar('x'). The result is wrapped as kind
     * 28.
     */
    public static TaggedHolder fromChar(String str) {
        CharType state = TextUtils.isEmpty(str) || str.length() > 1 ? CharType.UNINITIALIZED : CharTypes.forChar(str.charAt(0));
        return new TaggedHolder(28, state);
    }

    @Override
    public void saveEntry(CaptureListener tag) {
        // Each option-store call passes this instance to the matching InquiryUtils helper.
        InquiryUtils.saveEntry(this, tag);
    }

    @Override
    public void visitClassLiteral(TaskName name, ClassLiteralValue data) {
    }

    /**
     * Forwards a task outcome to the continuation in target. The exception is checked first, so a
     * failed task resumes with a FailureResult even if it is also marked canceled. A canceled task
     * cancels the continuation with a null cause. Otherwise the continuation resumes with the
     * task's result.
     */
    @Override
    public void onTaskComplete(TaskResult result) {
        Exception exception = result.getException();
        if (exception == null) {
            // Casts to TaskImpl, so any other TaskResult type throws here.
            if (((TaskImpl) result).canceled) {
                SuspendResumer cancellableContinuation = (SuspendResumer) this.target;
                cancellableContinuation.cancel(null);
                return;
            }
            SuspendResumer cancellableContinuation2 = (SuspendResumer) this.target;
            cancellableContinuation2.resumeWith(result.getResult());
            return;
        }
        SuspendResumer cancellableContinuation3 = (SuspendResumer) this.target;
        cancellableContinuation3.resumeWith(new FailureResult(exception));
    }

    /**
     * Returns an ArrayCollector in mode 0 for "data" or "filePartClassNames" and in mode 1 for
     * "strings". Any other name gives null.
     */
    @Override
    public ArrayValueVisitor visitArray(TaskName name) {
        String scope = name.asString();
        if (!"data".equals(scope) && !"filePartClassNames".equals(scope)) {
            if (!"strings".equals(scope)) {
                return null;
            }
            return new ArrayCollector(this, 1);
        }
        return new ArrayCollector(this, 0);
    }

    /**
     * Handles a surface request on the main thread only. It records the camera info, stores the
     * sensor rect as the crop rect, chooses and starts a preview implementation, wires up a stream
     * state observer, and makes sure the child view c is attached.
     */
    @Override
    public void onSurfaceRequested(SurfaceRequestInfo request) {
        // Off the main thread, the request is reposted to the view's main executor (last line),
        // and this method then runs again on that thread.
        if (ExifTagChecker.isMainThread()) {
            ExifTagChecker.checkMainThread("PreviewView");
            CameraHandle cameraInfo = request.camera;
            ((PreviewView) this.target).j = cameraInfo.getInfo();
            CropRectHolder cropRectHolder = ((PreviewView) this.target).h;
            Rect cropRect = cameraInfo.getControl().getSensorRect();
            Rational aspectRatio = new Rational(cropRect.width(), cropRect.height());
            synchronized (cropRectHolder) {
                cropRectHolder.cropRect = cropRect;
            }
            request.setListener(ExecutorUtils.mainExecutor(((PreviewView) this.target).getContext()), new TaggedCallback(this, cameraInfo, request, 9));
            PreviewView view = (PreviewView) this.target;
            PreviewImplementation tryCreatePreviewStreamStateObserver = view.b;
            PreviewMode previewView = view.a;
            // The implementation is rebuilt unless it is already a SurfaceViewImplementation and
            // PreviewView.b rejects the request. When rebuilt, b returning true picks a texture
            // implementation and false picks a surface one; a null implementation is always
            // rebuilt.
            if (!(tryCreatePreviewStreamStateObserver instanceof SurfaceViewImplementation) || PreviewView.b(request, previewView)) {
                if (PreviewView.b(request, ((PreviewView) this.target).a)) {
                    PreviewView previewView2 = (PreviewView) this.target;
                    TransformState pcv = previewView2.d;
                    TextureViewImplementation textureImplementation = new TextureViewImplementation(previewView2, pcv);
                    // A new texture implementation starts with its surface marked valid and an
                    // empty transformed-surface reference.
                    textureImplementation.surfaceInvalidated = false;
                    textureImplementation.transformedSurfaceRef = new AtomicReference();
                    view.b = textureImplementation;
                } else {
                    view.b = new SurfaceViewImplementation(view, view.d);
                }
            }
            StreamStateObserver streamStateObserver = new StreamStateObserver(cameraInfo.getInfo(), ((PreviewView) this.target).f, ((PreviewView) this.target).b);
            ((PreviewView) this.target).g.set(streamStateObserver);
            // The observer gets camera state updates on the main executor and is also handed to
            // start through the callback.
            cameraInfo.getState().addObserver(ExecutorUtils.mainExecutor(((PreviewView) this.target).getContext()), streamStateObserver);
            ((PreviewView) this.target).b.start(request, new TaggedCallback(this, streamStateObserver, cameraInfo, 10));
            PreviewView container = (PreviewView) this.target;
            // indexOfChild returns -1 when c is absent, so repeated requests never add the view
            // twice.
            if (container.indexOfChild(container.c) == -1) {
                PreviewView container2 = (PreviewView) this.target;
                container2.addView(container2.c);
                return;
            }
            return;
        }
        ExecutorUtils.mainExecutor(((PreviewView) this.target).getContext()).execute(new TaggedRunnable(17, this, request));
    }

    @Override
    public boolean hasEntry(CaptureOption key) {
        return InquiryUtils.hasEntry(this, key);
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.h recyclerLayoutManager = (androidx.recyclerview.widget.h) this.target;
        int end = recyclerLayoutManager.n;
        int padding = recyclerLayoutManager.K();
        return end - padding;
    }

    @Override
    public DataFetcher createFetcher(Uri mediaSource) {
        return new UriFetcher(1, mediaSource, (ContentResolver) this.target);
    }

    @Override
    public OptionCallback getEntry(CaptureOption key) {
        return InquiryUtils.getEntry(this, key);
    }

    @Override
    public void visitEnum(TaskName name, TypeId inspector, TaskName allowedType) {
    }

    @Override
    public void onCompleted() {
        // Only asserts that it runs on the main thread; nothing else happens.
        ExifTagChecker.checkMainThread("ObserverToConsumerAdapter");
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        ActionBarWrapper actionBar = (ActionBarWrapper) this.target;
        if (actionBar.decor.toolbar.isOverflowMenuShowing()) {
            Window.Callback callback = actionBar.windowCallback;
            callback.onPanelClosed(108, menu);
        } else if (actionBar.windowCallback.onPreparePanel(0, null, menu)) {
            actionBar.windowCallback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void onResult(Object result) {
        ValueConsumer task = (ValueConsumer) this.target;
        task.accept(result);
    }

    @Override
    public boolean perform(View page) {
        int currentPageIndex = ((ViewPager2) page).getCurrentItem() - 1;
        ViewPager2 pageContainerLayout = (ViewPager2) ((PagerAccessibility) this.target).pager;
        if (pageContainerLayout.o0) {
            pageContainerLayout.d(currentPageIndex, true);
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    /**
     * commit writes synchronously. The lock on this matches the emptiness check in the Context
     * constructor.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    @Override
    public int getChildStart(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
        int beginAlignedEdge = androidx.recyclerview.widget.h.B(view);
        return beginAlignedEdge - params.leftMargin;
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.h) this.target).J();
    }

    public TypeEntry getItem(int index) {
        return (TypeEntry) ((List) this.target).get(index);
    }

    /**
     * Returns the first float stored under the view and then the property. A missing view, a
     * missing property, a null array or an empty array each give NaN; {0.5f, 1f} gives 0.5f.
     */
    public float getTransitionValue(View view, String property) {
        HashMap transitionValues = (HashMap) this.target;
        if (transitionValues.containsKey(view)) {
            HashMap pendingValues = (HashMap) transitionValues.get(view);
            if (pendingValues == null || !pendingValues.containsKey(property)) {
                return Float.NaN;
            }
            float[] values = (float[]) pendingValues.get(property);
            if (values == null || values.length <= 0) {
                return Float.NaN;
            }
            return values[0];
        } else {
            return Float.NaN;
        }
    }

    @Override
    public void visitEnd() {
    }

    /**
     * Takes and at once releases target's monitor, so it blocks until any thread holding that lock
     * lets go.
     */
    public void syncBarrier() {
        synchronized (this.target) {
        }
    }

    @Override
    public Config getConfig() {
        return (ConfigStore) this.target;
    }

    @Override
    public void visit(TaskName name, Object value) {
        ClassHeaderInfo header = (ClassHeaderInfo) this.target;
        String scope = name.asString();
        if ("version".equals(scope)) {
            if (value instanceof int[]) {
                header.version = (int[]) value;
                return;
            } else {
                return;
            }
        }
        if (!"multifileClassName".equals(scope)) {
            return;
        }
        header.multifileClassName = value instanceof String ? (String) value : null;
    }

    @Override
    public void onFailure(Throwable e) {
    }

    @Override
    public Object putValue(CaptureOption key, Object defaultValue) {
        return InquiryUtils.putValue(this, key, defaultValue);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 19:
                Void v = (Void) obj;
                ((SchedulerTask) this.target).run();
                break;
            default:
                ((CountDownLatch) this.target).countDown();
                break;
        }
    }

    @Override
    public Set getAllKeys() {
        return InquiryUtils.getAllKeys(this);
    }

    @Override
    public Object getValue(CaptureOption key) {
        return InquiryUtils.getValue(this, key);
    }

    @Override
    public Set getKeysFor(CaptureOption key) {
        return InquiryUtils.getKeysFor(this, key);
    }

    @Override
    public ResourceLoader map(ConfigRegistry input) {
        return new UriResourceLoader(this);
    }

    @Override
    public Object updateValue(CaptureOption key, OptionCallback listener) {
        return InquiryUtils.updateValue(this, key, listener);
    }

    @Override
    public void release() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Object attachCompleter(FutureCompleter value) {
        ListFutureHolder future = (ListFutureHolder) this.target;
        ColorExtensions.checkState("The result can only set once!", future.completer == null);
        future.completer = value;
        return "ListFuture[" + this + "]";
    }

    @Override
    public ForwardingListener visitAnnotation(TypeId inspector, TaskName allowedType) {
        return null;
    }

    @Override
    public void onTaskFailure(Exception ex) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.h) this.target).v(index);
    }

    @Override
    public int getChildEnd(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
        int startAlignedEdge = androidx.recyclerview.widget.h.E(view);
        return params.rightMargin + startAlignedEdge;
    }

    /**
     * Kind 22. When bit 0 of bitField is set, copies the types and rebuilds every entry at index
     * firstNullable or beyond with nullable set (bit 1 of the builder's field). For example,
     * firstNullable 2 over four entries marks the last two. Without that bit, the table's list is
     * kept as is.
     */
    public TaggedHolder(TypeTable table) {
        this.kind = 22;
        table.getClass();
        Iterable list = table.types;
        if ((table.bitField & 1) == 1) {
            int limit = table.firstNullable;
            ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            int index = 0;
            for (Object item : list) {
                int next = index + 1;
                // The index goes negative only if the counter wraps, and that path always throws.
                if (index < 0) {
                    HasDebugConverter.throwOverflow();
                    throw null;
                }
                TypeEntry entry = (TypeEntry) item;
                // Entries from the limit on are rebuilt as nullable.
                if (index >= limit) {
                    entry.getClass();
                    TypeEntryBuilder builder = TypeEntry.newBuilder(entry);
                    builder.bitField |= 2;
                    builder.nullable = true;
                    entry = builder.buildPartial();
                    // An entry that reports itself as not initialized fails with
                    // UninitializedException.
                    if (!entry.isInitialized()) {
                        throw new UninitializedException();
                    }
                }
                mapped.add(entry);
                index = next;
            }
            list = mapped;
        }
        list.getClass();
        this.target = list;
    }

    /**
     * Kind 18, with target holding the named shared preferences. A marker file in the no-backup
     * directory shows whether this has run before on this install. When the file is newly created
     * and the preferences already hold data, that data is cleared. Files in the no-backup
     * directory are excluded from backups, so restored preferences are found without a marker and
     * get cleared.
     */
    public TaggedHolder(Context context) {
        this.kind = 18;
        SharedPreferences lCeventPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = lCeventPreferences;
        File instancePreferences = context.getNoBackupFilesDir();
        File createFileInNoRead = new File(instancePreferences, "com.google.android.gms.appid-no-backup");
        if (!createFileInNoRead.exists()) {
            try {
                if (createFileInNoRead.createNewFile()) {
                    boolean empty;
                    // Read under the same lock that clearPreferences takes.
                    synchronized (this) {
                        empty = lCeventPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        clearPreferences();
                    }
                }
            } catch (IOException ioException) {
                // A failure to create the marker is swallowed. The message is read only when debug
                // logging is enabled for the tag, and nothing is logged.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    ioException.getMessage();
                }
            }
        }
    }
}
