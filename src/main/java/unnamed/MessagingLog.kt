package unnamed

/**
 * The settings store's value coding (ValueHolder's encrypt/decrypt). Values are kept as given:
 * the store is plain.
 */
class MessagingLog {
    companion object {
        @JvmStatic
        fun encrypt(message: String, key: String): String = message

        @JvmStatic
        fun decrypt(encrypted: String, key: String): String = encrypted
    }
}
