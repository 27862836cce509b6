/*
 * Holds a status reply of six nullable fields, built by a serialization constructor that insists
 * all six were present. Equality, hashing and the text form are all based on the field values.
 */
package unnamed;

@SerializableModel
public final class Status2 {
    public static final StatusCompanion Companion = new StatusCompanion();

    public final String code;

    public final String description;

    public final String hint;
    public final Boolean isFromCache;
    public final Boolean retryable;

    public final String type;

    public Status2(int i, String str, String str2, String str3, Boolean bool, Boolean bool2, String str4) {
        // 63 has six set bits, one per field. A mask of 31 has only five set and throws, so every
        // field must appear in the input even when its value is null.
        if (63 != (i & 63)) {
            DatePickerUtils.throwMissingFieldException(i, 63, StatusSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = str;
        this.description = str2;
        this.hint = str3;
        this.isFromCache = bool;
        this.retryable = bool2;
        this.type = str4;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Status2)) {
            return false;
        }
        Status2 status = (Status2) other;
        return NullSafeEquals.areEqual(this.code, status.code) && NullSafeEquals.areEqual(this.description, status.description) && NullSafeEquals.areEqual(this.hint, status.hint) && NullSafeEquals.areEqual(this.isFromCache, status.isFromCache) && NullSafeEquals.areEqual(this.retryable, status.retryable) && NullSafeEquals.areEqual(this.type, status.type);
    }

    public final int hashCode() {
        String str = this.code;
        // Folds the six fields in declaration order with multiplier 31, counting a null field as
        // 0, so statuses with equal fields always hash alike.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.description;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.hint;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.isFromCache;
        int iHashCode4 = (iHashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.retryable;
        int iHashCode5 = (iHashCode4 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str4 = this.type;
        return iHashCode5 + (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        // The text starts with Status( and lists the fields in declaration order, printing null
        // for absent values.
        StringBuilder sbConcat = HashHelper.concat("Status(code=", this.code, ", description=", this.description, ", hint=");
        sbConcat.append(this.hint);
        sbConcat.append(", isFromCache=");
        sbConcat.append(this.isFromCache);
        sbConcat.append(", retryable=");
        sbConcat.append(this.retryable);
        sbConcat.append(", type=");
        return sbConcat.append(this.type).append(")").toString();
    }
}
