package unnamed

/** The channel a login code is sent through. */
enum class MethodType {
    Sms,
    WhatsApp,
    Bale
}
