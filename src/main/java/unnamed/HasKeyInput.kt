package unnamed

data class HasKeyInput(
    @JsonName("HasKey")
    val hasKey: Boolean,
) {
    /**
     * Prints under the label Input, with HasKey named by its JSON key.
     */
    override fun toString(): String = "Input(HasKey=$hasKey)"
}
