/*
 * Gson type token for deserializing InquiryHintOutput from JSON.
 */
package ir.elrira.ghabzino.ui.base

import com.google.gson.reflect.TypeToken
import unnamed.InquiryHintOutput

class OnHelpClickedTypeToken31 : TypeToken<InquiryHintOutput>()
