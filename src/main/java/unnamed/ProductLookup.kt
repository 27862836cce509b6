package unnamed

import ir.elrira.ghabzino.model.applogic.inquiry.getDestinationFragmentByInquiryType
import ir.elrira.ghabzino.model.applogic.inquiry.getInquiryTypeShowName as inquiryTypeShowName
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseFragment

/** The product of key, as BillProductCatalog builds it (a key with no product gets its fallback). */
fun getProduct(key: String, activity: BaseActivity<*>): ProductModel = BillProductCatalog.getProduct(key, activity)

@JvmName("getProductOf")
fun String.getProduct(activity: BaseActivity<*>): ProductModel = BillProductCatalog.getProduct(this, activity)

/** The input screen of an inquiry type (a new one each call; unknown types get the paper-bill screen). */
fun getDestinationFragmentByInquiryType(inquiryType: String): BaseFragment<*> = inquiryType.getDestinationFragmentByInquiryType()

/** The inquiry type's name as the screens show it. */
fun String.getInquiryTypeShowName(): String = inquiryTypeShowName()

@JvmName("getInquiryTypeShowNameOf")
fun getInquiryTypeShowName(inquiryType: String): String = inquiryType.getInquiryTypeShowName()
