package unnamed;

/**
 * Receives the ID of the session whose row action was clicked (CardListAdapter, session rows).
 */
public interface SessionListListener {
	void onSessionSelected(long sessionId);
}
