package unnamed

/** The Kahroba NFC card SDK's handle; the app has no instance of it (BaseActivity's getter is null). */
class KahrobaSDK
