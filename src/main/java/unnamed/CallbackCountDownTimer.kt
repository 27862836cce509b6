package unnamed

import android.os.CountDownTimer

/** A countdown of millis that reports the whole seconds left each second, then finishes. */
class CallbackCountDownTimer(
    millis: Long,
    private val onFinished: () -> Unit,
    private val onSecondsLeft: (Long) -> Unit
) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) = onSecondsLeft(millisUntilFinished / 1000L)

    override fun onFinish() = onFinished()
}
