package app.params

interface Indexed : Comparable<Indexed> {
    /**
     * Defaults to 0, so implementers without an index sort by priority alone.
     */
    val index: Int
        get() = 0
    val priority: Int
        get() = 0

    // Orders by index first, then by priority
    override fun compareTo(other: Indexed): Int =
        (index - other.index)
            .let { if (it == 0) priority - other.priority else it }
}
