package unnamed;

import java.io.IOException;

/**
 * Extends IOException, so handlers that catch IOException also catch this.
 */
public class UnexpectedResponseException extends IOException {

    /**
     * Creates an instance with the given message.
     *
     * @param message the exception message
     */
    public UnexpectedResponseException(String message) {
        super(message);
    }

}
