package ir.dorravo.analytics.messaging;

/**
 * Stand-in for the attribution SDK's message channels (ir.dorravo, not served).
 */
public enum MessageChannel {
    SMS, EMAIL, PUSH
}
