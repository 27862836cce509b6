/*
 * Builds the app's catalogue of inquiry products. getProduct maps a string key to a newly built
 * Product holding its inputs, texts, icon, screen fragment and event name, and the get…Products
 * functions call it with fixed key lists to fill the home sections. Popular products come from a
 * list of KeyValue items, and getPopularProducts turns each item's key into a product key before
 * calling getProduct. Nothing is shared between calls: every call creates new Product, fragment
 * and selection objects. The ProductItem constants hold the same strings that the when branches
 * spell out as literals.
 */
package ir.elrira.ghabzino.model.applogic.product

import androidx.core.content.ContextCompat

import helper.ColorResolver

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.applogic.home.ProductsSection
import ir.elrira.ghabzino.model.applogic.home.Section
import ir.elrira.ghabzino.model.applogic.input.InputView
import ir.elrira.ghabzino.model.applogic.input.InputViewType
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.model.applogic.utils.SpanText
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.FixedLineBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.MobileBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.PaperBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.TehranMunicipalityTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpChargeInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpInternetInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.travel.NajaPassportStatusInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquirySummaryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaCarIdentificationDocumentsStatusStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaCarIdentificationDocumentsStatusStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceStatusInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumbersInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TechnicalInspectionInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.ThirdPartyInsuranceInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryFragment
import ir.elrira.ghabzino.ui.fragment.webview.InsuranceFragment
import unnamed.SingleSelectionItem


/**
 * Each constant's value is the same text as its own name. getProduct and getPopularProducts
 * compare against string literals, not against these constants, so editing a value here moves no
 * branch. POST, TRAFFIC_FINES and the BY_BARCODE and NO_DETAIL keys have no branch in getProduct
 * and get its blank fallback product.
 */
object ProductItem {
    const val GAS = "GAS"
    const val ELECTRICITY = "ELECTRICITY"
    const val WATER = "WATER"
    const val CHARGE = "CHARGE"
    const val INTERNET = "INTERNET"
    const val MOBILE = "MOBILE"
    const val FIXED_LINE = "FIXED_LINE"
    const val POST = "POST"
    const val INSURANCE = "INSURANCE"
    const val OTHER_BILLS = "OTHER_BILLS"
    const val MOTOR_TAX = "MOTOR_TAX"
    const val CAR_TAX = "CAR_TAX"
    const val TRAFFIC_FINES = "TRAFFIC_FINES"
    const val AGGREGATED_TRAFFIC_FINES_BY_PLATE = "AGGREGATED_TRAFFIC_FINES_BY_PLATE"
    const val AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR = "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR"
    const val TRAFFIC_FINES_BY_BARCODE = "TRAFFIC_FINES_BY_BARCODE"
    const val TRAFFIC_FINES_BY_PLATE_NO_DETAIL = "TRAFFIC_FINES_BY_PLATE_NO_DETAIL"
    const val TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR = "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR"
    const val TRAFFIC_FINES_BY_PLATE = "TRAFFIC_FINES_BY_PLATE"
    const val TRAFFIC_FINES_BY_PLATE_MOTOR = "TRAFFIC_FINES_BY_PLATE_MOTOR"
    const val CARD_TO_CARD = "CARD_TO_CARD"
    const val TEHRAN_MUNICIPALITY_TOLL = "TEHRAN_MUNICIPALITY_TOLL"
    const val CAR_TOLL = "CAR_TOLL"
    /**
     * getDefaultProductStatus reports this key as Removed, and getProduct has no branch for it, so
     * the popular key VehicleParkTollBillInquiry that maps here ends at the blank fallback
     * product.
     */
    const val PARK_TOLL = "PARK_TOLL"
    const val NajaServicePassportStatus = "NajaServicePassportStatus"
    const val NajaDrivingLicenceStatus = "NajaDrivingLicenceStatus"
    const val NajaDrivingLicenceNegativePoint = "NajaDrivingLicenceNegativePoint"
    /**
     * Built from the constant above, so it reads NajaDrivingLicenceNegativePointStepTwo, the exact
     * literal of the step-two branch in getProduct. Changing the base value changes this key too,
     * while the branch literal stays as written.
     */
    const val NajaDrivingLicenceNegativePointStepTwo = "${NajaDrivingLicenceNegativePoint}StepTwo"
    const val NajaPlateNumbers = "NajaPlateNumbers"
    const val NajaCarIdentificationDocumentsStatus = "NajaCarIdentificationDocumentsStatus"
    /**
     * Same pattern as the negative-point key: it resolves to
     * NajaCarIdentificationDocumentsStatusStepTwo, which matches the step-two branch literal in
     * getProduct.
     */
    const val NajaCarIdentificationDocumentsStatusStepTwo = "${NajaCarIdentificationDocumentsStatus}StepTwo"
    const val CAR_ANNUAL_TOLL = "CAR_ANNUAL_TOLL"
    /**
     * Unlike the two Naja step-two keys, this one is written out in full with an underscore suffix
     * instead of being built from CAR_ANNUAL_TOLL.
     */
    const val CAR_ANNUAL_TOLL_STEP_TWO = "CAR_ANNUAL_TOLL_STEP_TWO"
    const val NajiServiceVehicleAuthenticityInquiry = "NajiServiceVehicleAuthenticityInquiry"
    /**
     * This is the target of the popular key DepartureTaxInquiry, but getProduct has no matching
     * branch, so that key yields the blank fallback product.
     */
    const val DepartureTax = "DepartureTax"
    const val ThirdPartyInsurance = "ThirdPartyInsurance"
    const val FREEWAY_TOLL = "FREEWAY_TOLL"
    const val TECHNICAL_INSPECTION = "TECHNICAL_INSPECTION"

}

