package unnamed

/** The purposes the analytics consent is kept for (ValueHolder kind 26's map keys, in enum order). */
enum class ConsentPurpose {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}

/** Where a purpose's consent came from; value is its character in ValueHolder kind 26's string. */
enum class ConsentSource(@JvmField val value: Char) {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7')
}
