package ir.elrira.pushsdk.model

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MessageDeserializer {
    /**
     * Throws when the JSON is missing or malformed. A message without a send time gets the time it
     * arrived.
     */
    fun stringToMessage(json: String?, messageId: String?): Message {
        val message = Gson().fromJson(requireNotNull(json), Message::class.java)
        messageId?.let { message.id = it }
        if (message.sendDateTime == null) {
            message.sendDateTime = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date())
        }
        return message
    }
}
