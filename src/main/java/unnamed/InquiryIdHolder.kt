package unnamed

/**
 * Plain class, not data: two holders with equal inquiryId are unequal.
 */
class InquiryIdHolder(
    @i55("inquiryId")
    val inquiryId: Long
)
