package unnamed;

/**
 * Failure kinds a request can report.
 */
public enum RequestError {
    NO_INTERNET_CONNECTION,
    TIMEOUT,
    CANCELED,
    LOGIN_REQUIRED, NOT_200, UNKNOWN;

    /** The names the host activity's failure handling uses: an expired session, and a cancelled call that shows nothing. */
    public static final RequestError SessionExpired = LOGIN_REQUIRED;
    public static final RequestError OutOfRange = CANCELED;
}
