package ir.elrira.pushsdk.model.action

import android.content.Context

/**
 * What a notification or one of its buttons does when tapped.
 */
interface Action {
    fun performAction(context: Context)
}
