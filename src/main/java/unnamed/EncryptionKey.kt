package unnamed

/**
 * Represents the encryption key wrapper.
 *
 * @property keyData The key data.
 * @property keySpec The key spec.
 */
data class EncryptionKey(
    /**
     * The key data.
     */
    @i55("KeyData")
    val keyData: String,

    /**
     * The key spec.
     */
    @i55("KeySpec")
    val keySpec: Long,
) {
    /**
     * Replaces the generated toString; the label reads Output, not EncryptionKey.
     */
    override fun toString(): String = "Output(KeyData=$keyData, KeySpec=$keySpec)"
}
