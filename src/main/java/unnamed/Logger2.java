package unnamed;

import android.util.Log;

/**
 * The download manager's log.
 */
public class Logger2 {
    public void log(String message) {
        Log.d("DownloadManager", message);
    }
}
