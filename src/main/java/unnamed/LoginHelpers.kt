package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Counts down millisInFuture a second at a time: onTick gets the whole seconds left, onFinish runs at the end. */
class SecondsCountDownTimer(
    millisInFuture: Long,
    private val onFinish: () -> Unit,
    private val onTick: (Long) -> Unit
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) = onTick.invoke(millisUntilFinished / 1000L)

    override fun onFinish() = onFinish.invoke()
}

object SpanUtils {
    /** Shows text in textView with the characters from start to end in color. */
    @JvmStatic
    fun setColoredText(textView: TextView, text: String, start: Int, end: Int, color: Int) {
        textView.text = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** registerReceiver with the export flags of API 33 and up. */
fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter, permission: String?, flags: Int) =
    registerReceiver(receiver, filter, permission, null, flags)

/** What a code request reports: whether two-phase login applies, the method, the server's text and the seconds until a new code may be asked. */
typealias ActivationCodeCallback = (Boolean, MethodType, String, Long) -> Unit

/** SpanUtils.setColoredText on this view. */
fun TextView.setColorSpan(text: String, start: Int, end: Int, color: Int) = SpanUtils.setColoredText(this, text, start, end, color)
