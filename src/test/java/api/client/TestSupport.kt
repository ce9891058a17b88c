package api.client

import logging.Logger2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

object NoLogger : Logger2 {
    override fun log(message: String, args: Array<Any?>, error: Throwable?) {}
}

private interface AnyApi {
    @GET("x")
    fun call(): Call<ResponseBody>
}

/** A Retrofit call that is never run: the callbacks only need one to hand on. */
@Suppress("UNCHECKED_CAST")
fun <T> unusedCall(): Call<T> =
    Retrofit.Builder().baseUrl("http://localhost/").build().create(AnyApi::class.java).call() as Call<T>
