package unnamed;

/**
 * What a download reports, on the main thread: its start with the total size, progress, each retry,
 * and its end with the file written or the failure.
 */
public interface DownloadCallback {
    void onStart(int downloadId, long totalBytes);

    void onProgress(int downloadId, long bytesDownloaded, long totalBytes);

    void onSuccess(int downloadId, String filePath);

    void onRetry(int attempt);

    void onFailure(int downloadId, int errorCode, String errorMessage);
}
