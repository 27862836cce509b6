package ir.elrira.ayannetworking.helper

// Turns char codes back into text; with a feed, each code is first divided by the feed value at its position.
fun List<Int>.dePent(feed: Array<Int>?): String = if (feed == null) {
    String(map { it.toChar() }.toCharArray())
} else {
    // An empty feed makes the modulo throw ArithmeticException.
    String(mapIndexed { index, item ->
        (item / feed[index % feed.size]).toChar()
    }.toCharArray())
}