/**
 * Matches the receiver against literal keys by exact, case-sensitive equality and builds a new
 * Product on every call, including a new fragment instance. No branch passes isDisabled or isNew,
 * so every result starts with isDisabled true and isNew false. The activity is used only to
 * resolve the primary colour for secondOption spans. A key with no branch, such as POST, returns
 * the blank fallback from the else arm.
 */
fun String.getProduct(activity: BaseActivity<*>): Product {
    return when (this) {
        "CARD_TO_CARD" -> {
            // Only the two card inputs carry an explicit tag (SourceCard, DestinationCard).
            // The description is the only input marked optional. The extraOption row pairs a bank
            // icon with a left arrow.
            Product(
                "CardTransferInquiry",
                "CARD_TO_CARD",
                R.drawable.ic_card_to_card,
                "کارت به کارت",
                "برای کارت به کارت، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.Card, hint = "شماره کارت مبدأ", tag = "SourceCard"),
                    InputView(InputViewType.Card, hint = "شماره کارت مقصد", tag = "DestinationCard"),
                    InputView(
                        InputViewType.Amount,
                        2,
                        "مبلغ (ریال)"
                    ),
                    InputView(
                        InputViewType.EditText,
                        1,
                        "توضیحات (اختیاری)",
                        isOptional = true
                    )
                ),
                "تایید",
                fragment = CardToCardFragment(),
                eventName = "CTCT",
                extraOption = ExtraOption(
                    "مشاهده بانک\u200cهای مبدأ تحت پوشش قبضینو",
                    R.drawable.ic_bank, R.drawable.ic_arrow_left
                )
            )
        }
        "MOBILE" -> {
            // Gives each MOBILE product a fresh operator list whose three items all start
            // unselected. CHARGE and INTERNET pass an empty item list under the same title.
            val mobileOperators = getOperators()
            // The secondOption text is 48 characters long, and its first 29 run through the
            // question mark and the space after it. The pair 29 and 48 therefore marks the closing
            // phrase about paying by paper bill. FIXED_LINE, ELECTRICITY, GAS, WATER and
            // TEHRAN_MUNICIPALITY_TOLL repeat the same text and pair, so rewording it means
            // updating both numbers in every copy.
            Product(
                "AggregateMobileBillInquiry",
                "MOBILE",
                R.drawable.ic_bill_mobile,
                "تلفن همراه",
                "برای مشاهده نتیجه، شماره موبایل را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Mobile, 2,
                        "شماره موبایل",
                        maxLength = 11,
                        iconButtonDrawable = R.drawable.ic_contacts,
                        iconButtonDrawableTint = R.color.color_primary
                    )
                ),
                inquiryBtnText = "استعلام جزئیات قبض موبایل",
                secondOption = SpanText(
                    "شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی",
                    29,
                    48,
                    ContextCompat.getColor(activity, R.color.color_primary),
                    true
                ),
                fragment = MobileBillInquiryFragment(),
                iconSingleSelection = IconSingleSelection(
                    title = "در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.",
                    items = mobileOperators
                ),
                eventName = "MBI"
            )
        }
        "CHARGE" -> {
            // Uses the same mobile input as MOBILE but has no secondOption and an empty operator
            // list, so the prompt to pick your current operator after porting has a title and no
            // icons.
            Product(
                "TopUpChargeInquiry",
                "CHARGE",
                R.drawable.ic_charge,
                "شارژ",
                "برای خرید شارژ، شماره موبایل خود را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Mobile, 2,
                        "شماره موبایل",
                        maxLength = 11,
                        iconButtonDrawable = R.drawable.ic_contacts,
                        iconButtonDrawableTint = R.color.color_primary
                    )
                ),
                inquiryBtnText = "تایید",
                fragment = TopUpChargeInquiryFragment(),
                iconSingleSelection = IconSingleSelection(
                    title = "در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.",
                    items = emptyList()
                ),
                eventName = "TCI"
            )
        }
        "INTERNET" -> {
            // Mirrors CHARGE apart from inquiryType, title, icon, fragment and eventName. Its
            // description contains a zero-width non-joiner after the comma.
            Product(
                "TopUpInternetPackageInquiry",
                "INTERNET",
                R.drawable.ic_internet,
                "بسته اینترنت",
                "برای خرید بسته اینترنت،\u200c شماره موبایل خود را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Mobile, 2,
                        "شماره موبایل",
                        maxLength = 11,
                        iconButtonDrawable = R.drawable.ic_contacts,
                        iconButtonDrawableTint = R.color.color_primary
                    )
                ),
                inquiryBtnText = "تایید",
                fragment = TopUpInternetInquiryFragment(),
                iconSingleSelection = IconSingleSelection(
                    title = "در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.",
                    items = emptyList()
                ),
                eventName = "TIPI"
            )
        }
        "FIXED_LINE" -> {
            // The single FixedLine input is given no hint and no maxLength here, unlike the other
            // bill inputs in this function.
            Product(
                "FixedLineBillInquiry",
                "FIXED_LINE",
                R.drawable.ic_bill_fixed_line,
                "تلفن ثابت",
                "برای مشاهده نتیجه، کد شهر و شماره تلفن را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.FixedLine,
                        2
                    )
                ),
                "استعلام جزئیات قبض تلفن",
                secondOption = SpanText(
                    "شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی",
                    29,
                    48,
                    ContextCompat.getColor(activity, R.color.color_primary),
                    true
                ),
                fragment = FixedLineBillInquiryFragment(),
                eventName = "FLBI"
            )
        }
        "ELECTRICITY" -> {
            // A bill input with a scanner icon button and no maxLength, unlike the property code
            // in TEHRAN_MUNICIPALITY_TOLL, which is capped at 25.
            Product(
                "ElectricityBillInquiry",
                "ELECTRICITY",
                R.drawable.ic_bill_electricity,
                "برق",
                "برای استعلام، شناسه قبض برق را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Bill,
                        2,
                        "شناسه قبض برق",
                        iconButtonDrawable = R.drawable.ic_scanner,
                        iconButtonDrawableTint = R.color.color_primary
                    )
                ),
                "استعلام جزئیات قبض برق",
                secondOption = SpanText(
                    "شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی",
                    29,
                    48,
                    ContextCompat.getColor(activity, R.color.color_primary),
                    true
                ),
                fragment = ElectricityBillInquiryFragment(),
                eventName = "EBI"
            )
        }
        "GAS" -> {
            // Two inquiry methods, with "شناسه قبض" pre-checked. The inquiryType strings
            // differ from the product's first argument "AggregateGasBillInquiry". The description
            // and the input hint name the bill ID, matching the default choice.
            val radioSingleSelection = RadioSingleSelection(
                title = "روش استعلام را انتخاب کنید.",
                items = listOf(
                    SingleSelectionItem(
                        "شناسه قبض",
                        null,
                        isSelected = true,
                        inquiryType = "GasBillInquiryByBillID"
                    ),
                    SingleSelectionItem(
                        "شماره اشتراک",
                        null,
                        isSelected = false,
                        inquiryType = "GasBillInquiry"
                    )
                )
            )
            // getPopularProducts reaches this branch through the key GasBillInquiry. That key is
            // the inquiryType of the second radio item, not this product's
            // AggregateGasBillInquiry. GAS is the only bill product here with a
            // radioSingleSelection.
            Product(
                "AggregateGasBillInquiry",
                "GAS",
                R.drawable.ic_bill_gas,
                "گاز",
                "برای استعلام، شناسه قبض گاز را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Bill,
                        2,
                        "شناسه قبض گاز",
                        iconButtonDrawable = R.drawable.ic_scanner,
                        iconButtonDrawableTint = R.color.color_primary
                    )
                ),
                "نمایش جزئیات قبض گاز",
                secondOption = SpanText(
                    "شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی",
                    29,
                    48,
                    ContextCompat.getColor(activity, R.color.color_primary),
                    true
                ),
                radioSingleSelection = radioSingleSelection,
                fragment = GasBillInquiryFragment(),
                eventName = "GBI"
            )
        }
        "WATER" -> {
            // Same shape as ELECTRICITY: one bill input with a scanner button, plus the shared
            // paper-bill secondOption.
            Product(
                "WaterBillInquiry",
                "WATER",
                R.drawable.ic_bill_water,
                "آب",
                "برای استعلام، شناسه قبض آب را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Bill,
                        2,
                        "شناسه قبض آب",
                        iconButtonDrawable = R.drawable.ic_scanner,
                        iconButtonDrawableTint = R.color.color_primary
                    )
                ),
                "استعلام جزئیات قبض آب",
                secondOption = SpanText(
                    "شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی",
                    29,
                    48,
                    ContextCompat.getColor(activity, R.color.color_primary),
                    true
                ),
                fragment = WaterBillInquiryFragment(),
                eventName = "WBI"
            )
        }
        "TEHRAN_MUNICIPALITY_TOLL" -> {
            // The property code reuses the Bill input type but allows up to 25 characters and has
            // no scanner button. Its inquiryType string is also the popular key that leads here.
            Product(
                "TehranMunicipalityDirectTollBillInquiry",
                "TEHRAN_MUNICIPALITY_TOLL",
                R.drawable.ic_tehran_municipality,
                "عوارض ملک",
                "برای مشاهده نتیجه، کد شناسایی ملک را وارد کنید.",
                listOf(
                    InputView(InputViewType.Bill, 2, "کد ملک", maxLength = 25)
                ),
                "استعلام عوارض ملک",
                secondOption = SpanText(
                    "شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی",
                    29,
                    48,
                    ContextCompat.getColor(activity, R.color.color_primary),
                    true
                ),
                fragment = TehranMunicipalityTollInquiryFragment(),
                eventName = "PTI"
            )
        }
        "OTHER_BILLS" -> {
            // Two required inputs, the bill ID and the payment ID, and no secondOption, unlike the
            // single-ID bill products that carry the paper-bill span text.
            Product(
                "PaperBillInquiry",
                "OTHER_BILLS",
                R.drawable.ic_bill_paper,
                "قبض کاغذی",
                "برای استعلام و پرداخت قبض، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Bill,
                        2,
                        "شناسه قبض",
                        iconButtonDrawable = R.drawable.ic_scanner,
                        iconButtonDrawableTint = R.color.color_primary
                    ),
                    InputView(InputViewType.EditText, 2, "شناسه پرداخت")
                ),
                "نمایش جزئیات قبض",
                fragment = PaperBillInquiryFragment(), eventName = "PBI"
            )
        }
        "CAR_TOLL" -> {
            // A plate-only inquiry. The CarPlate input gets no hint or length here, as in
            // FREEWAY_TOLL and the aggregated fines products.
            Product(
                "CarTollBillInquiry",
                "CAR_TOLL",
                R.drawable.ic_car_toll,
                "طرح ترافیک",
                "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.CarPlate
                    )
                ),
                "استعلام عوارض طرح ترافیک",
                fragment = CarTollInquiryFragment(),
                eventName = "TPTI"
            )
        }
        "CAR_ANNUAL_TOLL" -> {
            // Step one collects the plate and a national ID capped at 10 characters, and its
            // button reads تایید. CAR_ANNUAL_TOLL_STEP_TWO uses the same inquiryType and the same
            // eventName, CATI.
            Product(
                "CarAnnualTollBillInquiry",
                "CAR_ANNUAL_TOLL",
                R.drawable.ic_car_annual_toll,
                "عوارض سالیانه",
                "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.CarPlate
                    ),
                    InputView(InputViewType.NationalID, 2, "کد ملی", maxLength = 10)
                ),
                "تایید",
                fragment = CarAnnualTollInquiryStepOneFragment(),
                eventName = "CATI"
            )
        }
        "CAR_ANNUAL_TOLL_STEP_TWO" -> {
            // Step two asks for the VIN, with a help icon at the field's end, and the engine
            // number. No section list or popular key in this file leads to this key.
            Product(
                "CarAnnualTollBillInquiry",
                "CAR_ANNUAL_TOLL_STEP_TWO",
                R.drawable.ic_car_annual_toll,
                "عوارض سالیانه",
                "اطلاعات خودرو، با شماره پلاک زیر را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.VIN, 1, "شماره VIN خودرو",
                        endDrawable = R.drawable.ic_help,
                        endIconColor = R.color.color_primary
                    ),
                    InputView(InputViewType.EngineNumber, 1, "شماره موتور")
                ),
                "استعلام عوارض سالیانه",
                fragment = CarAnnualTollInquiryStepTwoFragment(),
                eventName = "CATI"
            )
        }
        "FREEWAY_TOLL" -> {
            // Opens a summary fragment. Its extraOption pairs a freeway icon with the same left
            // arrow that CARD_TO_CARD uses.
            Product(
                "FreewayTollBillInquiry",
                "FREEWAY_TOLL",
                R.drawable.ic_freeway_toll,
                "عوارض آزادراه",
                "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.CarPlate
                    )
                ),
                "استعلام عوارض آزادراهی",
                extraOption = ExtraOption(
                    "مشاهده آزادراه\u200cهای تحت پوشش قبضینو",
                    R.drawable.ic_freeway,
                    R.drawable.ic_arrow_left
                ),
                fragment = FreewayTollInquirySummaryFragment(),
                eventName = "FTBI"
            )
        }
        "MOTOR_TAX" -> {
            // Mirrors CAR_TAX below, including the button text, except that the plate input is a
            // MotorPlate.
            Product(
                "MotorTaxInquiry",
                "MOTOR_TAX",
                R.drawable.ic_motor_tax,
                "مالیات انتقال موتور",
                "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.MotorPlate),
                    InputView(InputViewType.NationalID, 2, "کد ملی", maxLength = 10)
                ),
                "استعلام مالیات نقل و انتقال",
                fragment = MotorTaxInquiryFragment(),
                eventName = "MTTI"
            )
        }
        "CAR_TAX" -> {
            Product(
                "CarTaxInquiry",
                "CAR_TAX",
                R.drawable.ic_car_tax,
                "مالیات انتقال خودرو",
                "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.CarPlate),
                    InputView(InputViewType.NationalID, 2, "کد ملی", maxLength = 10)
                ),
                "استعلام مالیات نقل و انتقال",
                fragment = CarTaxInquiryFragment(),
                eventName = "CTTI"
            )
        }
        "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> {
            // The plate-only entry for car fines. TRAFFIC_FINES_BY_PLATE below shares its
            // inquiryType and eventName CTFI but asks for owner details instead. The popular key
            // TrafficFinesInquiryByPlateNumber also leads here, although it lacks this
            // inquiryType's Aggregate prefix.
            Product(
                "AggregateTrafficFinesInquiryByPlateNumber",
                "AGGREGATED_TRAFFIC_FINES_BY_PLATE",
                R.drawable.ic_traffic_fines_car,
                "خلافی خودرو",
                "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.",
                listOf(
                    InputView(InputViewType.CarPlate)
                ),
                "تایید",
                fragment = CarTrafficFinesInquiryFragment(),
                eventName = "CTFI"
            )
        }
        "TRAFFIC_FINES_BY_PLATE" -> {
            // Takes the owner's national ID and mobile number. The secondOption text is 46
            // characters long and its first 32 run through the space after مالک, so the pair 32
            // and 46 covers the bracketed phrase at the end. The motor variant repeats the same
            // text and numbers. The colour here comes from ColorResolver, where the bill products
            // use ContextCompat.
            Product(
                "AggregateTrafficFinesInquiryByPlateNumber",
                "TRAFFIC_FINES_BY_PLATE",
                R.drawable.ic_traffic_fines_car,
                "خلافی خودرو",
                "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", maxLength = 10),
                    InputView(InputViewType.MobileNumber, 3, "شماره موبایل مالک خودرو", maxLength = 11)
                ),
                "استعلام خلافی",
                secondOption = SpanText(
                    "استعلام خلافی بدون اطلاعات مالک (خلافی تجمیعی)",
                    32,
                    46,
                    ColorResolver.resolveColor(activity, R.color.color_primary),
                    true
                ),
                fragment = TrafficFinesDetailsInquiryFragment(),
                eventName = "CTFI"
            )
        }
        "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR" -> {
            // The motorcycle counterpart of the aggregated car product, with a MotorPlate input
            // and eventName MTFI. The popular key MotorTrafficFinesInquiryByPlateNumber leads
            // here, although it lacks the Aggregate prefix.
            Product(
                "AggregateMotorTrafficFinesInquiryByPlateNumber",
                "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR",
                R.drawable.ic_traffic_fines_motor,
                "خلافی موتور",
                "برای مشاهده خلافی، پلاک وسیله نقلیه را وارد کنید.",
                listOf(
                    InputView(InputViewType.MotorPlate)
                ),
                "تایید",
                fragment = MotorTrafficFinesInquiryFragment(),
                eventName = "MTFI"
            )
        }
        "TRAFFIC_FINES_BY_PLATE_MOTOR" -> {
            // Uses the same TrafficFinesDetailsInquiryFragment class as the car variant; only the
            // texts, icon, key, inquiryType and eventName differ.
            Product(
                "AggregateMotorTrafficFinesInquiryByPlateNumber",
                "TRAFFIC_FINES_BY_PLATE_MOTOR",
                R.drawable.ic_traffic_fines_motor,
                "خلافی موتور",
                "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.NationalID, 2, "کد ملی مالک موتور", maxLength = 10),
                    InputView(InputViewType.MobileNumber, 3, "شماره موبایل مالک موتور", maxLength = 11)
                ),
                "استعلام خلافی",
                secondOption = SpanText(
                    "استعلام خلافی بدون اطلاعات مالک (خلافی تجمیعی)",
                    32,
                    46,
                    ColorResolver.resolveColor(activity, R.color.color_primary),
                    true
                ),
                fragment = TrafficFinesDetailsInquiryFragment(),
                eventName = "MTFI"
            )
        }
        "ThirdPartyInsurance" -> {
            // Pairs a national ID with the policy's unique code. The popular key
            // ThirdPartyInsuranceInquiry equals this inquiryType.
            Product(
                "ThirdPartyInsuranceInquiry",
                "ThirdPartyInsurance",
                R.drawable.ic_third_party_insurance,
                "بیمه شخص ثالث",
                "برای استعلام، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.NationalID, 2, "کد ملی", maxLength = 10),
                    InputView(InputViewType.UniqueInsurancePolicy, 3, "کد یکتای بیمه\u200cنامه")
                ),
                "بیمه شخص ثالت",
                fragment = ThirdPartyInsuranceInquiryFragment(),
                eventName = "TPII"
            )
        }
        "TECHNICAL_INSPECTION" -> {
            // Asks for both the plate and the VIN, with the same help icon at the VIN field's end
            // as CAR_ANNUAL_TOLL_STEP_TWO.
            Product(
                "TechnicalExaminationCertificateInquiry",
                "TECHNICAL_INSPECTION",
                R.drawable.ic_technical_inspection,
                "معاینه فنی",
                "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.",
                listOf(
                    InputView(InputViewType.CarPlate),
                    InputView(
                        InputViewType.VIN, 1,
                        "شماره VIN خودرو",
                        endDrawable = R.drawable.ic_help,
                        endIconColor = R.color.color_primary
                    )
                ),
                "استعلام معاینه فنی",
                fragment = TechnicalInspectionInquiryFragment(),
                eventName = "TECI"
            )
        }
        "NajaServicePassportStatus" -> {
            // The only product in getTravelProducts. Its national ID input comes before the mobile
            // input, while NajaDrivingLicenceStatus lists them the other way round.
            Product(
                "NajiServicePassportStatusInquiry",
                "NajaServicePassportStatus",
                R.drawable.ic_passport,
                "وضعیت گذرنامه",
                "برای استعلام گذرنامه، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.NationalID, 2, "کد ملی", maxLength = 10),
                    InputView(InputViewType.MobileNumber, 2, "شماره موبایل", maxLength = 11)
                ),
                "استعلام وضعیت گذرنامه",
                fragment = NajaPassportStatusInquiryFragment(),
                eventName = "PSI"
            )
        }
        "NajaDrivingLicenceNegativePoint" -> {
            // Step one takes only the licence number. Step two below shares inquiryType and
            // eventName DLNPI and adds the holder's national ID and mobile number. The popular key
            // for this inquiryType opens this step.
            Product(
                "NajiServiceDrivingLicenseNegativePointInquiry",
                "NajaDrivingLicenceNegativePoint",
                R.drawable.ic_negative_point,
                "نمره منفی",
                "برای استعلام نمره منفی، شماره گواهینامه خود را وارد کنید.",
                listOf(
                    InputView(InputViewType.LicenseNumber, 2, "شماره گواهینامه")
                ),
                "تایید",
                fragment = NajaDrivingLicenceNegativePointStepOneFragment(),
                eventName = "DLNPI"
            )
        }
        "NajaDrivingLicenceNegativePointStepTwo" -> {
            // Reached only through the key built in
            // ProductItem.NajaDrivingLicenceNegativePointStepTwo; no section list or popular key
            // in this file maps to it.
            Product(
                "NajiServiceDrivingLicenseNegativePointInquiry",
                "NajaDrivingLicenceNegativePointStepTwo",
                R.drawable.ic_negative_point,
                "نمره منفی",
                "کد ملی و شماره موبایل راننده را وارد کنید.",
                listOf(
                    InputView(InputViewType.NationalID, 2, "کد ملی صاحب گواهینامه", maxLength = 10),
                    InputView(InputViewType.MobileNumber, 2, "شماره موبایل صاحب گواهینامه", maxLength = 11)
                ),
                "استعلام نمره منفی",
                fragment = NajaDrivingLicenceNegativePointStepTwoFragment(),
                eventName = "DLNPI"
            )
        }
        "NajaPlateNumbers" -> {
            // Takes the national ID and mobile number. The popular key
            // NajiServicePlateNumbersInquiry equals this inquiryType and leads here.
            Product(
                "NajiServicePlateNumbersInquiry",
                "NajaPlateNumbers",
                R.drawable.ic_active_plates,
                "پلاک\u200cهای فعال",
                "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.NationalID, 2, "کد ملی", maxLength = 10),
                    InputView(InputViewType.MobileNumber, 2, "شماره موبایل", maxLength = 11)
                ),
                "استعلام پلاک\u200cهای فعال",
                fragment = NajaPlateNumbersInquiryFragment(),
                eventName = "APNI"
            )
        }
        "NajaCarIdentificationDocumentsStatus" -> {
            // Step one takes only the plate. The step-two product below shares inquiryType and
            // eventName CDSI and asks for the owner's national ID and mobile number.
            Product(
                "NajiServiceCarIdentificationDocumentsStatusInquiry",
                "NajaCarIdentificationDocumentsStatus",
                R.drawable.ic_car_documents,
                "پیگیری کارت و سند خودرو",
                "برای رهگیری مدارک، شماره پلاک خودرو را وارد کنید.",
                listOf(
                    InputView(InputViewType.CarPlate)
                ),
                "تایید",
                fragment = NajaCarIdentificationDocumentsStatusStepOneFragment(),
                eventName = "CDSI"
            )
        }
        "NajaCarIdentificationDocumentsStatusStepTwo" -> {
            // Its description refers to the plate from step one. Like the other step-two products,
            // it is absent from getVehicleProducts.
            Product(
                "NajiServiceCarIdentificationDocumentsStatusInquiry",
                "NajaCarIdentificationDocumentsStatusStepTwo",
                R.drawable.ic_car_documents,
                "پیگیری کارت و سند خودرو",
                "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", maxLength = 10),
                    InputView(InputViewType.MobileNumber, 2, "شماره موبایل مالک خودرو", maxLength = 11)
                ),
                "پیگیری مدارک خودرو",
                fragment = NajaCarIdentificationDocumentsStatusStepTwoFragment(),
                eventName = "CDSI"
            )
        }
        "NajaDrivingLicenceStatus" -> {
            // Lists the mobile input before the national ID, the reverse of the passport product.
            Product(
                "NajiServiceDrivingLicenseStatusInquiry",
                "NajaDrivingLicenceStatus",
                R.drawable.ic_driving_license,
                "وضعیت گواهینامه",
                "برای استعلام گواهینامه رانندگی، اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(InputViewType.MobileNumber, 2, "شماره موبایل", maxLength = 11),
                    InputView(InputViewType.NationalID, 2, "کد ملی", maxLength = 10)
                ),
                "استعلام گواهینامه",
                fragment = NajaDrivingLicenceStatusInquiryFragment(),
                eventName = "DLSI"
            )
        }
        "INSURANCE" -> {
            // Has an empty description, no inputs and an empty button text, and opens
            // InsuranceFragment. Apart from the fallback, it is the only product in getProduct
            // with no input at all.
            Product(
                "InsuranceBuy",
                "INSURANCE",
                R.drawable.ic_insurance_purchase,
                "خرید بیمه",
                "",
                listOf(),
                "",
                fragment = InsuranceFragment(),
                eventName = "IB"
            )
        }
        "NajiServiceVehicleAuthenticityInquiry" -> {
            // Three inputs are keyed by tag (Barcode, OwnerNationalID, BuyerNationalID). The
            // barcode reuses the Bill input type with a 20-character limit. Two methods are
            // offered, and the vehicle-card barcode is checked by default. Here the key, the first
            // argument and the popular key are the same string.
            Product(
                "NajiServiceVehicleAuthenticityInquiry",
                "NajiServiceVehicleAuthenticityInquiry",
                R.drawable.ic_vehicle_authenticity,
                "استعلام سوابق خودرو",
                "برای استعلام وضعیت سوابق خودرو اطلاعات زیر را وارد کنید.",
                listOf(
                    InputView(
                        InputViewType.Bill,
                        hint = "بارکد کارت خودرو",
                        tag = "Barcode",
                        maxLength = 20,
                        iconButtonDrawable = R.drawable.ic_scanner,
                        iconButtonDrawableTint = R.color.color_primary,
                        endDrawable = R.drawable.ic_help,
                        endIconColor = R.color.color_primary
                    ),
                    InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", tag = "OwnerNationalID", maxLength = 10),
                    InputView(InputViewType.NationalID, 2, "کد ملی خریدار خودرو", tag = "BuyerNationalID", maxLength = 10)
                ),
                "تایید",
                radioSingleSelection = RadioSingleSelection(
                    title = "روش استعلام را انتخاب کنید.",
                    items = listOf(
                        SingleSelectionItem("بارکد کارت خودرو", null, isSelected = true, inquiryType = "NajiServiceVehicleAuthenticityInquiryByVehicleCard"),
                        SingleSelectionItem("شماره برگه سبز", null, isSelected = false, inquiryType = "NajiServiceVehicleAuthenticityInquiryByVehicleDocument")
                    )
                ),
                fragment = VehicleAuthenticityInquiryFragment(),
                eventName = "VAI"
            )
        }
        else -> {
            // Unknown keys fall back to an empty product that opens the main screen
            Product("", "", R.drawable.ic_logo, "", "", listOf(), "", SpanText(""), fragment = MainFragment())
        }
    }
}

