/*
 * Mutable serializable box for one long, printed as its plain decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long answer;

    @Override
    public final String toString() {
        return String.valueOf(answer);
    }
}
