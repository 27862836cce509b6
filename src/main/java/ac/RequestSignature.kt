package ac

import android.content.Context

/** The hidden string of the request signature; every one stands as unnamed.decodeString gives it. */
@Suppress("UNUSED_PARAMETER")
fun decodeString(encoded: String, context: Context): String = unnamed.decodeString(encoded)

/** text encrypted with the public key k (Base64), as encryptWithPublicKey does. */
fun encryptString(text: String, context: Context, k: String): String = unnamed.encryptWithPublicKey(context, text, k)