/**
 * Returns nine bill and mobile keys in a fixed order, which is the order the section receives
 * them. Each call rebuilds all nine products and their fragments.
 */
fun getBillAndMobileProducts(activity: MainActivity): List<Product> {
    return listOf(
        "FIXED_LINE".getProduct(activity),
        "GAS".getProduct(activity),
        "WATER".getProduct(activity),
        "ELECTRICITY".getProduct(activity),
        "MOBILE".getProduct(activity),
        "TEHRAN_MUNICIPALITY_TOLL".getProduct(activity),
        "CHARGE".getProduct(activity),
        "INTERNET".getProduct(activity),
        "OTHER_BILLS".getProduct(activity),
    )
}

/**
 * A one-item list holding only the passport product.
 */
fun getTravelProducts(activity: MainActivity): List<Product> {
    return listOf(
        "NajaServicePassportStatus".getProduct(activity),
    )
}

/**
 * Fifteen vehicle keys in display order. The step-two keys and the owner-detail fines keys are not
 * in this list, so none of those products is built here.
 */
fun getVehicleProducts(activity: MainActivity): List<Product> {
    return listOf(
        "AGGREGATED_TRAFFIC_FINES_BY_PLATE".getProduct(activity),
        "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR".getProduct(activity),
        "FREEWAY_TOLL".getProduct(activity),
        "CAR_ANNUAL_TOLL".getProduct(activity),
        "CAR_TOLL".getProduct(activity),
        "CAR_TAX".getProduct(activity),
        "MOTOR_TAX".getProduct(activity),
        "NajaPlateNumbers".getProduct(activity),
        "NajaCarIdentificationDocumentsStatus".getProduct(activity),
        "NajaDrivingLicenceNegativePoint".getProduct(activity),
        "NajaDrivingLicenceStatus".getProduct(activity),
        "TECHNICAL_INSPECTION".getProduct(activity),
        "ThirdPartyInsurance".getProduct(activity),
        "INSURANCE".getProduct(activity),
        "NajiServiceVehicleAuthenticityInquiry".getProduct(activity),
    )
}

