/*
 * Gson type token capturing Void? for the card edit call.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import com.google.gson.reflect.TypeToken

class SaveCardRequestType : TypeToken<Void?>()
