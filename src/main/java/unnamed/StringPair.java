package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    /**
     * Neither string is checked, so either may be null.
     */
    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
