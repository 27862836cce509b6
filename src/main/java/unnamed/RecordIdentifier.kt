package unnamed

class RecordIdentifier(@JsonName("ID") override val ID: Long) : InputBase()
