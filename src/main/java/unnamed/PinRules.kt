package unnamed

/** A condition row of a list (ResultRowAdapter type 6): its text and whether it is met. */
class ItemRow(@JvmField val text: String, @JvmField val accepted: Boolean) {
    val isSatisfied: Boolean get() = accepted
}

/** A rule the new Kahroba PIN must meet, shown as a condition row. */
typealias PinRule = ItemRow

/** The rules of a six-digit Kahroba PIN, each with whether the PIN typed so far meets it. */
object PinRules {
    private const val LENGTH_RULE = "رمز عبور ۶ رقمی باشد"
    private const val SAME_DIGITS_RULE = "همه ارقام رمز یکسان نباشد"
    private const val SEQUENCE_RULE = "ارقام رمز پشت سر هم (مانند ۱۲۳۴۵۶) نباشد"

    /** The rules before anything is typed: none met. */
    val empty: List<PinRule>
        get() = parse("")

    /** The rules for pin: six digits, not one digit repeated, not a run up or down. */
    fun parse(pin: String): List<PinRule> {
        val digits = pin.all { it in '0'..'9' }
        val filled = pin.length == 6 && digits
        val steps = pin.zipWithNext { a, b -> b - a }.toSet()
        return listOf(
            ItemRow(LENGTH_RULE, filled),
            ItemRow(SAME_DIGITS_RULE, filled && pin.toSet().size > 1),
            ItemRow(SEQUENCE_RULE, filled && steps != setOf(1) && steps != setOf(-1))
        )
    }
}
