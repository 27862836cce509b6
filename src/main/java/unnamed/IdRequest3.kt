package unnamed

/**
 * ID implements InputBase's member and cannot change once built.
 */
data class IdRequest3(
    @i55("ID")
    override val ID: Long,
) : InputBase()
