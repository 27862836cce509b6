package unnamed

/**
 * Recursive step that reads one element, choosing how to read it from the lexer's next token code.
 */
public fun readElement(owner: TreeReader): suspend RecursiveScope.(Unit) -> TreeElement = {
    val lexer = owner.lexer as TokenLexer
    when (lexer.peekToken().toInt()) {
        // Token codes 1 and 0 both read a value and differ only in the flag passed.
        1 -> owner.readValue(true)
        0 -> owner.readValue(false)
        // Passes this scope so that nested elements are read through the recursive step.
        6 -> owner.readNested(this)
        8 -> owner.readFlat()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
