package unnamed

data class TokenOutput internal constructor(
    @JsonKey(value = "Token")
    override val token: String
) : TokenBase() {
    /**
     * The text names the type Output and includes the whole token.
     */
    override fun toString(): String = "Output(Token=$token)"
}
