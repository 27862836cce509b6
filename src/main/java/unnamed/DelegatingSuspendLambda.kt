package unnamed

class DelegatingSuspendLambda(
    private val source: eg0,
    private val kind: Int
) : suspend (Any?) -> Unit {
    /**
     * A null or mismatched argument fails its cast and throws before anything is forwarded.
     */
    override suspend fun invoke(it: Any?) {
        when (kind) {
            // kind 0 hands over the argument wrapped, any other kind hands it over as it is
            0 -> source.d.a(o45(it as kc4))
            else -> source.d.a(it as zr1)
        }
    }
}
