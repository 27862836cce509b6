package unnamed

/** A payment request that carries the trace number of its transaction. */
interface TraceNumberHolder {
    val TraceNumber: String
}
