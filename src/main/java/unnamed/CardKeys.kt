package unnamed

import android.content.Context

// The end-user key the card-to-card screens encrypt the card data with: kept in the app settings
// store when the server gives it, read back when the transfer is sent.

/** Keeps keyData as the key of the transfer uniqueID (the key is one per user). */
@Suppress("UNUSED_PARAMETER")
fun ApiClient.storeKeyData(context: Context, keyData: String, uniqueID: String?) =
    preferencesManager.putEncrypted("keyData", keyData)

/** The end-user key kept by storeKeyData. */
fun getPublicKey(): String = AppUtils2.keyData()
