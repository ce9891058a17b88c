/*
 * Builds derived LiveData streams: the zip functions merge several sources into one value that is
 * emitted once each source has a value, the Resource extensions split one resource stream into its
 * successful data and its error messages, and observeOnce hands exactly one value to an observer.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.core.Resource

fun <X, Y> zipPair(
    sourceX: LiveData<X>,
    sourceY: LiveData<Y>
): LiveData<Pair<X, Y>> =
    ZipPairLiveData(
        sourceX,
        sourceY
    )


fun <X, Y, Z> zipTriple(
    sourceX: LiveData<X>,
    sourceY: LiveData<Y>,
    sourceZ: LiveData<Z>
): LiveData<Triple<X, Y, Z>> =
    ZipTripleLiveData(
        sourceX,
        sourceY,
        sourceZ
    )


fun <X> zipList(
    sources: List<LiveData<X>>,
    defaultValue: () -> X
): LiveData<List<X>> =
    ZipListLiveData(
        sources,
        defaultValue
    )


/**
 * Forwards data only from SUCCESS emissions, so loading and error states emit nothing and
 * observers keep the last successful value.
 */
fun <T> LiveData<Resource<T>>.successValues(): LiveData<T> =
    object : MediatorLiveData<T>() {
        init {
            addSource(this@successValues) {
                if (it.status == Resource.Status.SUCCESS) {
                    postValue(it.data)
                }
            }
        }
    }


/**
 * The error counterpart of successValues: only ERROR emissions pass, carrying their message.
 */
fun <T> LiveData<Resource<T>>.errorMessages(): LiveData<String> =
    object : MediatorLiveData<String>() {
        init {
            addSource(this@errorMessages) {
                if (it.status == Resource.Status.ERROR) {
                    postValue(it.message)
                }
            }
        }
    }


// Delivers only the first value, then stops observing.
fun <T> LiveData<T>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>
) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            // Removing the wrapper inside onChanged detaches it after the first delivered value,
            // even when that value is null.
            removeObserver(this)
        }
    })
}
