/*
 * Gson type token for the toll bill inquiry output, used by the direct call.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.TehranMunicipalityDirectTollBillInquiryOutput

class BillInquiryTypeToken : TypeToken<TehranMunicipalityDirectTollBillInquiryOutput>()
