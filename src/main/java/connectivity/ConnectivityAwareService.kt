package connectivity

import api.client.ApiError
import api.client.Result2
import com.orange.smartlife.client.ServiceError
import java.io.IOException

/**
 * A service that calls its backend only while online; offline, the call fails at once with
 * NO_CONNECTIVITY.
 */
abstract class ConnectivityAwareService(private val connectivityService: ConnectivityService) {
    protected fun <T> withConnectivity(onResult: (Result2<T>) -> Unit, call: () -> Unit) {
        if (connectivityService.online.value == true) {
            call()
        } else {
            onResult(Result2.Failure(ApiError(IOException("No network"), ServiceError.NO_CONNECTIVITY)))
        }
    }
}
