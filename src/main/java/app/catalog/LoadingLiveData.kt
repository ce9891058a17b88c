package app.catalog

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import api.client.Result2
import app.core.Resource
import logging.Logger2

open class LoadingLiveData<A, T> constructor(
        private val source: A,
        initial: T? = null,
        private val loader: (A, (Result2<T>) -> Unit) -> Unit
) : MutableLiveData<Resource<T>>() {
    init {
        Logger2.log("-> init")

        // Given initial data, no load starts here; refresh() has to be called to fetch.
        if (initial != null) {
            update(initial)
        } else {
            load()
        }
    }

    private fun load() {
        // Set at once on the main thread, so a refresh right after this one sees it; posted from
        // other threads.
        if (Looper.myLooper() == Looper.getMainLooper()) value = Resource.loadingWith(value)
        else postValue(Resource.loadingWith(value))

        // The loader hands back a result to which the success and error callbacks are attached
        loader(source) {
            it.onSuccess {
                Logger2.log("<- onResult: $it")

                postValue(Resource.success(it))
            }
            it.onError {
                Logger2.log("<- onError: $it")

                postValue(Resource.error(it.serviceError.name))
            }
        }
    }

    fun refresh() {
        Logger2.log("-> refresh")
        // A refresh during a load is ignored, so the loader never runs twice at once.
        if (value?.status == Resource.Status.LOADING) {
            Logger2.log("<- already loading")

            return
        }

        load()
    }

    fun update(data: T) {
        Logger2.log("-> update: $data")

        // Set directly, so update() must run on the main thread.
        value = Resource.success(data)
        onUpdate(data)
    }

    protected open fun onUpdate(data: T) = Unit
}
