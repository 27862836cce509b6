package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download workers' way to the network: it opens a connection for a file, from the given byte
 * on when part of it is already written.
 */
public final class DownloadNetworkMonitor {
    public HttpURLConnection open(String url, long fromByte) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20_000);
        connection.setReadTimeout(20_000);
        if (fromByte > 0) {
            connection.setRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        return connection;
    }
}
