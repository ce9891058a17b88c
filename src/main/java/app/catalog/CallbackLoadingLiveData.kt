/*
 * Wraps a callback-style fetch as a LoadingLiveData that starts loading when built.
 */
package app.catalog

import api.client.Result2

class CallbackLoadingLiveData<T>(call: ((Result2<T>) -> Unit) -> Unit) :
        LoadingLiveData<Unit, T>(Unit, null, { _, it -> call(it) })
