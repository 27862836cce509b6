package unnamed

/** A single-choice row of a product's input form: a title, the items and how they show. */
abstract class Selection {
    enum class SelectionType {
        Radio,
        Icon
    }

    abstract val title: String

    abstract var items: List<SingleSelectionItem>

    abstract val type: SelectionType
}
