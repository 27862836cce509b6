/*
 * Wraps a string so that keys compare and hash by its text.
 */
package unnamed;

public final class NameKey {
    public final String name;

    public NameKey(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NameKey)) {
            return false;
        }
        String otherName = ((NameKey) o).name;
        // Comparing hash codes first rejects most unequal names without a full character
        // comparison. A null name on either side throws NullPointerException.
        return this.name.hashCode() == otherName.hashCode() && this.name.equals(otherName);
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