/**
 * The banking section holds only the card-to-card product.
 */
fun getPaymentProducts(activity: MainActivity): List<Product> {
    return listOf("CARD_TO_CARD".getProduct(activity))
}

/**
 * Maps each item's key to a product key and builds that product, keeping the input order. Unknown
 * keys are not skipped: each one adds the blank fallback product, so the result always has exactly
 * items.size entries. For example, items keyed WaterBillInquiry, Foo and CarTaxInquiry give WATER,
 * a blank product and CAR_TAX.
 */
fun getPopularProducts(activity: MainActivity, items: List<KeyValue>): List<Product> {
    // Nothing is deduplicated, so a key repeated in items adds two separate but identically built
    // products.
    val products = mutableListOf<Product>()
    items.forEach {
        // Most keys equal the target product's inquiryType. The exceptions are the two fines keys
        // without the Aggregate prefix, MCIMobileBillInquiry (the first operator's inquiryType in
        // getOperators) and GasBillInquiry (the second radio item of GAS).
        products.add(
            when (it.key) {
                "TehranMunicipalityDirectTollBillInquiry" -> {
                    "TEHRAN_MUNICIPALITY_TOLL".getProduct(activity)
                }
                "CarTollBillInquiry" -> {
                    "CAR_TOLL".getProduct(activity)
                }
                "CarAnnualTollBillInquiry" -> {
                    "CAR_ANNUAL_TOLL".getProduct(activity)
                }
                "TrafficFinesInquiryByPlateNumber" -> {
                    "AGGREGATED_TRAFFIC_FINES_BY_PLATE".getProduct(activity)
                }
                "ElectricityBillInquiry" -> {
                    "ELECTRICITY".getProduct(activity)
                }
                "FixedLineBillInquiry" -> {
                    "FIXED_LINE".getProduct(activity)
                }
                "WaterBillInquiry" -> {
                    "WATER".getProduct(activity)
                }
                "NajiServiceDrivingLicenseNegativePointInquiry" -> {
                    "NajaDrivingLicenceNegativePoint".getProduct(activity)
                }
                "MCIMobileBillInquiry" -> {
                    "MOBILE".getProduct(activity)
                }
                "CarTaxInquiry" -> {
                    "CAR_TAX".getProduct(activity)
                }
                "MotorTaxInquiry" -> {
                    "MOTOR_TAX".getProduct(activity)
                }
                "TopUpChargeInquiry" -> {
                    "CHARGE".getProduct(activity)
                }
                "TopUpInternetPackageInquiry" -> {
                    "INTERNET".getProduct(activity)
                }
                "CardTransferInquiry" -> {
                    "CARD_TO_CARD".getProduct(activity)
                }
                "NajiServicePassportStatusInquiry" -> {
                    "NajaServicePassportStatus".getProduct(activity)
                }
                "NajiServiceDrivingLicenseStatusInquiry" -> {
                    "NajaDrivingLicenceStatus".getProduct(activity)
                }
                "ThirdPartyInsuranceInquiry" -> {
                    "ThirdPartyInsurance".getProduct(activity)
                }
                "DepartureTaxInquiry" -> {
                    "DepartureTax".getProduct(activity)
                }
                "NajiServicePlateNumbersInquiry" -> {
                    "NajaPlateNumbers".getProduct(activity)
                }
                "TechnicalExaminationCertificateInquiry" -> {
                    "TECHNICAL_INSPECTION".getProduct(activity)
                }
                "GasBillInquiry" -> {
                    "GAS".getProduct(activity)
                }
                "VehicleParkTollBillInquiry" -> {
                    "PARK_TOLL".getProduct(activity)
                }
                "NajiServiceCarIdentificationDocumentsStatusInquiry" -> {
                    "NajaCarIdentificationDocumentsStatus".getProduct(activity)
                }
                "NajiServiceVehicleAuthenticityInquiry" -> {
                    "NajiServiceVehicleAuthenticityInquiry".getProduct(activity)
                }
                "FreewayTollBillInquiry" -> {
                    "FREEWAY_TOLL".getProduct(activity)
                }
                "MotorTrafficFinesInquiryByPlateNumber" -> {
                    "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR".getProduct(activity)
                }
                else -> {
                    // The same blank product as getProduct's else arm, built here for keys this
                    // when does not list; it is still added to the result.
                    Product("", "", R.drawable.ic_logo, "", "", listOf(), "", SpanText(""), fragment = MainFragment())
                }
            }
        )
    }
    return products
}

