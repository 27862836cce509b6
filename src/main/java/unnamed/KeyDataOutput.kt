package unnamed

data class KeyDataOutput(
    @i55("keyData") val keyData: String,
    @i55("keySpec") val keySpec: Int,
    @i55("status") val status: Int,
    @i55("transactionId") val transactionId: String
) {

    /**
     * The explicit toString labels the value Output instead of KeyDataOutput.
     */
    override fun toString(): String =
        "Output(keyData=$keyData, keySpec=$keySpec, status=$status, transactionId=$transactionId)"
}
