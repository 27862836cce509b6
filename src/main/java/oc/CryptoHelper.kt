package oc

import android.content.Context
import unnamed.encryptWithPublicKey

/** Encrypts a payment's card data with the key the server handed out for that payment. */
object CryptoHelper {
    fun encrypt(plainText: String, context: Context, publicKey: String): String =
        encryptWithPublicKey(context, plainText, publicKey)
}
