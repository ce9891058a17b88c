/*
 * Pairs the latest values of two sources, posting a new pair whenever either changes once both are
 * non-null; a null from either source holds back emission.
 */
package livedata

import androidx.lifecycle.LiveData

class ZipPairLiveData<X, Y>(
    sourceX: LiveData<X>,
    sourceY: LiveData<Y>
) : ComputedLiveData<Pair<X, Y>>() {

     private var first: X? = null
     private var second: Y? = null

    init {
        addSource(sourceX) { update { first = it } }
        addSource(sourceY) { update { second = it } }
    }

    override fun compute(): Pair<X, Y>? =
        if (first != null && second != null) Pair(first!!, second!!) else null
}
