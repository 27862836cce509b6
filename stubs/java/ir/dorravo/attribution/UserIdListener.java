package ir.dorravo.attribution;

/**
 * Stand-in for the attribution SDK's user id listener of its attribution part (ir.dorravo, not served).
 */
public interface UserIdListener {
    void onUserIdReceived(String userId);
}
