/*
 * Gson type token capturing Void? for the card removal call.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import com.google.gson.reflect.TypeToken

class RemoveCardRequestType : TypeToken<Void?>()
