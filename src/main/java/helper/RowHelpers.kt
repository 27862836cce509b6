package helper

import android.view.View

/** Whether this position is even; lists alternate their row colours by it. */
fun Int.isEven(): Boolean = this % 2 == 0

/** Gives a row the even or the odd background colour resource. */
fun View.setRowBackground(isEven: Boolean, evenColor: Int, oddColor: Int) =
    setBackgroundResource(if (isEven) evenColor else oddColor)
