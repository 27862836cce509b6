/*
 * Abstract property sets that the login request and token types implement, so callers can read
 * those fields without knowing the concrete class.
 */
package unnamed

/** The fields of the login calls' inputs and token output (TokenOutput, AppInfoInput, AppRegistrationInput, ActivationRequest). */
abstract class TokenBase {
    abstract val token: String
}

abstract class AppInfoBase {
    abstract val applicationType: String
    abstract val applicationUniqueToken: String
    abstract val applicationVersion: String
    abstract val mobileNumber: String
}

/**
 * It declares the same four fields as AppInfoBase, but the two types are unrelated, so neither can
 * stand in for the other.
 */
abstract class RegistrationInputBase {
    abstract val applicationType: String
    abstract val applicationUniqueToken: String
    abstract val applicationVersion: String
    abstract val mobileNumber: String
}

/**
 * These names begin with capitals, so implementors must override them under exactly these names.
 */
abstract class ActivationBase {
    abstract val ActivationCode: String
    abstract val ApplicationType: String
    abstract val ApplicationVersion: String
    abstract val MobileNumber: String
    abstract val ApplicationUniqueToken: String
}
