package ir.dorravo.analytics;

/**
 * Stand-in for the attribution SDK's user id listener of its analytics part (ir.dorravo, not served).
 */
public interface UserIdListener {
    void onUserIdReceived(String userId);
}
