package unnamed

/**
 * Both fields are var, so a question/answer pair can be edited in place.
 */
data class SupportItem(
    @field:i55("question") var question: String,
    @field:i55("answer") var answer: String)
