package ir.dorravo.analytics.messaging;

/**
 * Stand-in for the attribution SDK's user genders (ir.dorravo, not served).
 */
public enum UserGender {
    MALE, FEMALE, OTHER
}
