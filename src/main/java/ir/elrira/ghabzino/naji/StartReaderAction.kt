package ir.elrira.ghabzino.naji

import ir.elrira.ghabzino.ui.base.BaseInputFragment

/** Starts the reader of the input fragment, if there is one. */
internal class StartReaderAction(private val fragment: BaseInputFragment?) : () -> Unit {
    /**
     * With a null fragment this does nothing; no reader is started.
     */
    override fun invoke() {
        fragment?.startReader()
    }
}
