package unnamed;

/**
 * The download manager's clock, which orders queued tasks.
 */
public interface Downloader {
    long timestamp();
}
