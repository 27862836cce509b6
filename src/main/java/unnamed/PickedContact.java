/*
 * Value pair of a phone number and an optional name, with field-based equality, hashing and text
 * form.
 */
package unnamed;

public final class PickedContact {
public final String name;
public final String number;

public PickedContact(String number, String name) {
    this.number = number;
    this.name = name;
}

@Override
public final boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    if (!(other instanceof PickedContact)) {
        return false;
    }
    PickedContact other2 = (PickedContact) other;
    // number is compared directly and must be non-null; name may be null on either side.
    if (!this.number.equals(other2.number) || !NullSafeEquals.areEqual(this.name, other2.name)) {
        return false;
    }
    return true;
}

@Override
public final int hashCode() {
    // The hash is 31 times the number's hash plus the name's hash, or plus 0 when name is null.
    int hashCode = this.number.hashCode() * 31;
    String str = this.name;

    return hashCode + (str == null ? 0 : str.hashCode());
}

@Override
public final String toString() {
    return StringHelper.concat("PickedContact(number=", this.number, ", name=", this.name, ")");
}
}
