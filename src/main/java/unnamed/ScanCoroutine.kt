package unnamed

// Yields the offset of every six-int slot that is not empty (-1).
fun scanCoroutine(index: PatternIndex): Sequence<Int> = sequence {
    // Offsets count on across blocks rather than restarting at each block.
    var even = 0
    for (block in index.blocks) {
        var j = 0
        while (j < block.size) {
            val idx = even
            val ci = index.slotAt(idx)
            if (ci != -1) {
                yield(idx)
            }
            // Both advance by six so each step lands on a slot start.
            j += 6
            even += 6
        }
    }
}
