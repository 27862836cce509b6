package unnamed

/** One row of the passport status result: the passport kind's title and what the inquiry found for it. */
class PassportListItem(
    @JvmField val title: String,
    @JvmField val info: PassportInfo
)

/** The same row under the name the passport result screen builds it by. */
typealias ResultItem = PassportListItem
