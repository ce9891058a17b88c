package connectivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The mock mode's network: always online.
 */
class FakeConnectivityService : ConnectivityService {
    override val online: LiveData<Boolean> = MutableLiveData(true)
}
