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
        String str = ((NameKey) o).name;
        String str2 = this.name;
        return str2.hashCode() == str.hashCode() && str2.equals(str);
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
