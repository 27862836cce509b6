/*
 * Abstract OTP step: description text, seconds until another request is allowed, and a two-phase
 * flag.
 */
package unnamed;

public abstract class OtpState {
    public abstract String getDescription();

    public abstract long getNextOtpRequestInSeconds();

    public abstract boolean getTwoPhaseAuthentication();
}
