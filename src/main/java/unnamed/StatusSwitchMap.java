package unnamed;

/** The OCR result's status by ordinal: 1 Successful, 3 Failed, 2 Pending. */
public final class StatusSwitchMap {
    public static final int[] statusIndex = {1, 3, 2};
}
