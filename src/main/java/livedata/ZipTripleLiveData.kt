/*
 * Applies the ZipPairLiveData pattern to three sources: each source's latest value is kept in its
 * own field, and a triple is posted on every change once all three are non-null.
 */
package livedata

import androidx.lifecycle.LiveData

class ZipTripleLiveData<X, Y, Z>(
    sourceX: LiveData<X>,
    sourceY: LiveData<Y>,
    sourceZ: LiveData<Z>
) : ComputedLiveData<Triple<X, Y, Z>>() {

    private var first: X? = null
    private var second: Y? = null
    private var third: Z? = null

    init {
        addSource(sourceX) { update { first = it } }
        addSource(sourceY) { update { second = it } }
        addSource(sourceZ) { update { third = it } }
    }

    override fun compute(): Triple<X, Y, Z>? =
        if (first != null && second != null && third != null)
            Triple(first!!, second!!, third!!)
        else null
}
