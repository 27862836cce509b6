package unnamed;

import android.content.Context;

/**
 * Settings of a DownloadManager: the context, the clock, how many worker threads download at once
 * (threadCount), the log and the status-bar notifier.
 */
public final class DownloadManagerBuilder {
    public Context context;
    public Downloader downloader = System::currentTimeMillis;
    public int threadCount;
    public int maxConcurrentDownloads;
    public Logger2 logger = new Logger2();
    public Notifier notifier;

    public DownloadManagerBuilder(int threadCount) {
        this.threadCount = threadCount;
    }
}
