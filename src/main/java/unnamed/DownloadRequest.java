package unnamed;

/**
 * One file to download: from url to path, retried up to maxRetries times. A resumable download
 * keeps what an earlier attempt wrote and asks only for the rest.
 */
public final class DownloadRequest {
    public String url;
    public String path;
    public int maxRetries;
    public boolean resumable;
    public boolean cacheEnabled;
    public int parallelism = 1;
    public DownloadCallback callback;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResumable() {
        resumable = true;
    }

    public void setCacheEnabled() {
        cacheEnabled = true;
    }
}
