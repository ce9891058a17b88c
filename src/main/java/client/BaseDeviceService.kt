/*
 * Gives subclasses helpers that answer callback-style calls with fixed results instead of doing
 * real work. Each helper posts the callback to the main-thread handler and runs it after a delay:
 * 800 ms, unless a delayResponse caller passes its own. Failure helpers without an error argument
 * share one ApiError built from a NullPointerException and ServiceError.NETWORK_ERROR.
 * handleDeviceCommand turns switch and privacy commands into DEVICE_CHANGE events on the EventBus.
 */
package client

import android.content.Context
import android.os.Handler
import android.os.Looper
import api.client.ApiError
import api.client.ApiErrorWithBody
import api.client.ApiResult
import api.client.ApiResultWithBody
import api.client.Result2
import api.client.ResultWithBody
import app.devtool.AppEvent
import app.devtool.EventBus
import app.device3.DeviceUpdate
import com.orange.labs.smartfamily.HomeEvent
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.device.CommandType
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceKey
import java.util.Random

open class BaseDeviceService(
    val context: Context,
    val enabled: Boolean = false
) {

    /**
     * Built on the main Looper, so every posted callback runs on the UI thread whichever thread
     * called the helper.
     */
    protected val handler = Handler(Looper.getMainLooper())
    protected val api by lazy { MoshiProvider(context) }
    protected val random = Random()
    private var defaultResult: ApiError = ApiError(NullPointerException(), ServiceError.NETWORK_ERROR)

    companion object {

        // Lives in the companion, so all instances share it. Helpers with no delay argument always
        // wait this long, and delayResponse uses it as the default.
        private var defaultDelayMs: Long = 800
    }


    /**
     * Unlike postFailure, this passes on the caller's error body rather than the shared default
     * error.
     */
    protected fun <E> postApiError(onResult: (ApiResultWithBody<E>) -> Unit, apiError: ApiErrorWithBody<E>) {
        handler.postDelayed({
            onResult(ApiResultWithBody.Failure(apiError))
        }, defaultDelayMs)
    }


    protected fun postFailure(onResult: (ApiResult) -> Unit) {
        handler.postDelayed({
            onResult(ApiResult.Failure(defaultResult))
        }, defaultDelayMs)
    }


    /**
     * Completed is reported first and finally runs after it in the same posted task. With delayMs
     * 0, both still wait for a later pass of the main loop.
     */
    protected fun delayResponse(
        onResult: (ApiResult) -> Unit, delayMs: Long = defaultDelayMs, `finally`: (() -> Unit) = {}
    ) {
        handler.postDelayed({
            onResult(ApiResult.Completed)
            `finally`.invoke()
        }, delayMs)
    }


    protected fun <T> delayResponse(onResult: (Result2<T>) -> Unit, data: T, delayMs: Long = defaultDelayMs) {
        handler.postDelayed({
            onResult(Result2.Success(data))
        }, delayMs)
    }


    protected fun <E> postEmpty(onResult: (ApiResultWithBody<E>) -> Unit) {
        handler.postDelayed({
            onResult(ApiResultWithBody.Completed())
        }, defaultDelayMs)
    }


    protected fun <T, E> postResult(onResult: (ResultWithBody<T, E>) -> Unit, data: T) {
        handler.postDelayed({
            onResult(ResultWithBody.Success(data))
        }, defaultDelayMs)
    }


    /**
     * Always delivers Result2.Failure with the shared default error and never any data.
     */
    protected fun <T> postDeviceResult(onResult: (Result2<T>) -> Unit) {
        handler.postDelayed({
            onResult(Result2.Failure(defaultResult))
        }, defaultDelayMs)
    }


    /**
     * PRIVACY_ON and PRIVACY_OFF map to the same SwitchOn and SwitchOff updates as ON and OFF, so
     * listeners cannot tell them apart. Any other command type dispatches nothing.
     */
    protected fun handleDeviceCommand(deviceCommand: DeviceCommand, deviceKey: DeviceKey) {
        when (deviceCommand.commandType) {
            CommandType.ON -> EventBus.dispatch(AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SwitchOn(deviceKey)))
            CommandType.OFF -> EventBus.dispatch(AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SwitchOff(deviceKey)))
            CommandType.PRIVACY_ON -> EventBus.dispatch(AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SwitchOn(deviceKey)))
            CommandType.PRIVACY_OFF -> EventBus.dispatch(AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SwitchOff(deviceKey)))
            else -> {}
        }
    }
}
