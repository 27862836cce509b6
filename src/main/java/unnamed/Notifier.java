package unnamed;

/**
 * Tells the user of downloads in the status bar through the given notification channel; a null
 * channel shows nothing.
 */
public final class Notifier {
    public final String channelId;

    public Notifier(String channelId) {
        this.channelId = channelId;
    }
}
