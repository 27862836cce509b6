package common;

/**
 * Stand-in for the card-emulation payment SDK's storage (package common, not served): the Kahroba
 * token and the pending NFC payment's details. No token is issued here (the SDK that would issue
 * one is switched off in this app), so the HCE service answers "no token"; with no payment, no
 * details are kept.
 */
public final class AppStorage {
    private AppStorage() {}

    public static String getKahrobaToken() {
        return "";
    }

    public static void setNfcPaymentInfo(String info) {
    }
}
