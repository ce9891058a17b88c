/*
 * Adapts a Kotlin Set<Int> to the iabtcf IntIterable type so integer sets can be passed to its
 * encoder builders. SetIntIterable keeps its own copy of the set and hands out a new
 * SetIntIterator on each intIterator() call, which walks a list copy of those values.
 */
package consent.tcf

import com.iabtcf.utils.IntIterable
import com.iabtcf.utils.IntIterator

object IntSetIterables {

    fun asIntIterable(intSet: Set<Int>): IntIterable =
        SetIntIterable(intSet)

    class SetIntIterable constructor(intSet: Set<Int>) : IntIterable() {

        // Copied so later changes to the caller's set don't alter this iterable.
        private val values: Set<Int> = intSet.toMutableSet()

        override fun intIterator(): SetIntIterator {
            return SetIntIterator(values)
        }

        override operator fun contains(i: Int): Boolean {
            return values.contains(i)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is IntIterable) {
                return false
            }
            // Equal to any IntIterable holding the same integers, whatever its class.
            return values == other.toSet()
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    class SetIntIterator constructor(intSet: Set<Int>) : IntIterator {

        private val iterator: MutableIterator<Int>

        init {
            iterator = intSet.toMutableList().iterator()
        }

        override fun next(): Int {
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun nextInt(): Int {
            return iterator.next()
        }

        override fun remove() {
            iterator.remove()
        }
    }
}
