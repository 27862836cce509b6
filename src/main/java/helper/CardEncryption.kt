package helper

import ir.elrira.ghabzino.GhabzinoApplication
import unnamed.encryptWithPublicKey

/** The card data of a transfer, encrypted with the end user's public key as the newer card-to-card screens do. */
fun encrypt(data: String, publicKey: String): String =
    encryptWithPublicKey(GhabzinoApplication.instance, data, publicKey)
