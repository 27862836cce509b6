package unnamed

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.model.applogic.inquiry.InquiryType

/** The analytics product of the inquiry's type; UNKNOWN for a type with none. */
val Inquiry.productEventNameAbbreviationByInquiryType: ProductEventNameAbbreviation
    get() = when (type) {
        InquiryType.Mci, InquiryType.Irancell, InquiryType.Rightel -> ProductEventNameAbbreviation.MBI
        InquiryType.FixedLineBillInquiry, InquiryType.PhoneExtended -> ProductEventNameAbbreviation.FLBI
        InquiryType.PaperBill -> ProductEventNameAbbreviation.PBI
        InquiryType.Water -> ProductEventNameAbbreviation.WBI
        InquiryType.Electricity -> ProductEventNameAbbreviation.EBI
        InquiryType.GasBillInquiryByParticipateCode, InquiryType.GasBillInquiryByBillId -> ProductEventNameAbbreviation.GBI
        InquiryType.TehranMunicipalityDirectTollBillInquiry -> ProductEventNameAbbreviation.PTI
        InquiryType.FreewayTollBillInquiry -> ProductEventNameAbbreviation.FTBI
        InquiryType.CarTollBillInquiry -> ProductEventNameAbbreviation.TPTI
        InquiryType.CarAnnualTollBillInquiry -> ProductEventNameAbbreviation.CATI
        InquiryType.CarTaxInquiry -> ProductEventNameAbbreviation.CTTI
        InquiryType.MotorTaxInquiry -> ProductEventNameAbbreviation.MTTI
        InquiryType.TrafficFinesInquiry, InquiryType.TrafficFinesInquiryByPlateNumber,
        InquiryType.TrafficFinesInquiryByPlateNumberNoDetail -> ProductEventNameAbbreviation.CTFI
        InquiryType.MotorTrafficFinesInquiry, InquiryType.MotorTrafficFinesInquiryByPlateNumber,
        InquiryType.MotorTrafficFinesInquiryByPlateNumberNoDetail -> ProductEventNameAbbreviation.MTFI
        InquiryType.TopUpChargeInquiry -> ProductEventNameAbbreviation.TCI
        InquiryType.TopUpInternetPackageInquiry -> ProductEventNameAbbreviation.TIPI
        else -> ProductEventNameAbbreviation.UNKNOWN
    }

/** Shows spanText with its span (colour, bold face, size) over its part. */
fun android.widget.TextView.setSpanText(spanText: SpanText) = setupSecondOption(spanText)
