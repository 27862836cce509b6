package ir.dorravo;

/**
 * Stand-in for the attribution SDK's user id listener (ir.dorravo, not served).
 */
public interface UserIdListener {
    void onUserIdReceived(String userId);
}
