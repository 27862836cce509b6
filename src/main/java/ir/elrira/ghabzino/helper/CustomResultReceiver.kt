/*
 * A ResultReceiver built with a null handler that is also Serializable; its constructor is
 * protected, so outside code cannot call it.
 */
package ir.elrira.ghabzino.helper

import android.os.Bundle
import android.os.ResultReceiver
import java.io.Serializable

class CustomResultReceiver protected constructor() : ResultReceiver(null), Serializable{

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        throw NullPointerException()
    }
}
