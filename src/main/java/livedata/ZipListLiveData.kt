/*
 * Combines a list of sources into one list in source order, emitted only after every source has
 * delivered at least once; after that, any source's emission re-emits the whole list.
 */
package livedata

import androidx.lifecycle.LiveData

class ZipListLiveData<X>(
    sources: List<LiveData<X>>,
    val defaultValue: () -> X
) : ComputedLiveData<List<X>>() {

    inner class Slot {
        var value: X = defaultValue()
            private set
        var ready: Boolean = false
            private set

        fun setValue(newValue: X) {
            value = newValue
            ready = true
        }
    }

    /**
     * One slot per source, at the same index; defaultValue fills a slot until its source first
     * emits, and ready marks that first emission.
     */
    private val slots: List<Slot> = List(sources.size) { Slot() }

    init {
        sources.forEachIndexed { index, liveData ->
            addSource(liveData) { value ->
                update { slots[index].setValue(value) }
            }
        }
    }

    override fun compute(): List<X>? =
        if (slots.all { it.ready }) slots.map { it.value }
        else null
}
