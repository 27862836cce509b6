package unnamed

/**
 * The serialized keys are lower-case "title" and "items", and toString lists both.
 */
data class TitleExtraInfo(
    @i55("title")
    val title: String,
    @i55("items")
    val items: List<SummaryItem>
) {
    override fun toString(): String {
        return "TitleExtraInfo(title=$title, items=$items)"
    }
}
