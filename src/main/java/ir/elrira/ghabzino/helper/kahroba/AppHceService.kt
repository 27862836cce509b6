package ir.elrira.ghabzino.helper.kahroba

import android.content.Intent
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import cbps.PaymentService
import cbps.PaymentTransaction
import cbps.ResponseStatus
import com.isc.cbps.CbpsSdk
import common.AppStorage

/**
 * NFC Host Card Emulation Service for Kahroba payments.
 *
 * Every command APDU received from the reader is passed to the current CBPS payment
 * transaction. When the transaction reports a final status, the result is broadcast
 * to the app and the transaction is closed.
 */
class AppHceService : HostApduService() {

    companion object {
        const val ACTION_NFC_RESULT = "ir.elrira.ghabzino.helper.kahroba.ACTION_NFC_RESULT"
        const val ACTION_NFC_NO_TOKEN = "ir.elrira.ghabzino.helper.kahroba.ACTION_NFC_NO_TOKEN"
    }

    private var transaction: PaymentTransaction? = null
    private var isNewTransaction = true

    private val paymentService2: PaymentService
        get() = CbpsSdk.getPaymentService()

    private val token: String
        get() = AppStorage.getKahrobaToken()

    /**
     * Returns null for a null command, and a two-byte status word when there is no token or an
     * exception is thrown.
     */
    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray? {
        if (commandApdu == null) return null

        return try {
            // The token getter reads storage on every access, so it is read once here and the same
            // value is used for the check and for a new transaction.
            val currentToken = token
            if (currentToken.isEmpty()) {
                // No token available - notify UI and return error
                val intent = Intent(ACTION_NFC_NO_TOKEN).apply {
                    // Limits the broadcast to this app's own receivers.
                    setPackage(packageName)
                }
                sendBroadcast(intent)
                return statusWordToBytes(0x6985) // Conditions of use not satisfied
            }

            val currentTransaction: PaymentTransaction
            // One transaction spans several APDUs. It is kept until status 1 or 2 is reported or
            // the link is lost, and the next APDU after that starts a new one.
            if (transaction == null) {
                currentTransaction = PaymentTransaction(paymentService2, currentToken)
                transaction = currentTransaction
                isNewTransaction = true
            } else {
                currentTransaction = transaction!!
                isNewTransaction = false
            }

            val resultApdu = currentTransaction.processApdu(commandApdu)

            // The reader always gets resultApdu unchanged; the status only decides what is
            // broadcast and whether the transaction is closed.
            handleTransactionResponse(currentTransaction, resultApdu)

            resultApdu
        } catch (e: Exception) {
            statusWordToBytes(0x6F00) // Technical problem
        }
    }

    /**
     * Processes the response from the payment transaction.
     *
     * - 1: Success - broadcast result and close transaction
     * - 2: Failed - broadcast result and close transaction
     * - 3: Pending - the transaction continues with the next APDU
     * - 0: Unknown - broadcast an unknown result
     */
    private fun handleTransactionResponse(txn: PaymentTransaction, lastResponse: ByteArray) {
        // Reporting errors are swallowed so the response still reaches the reader.
        try {
            val status = ResponseStatus.parse(lastResponse)
            when (status) {
                1 -> {
                    val amount = readAmount(txn)
                    sendResultBroadcast("success", amount)
                    txn.close()
                    // Clearing the field makes the next APDU build a new transaction with the
                    // token read at that time.
                    transaction = null
                }
                2 -> {
                    val amount = readAmount(txn)
                    sendResultBroadcast("failed", amount)
                    txn.close()
                    transaction = null
                }
                3 -> {
                    onTransactionPending()
                }
                // Status 0 broadcasts without closing, so the same transaction receives the next
                // APDU.
                0 -> {
                    sendResultBroadcast("unknown", "")
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun onTransactionPending() {
        // Nothing to do while the transaction is still in progress
    }

    private fun readAmount(txn: PaymentTransaction): String {
        return try {
            val data = txn.getField(1)
            // Anything other than a String gives an empty amount, so the extra is always a string.
            if (data is String) data else ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun sendResultBroadcast(status: String, amount: String) {
        val intent = Intent(ACTION_NFC_RESULT).apply {
            setPackage(packageName)
            putExtra("status", status)
            putExtra("amount", amount)
        }
        sendBroadcast(intent)
        // Stored NFC payment info is cleared after every result broadcast, including "unknown".
        AppStorage.setNfcPaymentInfo("")
    }

    override fun onDeactivated(reason: Int) {
        // Only link loss drops the transaction; other deactivation reasons keep it for later
        // APDUs.
        if (reason == DEACTIVATION_LINK_LOSS) {
            transaction?.close()
            transaction = null
        }
    }

    /**
     * For example, 0x6985 gives the bytes 0x69 and 0x85.
     */
    private fun statusWordToBytes(sw: Int): ByteArray {
        return byteArrayOf(
            ((sw shr 8) and 0xFF).toByte(),
            (sw and 0xFF).toByte()
        )
    }
}
