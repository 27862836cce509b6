package unnamed

import com.google.gson.annotations.SerializedName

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
    @SerializedName("KeyData")
    val keyData: String,

    /**
     * The key spec.
     */
    @SerializedName("KeySpec")
    val keySpec: Long,
) {
    /**
     * Replaces the generated toString; the label reads Output, not EncryptionKey.
     */
    override fun toString(): String = "Output(KeyData=$keyData, KeySpec=$keySpec)"
}
