/*
 * An immutable value pairing a token string with its expiration and creation timestamps, compared
 * field by field.
 */
package unnamed;

public final class InstallationToken
{
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;
    
    public InstallationToken(final long tokenExpirationTimestamp, final long tokenCreationTimestamp, final String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }
    
    @Override
    public final boolean equals(final Object other) {
        // All three fields must match. token must be non-null, since both equals and hashCode call
        // its methods.
        return other == this || (other instanceof InstallationToken && this.token.equals(((InstallationToken)other).token) && this.tokenExpirationTimestamp == ((InstallationToken)other).tokenExpirationTimestamp && this.tokenCreationTimestamp == ((InstallationToken)other).tokenCreationTimestamp);
    }
    
    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits, so a timestamp of 1
        // folds to 1. The folds are mixed in with the multiplier 1000003, starting from the
        // token's hash XOR 0xF4243.
        return (((this.token.hashCode() ^ 0xF4243) * 1000003 ^ (int)(this.tokenExpirationTimestamp ^ this.tokenExpirationTimestamp >>> 32)) * 1000003 ^ (int)(this.tokenCreationTimestamp ^ this.tokenCreationTimestamp >>> 32));
    }
    
    @Override
    public final String toString() {
        // The text begins with InstallationTokenResult{, not with this class's name.
        return InquiryUtils.appendLongAndString(new StringBuilder("InstallationTokenResult{token=").append(this.token).append(", tokenExpirationTimestamp=").append(this.tokenExpirationTimestamp).append(", tokenCreationTimestamp="), this.tokenCreationTimestamp, "}");
    }
}
