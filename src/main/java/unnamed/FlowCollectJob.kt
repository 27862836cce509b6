package unnamed

/**
 * Runs [ChannelUtils.forward] on this scope with [flow], a fresh [CallState] and [channel].
 */
suspend fun ReceiverScope.collectFlow(flow: StreamSource, channel: StreamTarget) {
    // Every call gets a fresh CallState, so collections share none.
    ChannelUtils.forward(this, flow, CallState(), channel, false, true)
}
