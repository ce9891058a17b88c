package hue

import ak.f_2
import ak.k_2
import ak.o_2
import retrofit2.Call

/**
 * Both requests send a JSON content-type and return no body.
 */
interface HueBridgeApi {

    @k_2("content-type:application/json")
    @o_2("home/huebridge/startPairing")
    fun startPairing(): Call<Void>

    @k_2("content-type:application/json")
    @f_2("home/huebridge/check")
    fun checkPairing(): Call<Void>

}
