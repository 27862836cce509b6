package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The download manager's queue, the tasks it knows, its worker slots and what they share. The
 * checks answer 1 for yes and 0 for no.
 */
public final class DownloadTaskStore {
    public final DownloadWorker[] workers;
    public final PriorityBlockingQueue<DownloadTask> queue = new PriorityBlockingQueue<>();
    public final HashSet<DownloadTask> tasks = new HashSet<>();
    public final AtomicInteger idCounter = new AtomicInteger();
    public final DownloadNetworkMonitor networkMonitor = new DownloadNetworkMonitor();
    public final Logger2 logger;

    public DownloadTaskStore(int threadCount, Logger2 logger) {
        this.workers = new DownloadWorker[threadCount];
        this.logger = logger;
    }

    /** Only http and https addresses can be downloaded. */
    public int isUriValid(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme) ? 1 : 0;
    }

    public int isIdAvailable(int id) {
        synchronized (tasks) {
            for (DownloadTask task : tasks) {
                if (task.id == id) {
                    return 0;
                }
            }
        }
        return 1;
    }
}
