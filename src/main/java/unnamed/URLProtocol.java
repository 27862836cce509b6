/*
 * A URL scheme name with its default port, where equality and hashing use both fields. It also
 * holds a static table of known schemes keyed by name. The constructor requires a lower-case name,
 * and the static block builds HTTP and the BY_NAME map in insertion order.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class URLProtocol implements Serializable {
    public static final URLProtocol HTTP;
    public static final LinkedHashMap BY_NAME;
    public final String name;
    public final int defaultPort;

    public URLProtocol(String name, int defaultPort) {
        this.name = name;
        this.defaultPort = defaultPort;
        int i = 0;
        while (true) {
            // A name with any character that toLowerCase changes, such as HTTP, ends in
            // Errors.fail and then the throw, so construction never completes.
            if (i < name.length()) {
                char s2 = name.charAt(i);
                if (Character.toLowerCase(s2) != s2) {
                    Errors.fail("All characters should be lower case");
                    break;
                }
                i++;
            } else {
                return;
            }
        }
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof URLProtocol) && this.name.equals(((URLProtocol) other).name) && this.defaultPort == ((URLProtocol) other).defaultPort;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: http on port 80 and http on port 8080 differ only in the added
        // port.
        return (this.name.hashCode() * 31) + this.defaultPort;
    }

    @Override
    public final String toString() {
        return BillAnalyticsHelper.appendIntAndChar(new StringBuilder("URLProtocol(name=").append(this.name).append(", defaultPort="), this.defaultPort, ')');
    }

    static {
        final int defaultPort = 80;
        final int defaultPort2 = 443;
        URLProtocol HTTP2 = new URLProtocol("http", defaultPort);
        HTTP = HTTP2;
        // ws shares port 80 with http, wss shares 443 with https, and socks uses 1080.
        URLProtocol[] protocols = new URLProtocol[]{HTTP2, new URLProtocol("https", defaultPort2), new URLProtocol("ws", defaultPort), new URLProtocol("wss", defaultPort2), new URLProtocol("socks", 1080)};
        Iterable protocolList = ArrayUtilKt.asList(protocols);
        int mapCapacity = MapFactory.mapCapacity(CollectionUtils.collectionSizeOrDefault(protocolList, 10));
        // The map capacity is clamped to at least 16.
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap map = new LinkedHashMap(capacity);
        Iterator iterator = protocolList.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // Entries are keyed by name, so a repeated name would keep the later protocol.
            map.put(((URLProtocol) obj).name, obj);
        }
        BY_NAME = map;
    }
}
