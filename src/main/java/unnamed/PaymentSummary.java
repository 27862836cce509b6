/*
 * Describes a payment summary read from JSON with Gson. Each abstract getter is bound by
 * @SerializedName to one capitalised JSON key. Besides amounts and balances, it carries whether an
 * OTP is required, its message description and regex, and the wait in seconds before another OTP
 * may be requested.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public abstract class PaymentSummary {
    @SerializedName("Amount")
    public abstract long getAmount();

    @SerializedName("Description")
    public abstract String getDescription();

    /**
     * Unlike the other amounts, the fee is a boxed Long and so can be null.
     */
    @SerializedName("FeeAmount")
    public abstract Long getFeeAmount();

    @SerializedName("InsufficientCreditBalanceAmount")
    public abstract boolean getInsufficientCreditBalanceAmount();

    @SerializedName("NajiWalletBalance")
    public abstract long getNajiWalletBalance();

    @SerializedName("NeededCreditAmount")
    public abstract long getNeededCreditAmount();

    @SerializedName("NextOtpRequestInSeconds")
    public abstract long getNextOtpRequestInSeconds();

    @SerializedName("OtpMessageDescription")
    public abstract String getOtpMessageDescription();

    @SerializedName("OtpMessageRegex")
    public abstract String getOtpMessageRegex();

    @SerializedName("OtpRequired")
    public abstract boolean getOtpRequired();

    @SerializedName("Title")
    public abstract String getTitle();

    @SerializedName("TotalAmount")
    public abstract long getTotalAmount();

    @SerializedName("UnitAmount")
    public abstract long getUnitAmount();
}
