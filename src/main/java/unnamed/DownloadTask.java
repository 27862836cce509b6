package unnamed;

import android.net.Uri;

/**
 * A request in the download queue; the oldest is taken first. id and createdAt are set when it is
 * queued, cancelled when it is cancelled.
 */
public final class DownloadTask implements Comparable<DownloadTask> {
    public final DownloadRequest request;
    public final Uri uri;
    public int id;
    public long createdAt;
    public DownloadTaskStore store;
    public volatile boolean cancelled;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
        this.uri = Uri.parse(request.url);
    }

    @Override
    public int compareTo(DownloadTask other) {
        return Long.compare(createdAt, other.createdAt);
    }
}
