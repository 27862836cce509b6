package unnamed

/**
 * Each serialized key matches its property name exactly.
 */
data class FixedLine(
    @i55("cityCode")
    val cityCode: String,
    @i55("number")
    val number: String
)
