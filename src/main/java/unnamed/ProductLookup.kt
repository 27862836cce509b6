package unnamed

import ir.elrira.ghabzino.model.applogic.inquiry.getDestinationFragmentByInquiryType
import ir.elrira.ghabzino.model.applogic.inquiry.getInquiryTypeShowName as inquiryTypeShowName
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.PaperBillInquiryFragment

/** The product of key, as BillProductCatalog builds it (a key with no product gets its fallback). */
fun getProduct(key: String, activity: BaseActivity<*>): ProductModel = BillProductCatalog.getProduct(key, activity)

@JvmName("getProductOf")
fun String.getProduct(activity: BaseActivity<*>): ProductModel = BillProductCatalog.getProduct(this, activity)

/**
 * The input screen of an inquiry type, a new one each call: the inquiry table's, else the screen of the
 * home product that BillProductCatalog gives that inquiry name (AggregateGasBillInquiry, CarTaxInquiryV2...;
 * the links' two older names read as the catalogue's); unknown types get the paper-bill screen.
 */
fun MainActivity.getDestinationFragmentByInquiryType(inquiryType: String): BaseFragment<*> {
    val screen = inquiryType.getDestinationFragmentByInquiryType()
    if (screen !is PaperBillInquiryFragment) return screen
    val name = when (inquiryType) {
        "AggregateFinesInquiryByPlateNumber" -> "AggregateTrafficFinesInquiryByPlateNumber"
        "FreewayTollBillInquiryDetailed" -> "AggregateFreewayTollBillInquiry"
        else -> inquiryType
    }
    val product = BillProductCatalog.getHomeSections(this).flatMap { it.items }.filterIsInstance<ProductModel>().firstOrNull { it.inquiryType == name }
    return product?.let { getFragmentByProductName(it.name) } ?: screen
}

/** The same, from a screen of the main activity. */
fun BaseFragment<*>.getDestinationFragmentByInquiryType(inquiryType: String): BaseFragment<*> = mainActivity.getDestinationFragmentByInquiryType(inquiryType)

/** The inquiry type's name as the screens show it. */
fun String.getInquiryTypeShowName(): String = inquiryTypeShowName()

@JvmName("getInquiryTypeShowNameOf")
fun getInquiryTypeShowName(inquiryType: String): String = inquiryType.getInquiryTypeShowName()
