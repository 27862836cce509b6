/*
 * Holds the returned tax groups as a list of KeyValue pairs.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

data class CarAnnualTollBillInquiryGetTaxGroupListOutput(
    val taxGroupList: List<KeyValue>
)
