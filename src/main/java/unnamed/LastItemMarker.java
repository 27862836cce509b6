/*
 * A stateless singleton marker whose instances all compare equal, print as "Last" and share one
 * fixed hash code.
 */
package unnamed;

public final class LastItemMarker extends PinInputUtils {

    public static final LastItemMarker LAST = new LastItemMarker();

    @Override
    public String toString() {
        return "Last";
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LastItemMarker);
    }

    @Override
    public int hashCode() {
        return 967869129;
    }
}
