package unnamed;

/**
 * Each getter maps to the JSON field named in its annotation, so those strings must match the
 * payload. FeeAmount alone is nullable.
 */
public abstract class PaymentSummary {
    @JsonName("Amount")
    public abstract long getAmount();

    @JsonName("Description")
    public abstract String getDescription();

    @JsonName("FeeAmount")
    public abstract Long getFeeAmount();

    /**
     * Read as a boolean flag, not as an amount.
     */
    @JsonName("InsufficientCreditBalanceAmount")
    public abstract boolean getInsufficientCreditBalanceAmount();

    @JsonName("NajiWalletBalance")
    public abstract long getNajiWalletBalance();

    @JsonName("NeededCreditAmount")
    public abstract long getNeededCreditAmount();

    @JsonName("NextOtpRequestInSeconds")
    public abstract long getNextOtpRequestInSeconds();

    @JsonName("OtpMessageDescription")
    public abstract String getOtpMessageDescription();

    @JsonName("OtpMessageRegex")
    public abstract String getOtpMessageRegex();

    @JsonName("OtpRequired")
    public abstract boolean getOtpRequired();

    @JsonName("Title")
    public abstract String getTitle();

    @JsonName("TotalAmount")
    public abstract long getTotalAmount();

    @JsonName("UnitAmount")
    public abstract long getUnitAmount();
}
