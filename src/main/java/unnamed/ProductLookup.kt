package unnamed

import ir.elrira.ghabzino.ui.base.BaseActivity

/** The product of key, as BillProductCatalog builds it (a key with no product gets its fallback). */
fun getProduct(key: String, activity: BaseActivity<*>): ProductModel = BillProductCatalog.getProduct(key, activity)

@JvmName("getProductOf")
fun String.getProduct(activity: BaseActivity<*>): ProductModel = BillProductCatalog.getProduct(this, activity)
