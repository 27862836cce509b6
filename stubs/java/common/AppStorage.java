package common;

/**
 * Stand-in for the card-emulation payment SDK's storage (package common, not served): the Kahroba
 * token and the pending NFC payment's details, kept for the process. No token is issued here (the
 * SDK that would issue one is switched off in this app), so the HCE service answers "no token".
 */
public final class AppStorage {
    private static volatile String kahrobaToken = "";
    private static volatile String nfcPaymentInfo = "";

    private AppStorage() {}

    public static String getKahrobaToken() {
        return kahrobaToken;
    }

    public static void setNfcPaymentInfo(String info) {
        nfcPaymentInfo = info == null ? "" : info;
    }
}
