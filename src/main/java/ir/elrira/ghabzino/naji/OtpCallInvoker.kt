/*
 * Defers a server call. It captures every call argument up front and, when invoked, issues the
 * call with OtpInvokeTypeToken, so a token refresher can run it later.
 */
package ir.elrira.ghabzino.naji

import vb.CallStatus
import vb.CallStatusListener
import vb.GhabzinoApiServer

class OtpCallInvoker(
    private val apiServer: GhabzinoApiServer,
    private val status: CallStatus,
    private val name: String,
    private val request: Any?,
    private val extra: Any?,
    private val flag: Boolean,
    private val listener: CallStatusListener?,
    private val requestId: String
) : () -> Unit {

    override fun invoke() {
        startCall()
    }

    private fun startCall() {
        apiServer.call(
            OtpInvokeTypeToken(),
            status, name, request, extra, flag, listener, requestId
        )
    }
}