/**
 * Builds four sections in a fixed order: bills and mobile, vehicles, banking, travel. The popular
 * section is not among them, since getPopularProductsSection builds it separately. Each call
 * rebuilds every product, 26 in all, each with its own new fragment.
 */
fun getHomeSections(activity: MainActivity): List<Section<*>> {
    return mutableListOf(
        ProductsSection(
            "قبض و موبایل",
            items = getBillAndMobileProducts(activity)
        ),
        ProductsSection(
            "خودرو و موتور", items = getVehicleProducts(activity)
        ),
        ProductsSection(
            "خدمات بانکی", items = getPaymentProducts(activity)
        ),
        ProductsSection(
            "خدمات سفر", items = getTravelProducts(activity)
        )
    )
}

fun String.getDefaultProductStatus(): String {
    // The comparison is exact and case-sensitive, so park_toll in lower case would be reported as
    // Enable.
    if (this == "PARK_TOLL") {
        return "Removed"
    }
    return "Enable"
}

// The older product rows call this with the key as an argument.
@JvmName("defaultProductStatusOf")
fun getDefaultProductStatus(product: String) = product.getDefaultProductStatus()

/**
 * Returns three operator choices, each with no text, an on and an off drawable, isSelected false
 * and a mobile-bill inquiryType, so none is preselected. A new list is made on every call, so
 * MOBILE products from separate calls never share item objects. MCIMobileBillInquiry is also a
 * popular key that getPopularProducts sends to MOBILE.
 */
fun getOperators(): List<SingleSelectionItem> {
    return listOf(
        SingleSelectionItem(
            null,
            R.drawable.ic_operator_mci_on,
            R.drawable.ic_operator_mci_off,
            false,
            "MCIMobileBillInquiry"
        ),
        SingleSelectionItem(
            null,
            R.drawable.ic_operator_irancell_on,
            R.drawable.ic_operator_irancell_off,
            false,
            "MtnMobileBillInquiry"
        ),
        SingleSelectionItem(
            null,
            R.drawable.ic_operator_rightel_on,
            R.drawable.ic_operator_rightel_off,
            false,
            "RightelMobileBillInquiry"
        )
    )
}

/**
 * Builds the frequently-used-services section and passes popular as its third argument, which the
 * sections in getHomeSections leave out.
 */
fun getPopularProductsSection(
    activity: MainActivity,
    items: List<KeyValue>?
): ProductsSection {
    // isNullOrEmpty covers both a null and an empty list, so getPopularProducts runs only when
    // there is at least one item; otherwise the section has no products.
    return ProductsSection(
        "خدمات پرکاربرد",
        if (!items.isNullOrEmpty()) getPopularProducts(activity, items) else emptyList(),
        "popular"
    )
}
