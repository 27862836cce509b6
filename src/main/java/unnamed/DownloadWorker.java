/*
 * Blocks on the shared priority queue, downloads each task with retries, then removes it from its
 * store's task set under that set's lock. download drives the attempts and chooses which callbacks
 * to send, while transfer makes one HTTP request and writes the bytes. Every callback is posted to
 * a main-looper Handler, so callbacks run in the order they were posted on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * A background thread that downloads the queue's tasks one after another until quit is set. Each task's
 * callback hears of it on the main thread; a cancelled task ends silently.
 */
public final class DownloadWorker extends Thread {
    public final PriorityBlockingQueue<DownloadTask> queue;
    public final DownloadNetworkMonitor networkMonitor;
    public final Logger2 logger;
    public volatile boolean quit;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadWorker(PriorityBlockingQueue<DownloadTask> queue, DownloadNetworkMonitor networkMonitor, Logger2 logger) {
        this.queue = queue;
        this.networkMonitor = networkMonitor;
        this.logger = logger;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!quit) {
            DownloadTask task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                // An interrupt only rechecks quit. A worker waiting on an empty queue ends only
                // when quit is set and the worker is also interrupted.
                continue;
            }
            download(task);
            // task.store must be set before the task reaches the queue. A null store throws here
            // and ends this worker's thread.
            synchronized (task.store.tasks) {
                task.store.tasks.remove(task);
            }
        }
    }

    private void download(DownloadTask task) {
        DownloadRequest request = task.request;
        DownloadCallback callback = request.callback;
        for (int attempt = 0; ; attempt++) {
            try {
                // onStart can fire only on attempt 0. If that attempt fails before the response is
                // read, no onStart is ever sent, even when a retry succeeds.
                transfer(task, attempt == 0);
                // When a task is cancelled, transfer returns normally, so success is withheld
                // here.
                if (!task.cancelled && callback != null) {
                    main.post(() -> callback.onSuccess(task.id, request.path));
                }
                return;
            } catch (Exception e) {
                logger.log("download " + task.id + " failed: " + e);
                if (task.cancelled) {
                    return;
                }
                // With maxRetries 2, attempts 0, 1 and 2 run, with onRetry(1) and onRetry(2) in
                // between, then onFailure with code -1. With maxRetries 0 there is a single
                // attempt.
                if (attempt >= request.maxRetries) {
                    if (callback != null) {
                        main.post(() -> callback.onFailure(task.id, -1, String.valueOf(e.getMessage())));
                    }
                    return;
                }
                int next = attempt + 1;
                if (callback != null) {
                    main.post(() -> callback.onRetry(next));
                }
            }
        }
    }

    /**
     * Writes the file at request.path. A resumable request continues a file an earlier attempt
     * left, when the server sends only the rest (206).
     */
    private void transfer(DownloadTask task, boolean first) throws Exception {
        DownloadRequest request = task.request;
        DownloadCallback callback = request.callback;
        File file = new File(request.path);
        // A request that is not resumable, or whose file is missing, starts from byte 0 and sends
        // no Range header.
        long written = request.resumable && file.exists() ? file.length() : 0;
        HttpURLConnection connection = networkMonitor.open(request.url, written);
        connection.setUseCaches(request.cacheEnabled);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IllegalStateException("HTTP " + code);
            }
            // A 200 answer to a Range request means the server sent the whole file, so the
            // existing file is overwritten instead of appended to.
            boolean append = written > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? written : 0;
            long length = connection.getContentLengthLong();
            // An unknown length gives -1, which suppresses onProgress. For example, 1000 bytes
            // already written plus a 500-byte remainder gives a total of 1500.
            long total = length < 0 ? -1 : done + length;
            if (first && callback != null) {
                main.post(() -> callback.onStart(task.id, total));
            }
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Cancellation is checked once per read of up to 16 KiB. The partial file
                    // stays on disk and no callback fires.
                    if (task.cancelled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long progress = done;
                    if (callback != null && total > 0) {
                        main.post(() -> callback.onProgress(task.id, progress, total));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
