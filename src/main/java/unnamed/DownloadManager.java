/*
 * Runs a pool of DownloadWorker threads over a shared priority queue held in a DownloadTaskStore,
 * and accepts and cancels tasks in it. The constructor validates its builder, stops any workers
 * already in the store's array, then fills every slot with a freshly started worker. Accepted
 * tasks go both into the synchronized tasks set, which cancellation searches, and into the queue
 * the workers are given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadManager {
    public final Downloader downloader;
    public final DownloadTaskStore taskStore;

    public DownloadManager(DownloadManagerBuilder builder) {
        Context context = (Context) builder.context;
        Objects.requireNonNull(context, "context == null");
        context.getApplicationContext();
        Downloader downloader = (Downloader) builder.downloader;
        Objects.requireNonNull(downloader, "downloader == null");
        this.downloader = downloader;
        int threadCount = builder.threadCount;
        Logger2 logger2 = (Logger2) builder.logger;
        this.taskStore = new DownloadTaskStore(threadCount, logger2);
        int workerIndex = 0;
        DownloadWorker[] workers = (DownloadWorker[]) this.taskStore.workers;
        int length = workers.length;
        int stopIndex = 0;
        while (true) {
            if (stopIndex >= length) {
                break;
            }
            DownloadWorker downloadWorker = workers[stopIndex];
            if (downloadWorker != null) {
                downloadWorker.logger.getClass();
                // Each non-null worker is flagged to quit and interrupted before its slot is
                // replaced.
                downloadWorker.quit = true;
                downloadWorker.interrupt();
            }
            stopIndex++;
        }
        int length2 = ((DownloadWorker[]) this.taskStore.workers).length;
        while (workerIndex < length2) {
            DownloadTaskStore taskStore = this.taskStore;
            // Every worker shares the store's queue, network monitor and logger.
            DownloadWorker worker = new DownloadWorker((PriorityBlockingQueue) taskStore.queue, (DownloadNetworkMonitor) taskStore.networkMonitor, (Logger2) taskStore.logger);
            ((DownloadWorker[]) this.taskStore.workers)[workerIndex] = worker;
            worker.start();
            workerIndex++;
        }
        ((Logger2) this.taskStore.logger).getClass();
    }

    public final int enqueue(DownloadTask task) {
        String uri = task.uri.toString();
        // A return of -1 signals rejection; the URI is checked after a round trip through its
        // string form.
        if (this.taskStore.isUriValid(Uri.parse(uri)) != 1) {
            return -1;
        }
        task.createdAt = this.downloader.timestamp();
        DownloadTaskStore taskStore = this.taskStore;
        if (taskStore.isIdAvailable(task.id) == 1 && taskStore.isUriValid(task.uri) == 1) {
            task.store = taskStore;
            // The caller's id is replaced by the next counter value, after isIdAvailable has been
            // checked against the old id.
            task.id = ((AtomicInteger) taskStore.idCounter).incrementAndGet();
            // This lock matches the one cancel holds while iterating, so adds cannot interleave
            // with its scan.
            synchronized ((HashSet) taskStore.tasks) {
                ((HashSet) taskStore.tasks).add(task);
            }
            ((PriorityBlockingQueue) taskStore.queue).add(task);
            return task.id;
        }
        return -1;
    }

    public final void cancel(int taskId) {
        DownloadTaskStore taskStore = this.taskStore;
        synchronized ((HashSet) taskStore.tasks) {
            Iterator it = ((HashSet) taskStore.tasks).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only a flag is set; the task stays in the queue and the set, and an unknown id
                // is ignored.
                if (((DownloadTask) next).id == taskId) {
                    ((DownloadTask) next).cancelled = true;
                    return;
                }
            }
        }
    }
}
