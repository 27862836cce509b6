package unnamed

class RecordIdentifier(@JsonName("ID") private val ID: Long) : InputBase()
{
    /**
     * Satisfies the InputBase override, so callers read the private ID field.
     */
    override fun getID(): Long {
        return ID
    }
}
