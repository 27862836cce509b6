/*
 * Wraps one signature string as a value whose equality and hash are those of the string.
 */
package unnamed;

public final class MemberSignature
{
    public final String signature;
    
    public MemberSignature(final String signature) {
        this.signature = signature;
    }
    
    @Override
    public final boolean equals(final Object other) {
        // signature must be non-null for equals and hashCode to work.
        return this == other || (other instanceof MemberSignature && this.signature.equals(((MemberSignature)other).signature));
    }
    
    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }
    
    @Override
    public final String toString() {
        return InquiryUtils.appendStringAndChar(new StringBuilder("MemberSignature(signature="), this.signature, ')');
    }
}
