/*
 * Request holds plate, VIN, engine number and national ID as separate strings; the reply is just a
 * KeyValue list.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.applogic.utils.KeyValue

class CarAnnualTollBillInquiryGetTaxGroupList {
    data class Input(
        val EngineNumber: String,
        val NationalID: String,
        val PlateNumber: String,
        val VIN: String
    )

    data class Output(
        val TaxGroupList: List<KeyValue>
    )
}
