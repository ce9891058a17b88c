package app.hue.pairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.WaitingPairingState
import java.util.Timer
import java.util.TimerTask

class PairingViewModel : ViewModel() {

    private val bridgeRepository = ServiceLocator.getValueOrThrow()

    private val state: MutableLiveData<WaitingPairingState> = MutableLiveData()
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    private var hueCount: Int = 0

    fun getHueCount(): Int {
        return hueCount
    }

    fun setHueCount(count: Int) {
        hueCount = count
    }

    fun getState(): LiveData<WaitingPairingState> = state
    fun markReady() {
        state.value = WaitingPairingState.WAITING_PAIRING_READY
    }

    fun startPairing() {
        state.value = WaitingPairingState.WAITING_PAIRING_IN_PROGRESS
        val newTimer = Timer("SettingUp", false)
        val task = object : TimerTask() {
            override fun run() {
                newTimer.cancel()
                bridgeRepository.getStorageRepo().getCount { result ->
                    result.onSuccess {
                        // The count is stored before OK is set so that goNext reads the new value.
                        setHueCount(it)
                        state.value = WaitingPairingState.WAITING_PAIRING_OK
                    }
                    result.onError {
                        // An error also lets the flow move on
                        state.value = WaitingPairingState.WAITING_PAIRING_OK
                    }
                }
            }
        }
        // Runs the search once after 5000 ms on a non-daemon timer thread. Each call creates a new
        // Timer that stops after its run, and only the latest task and Timer are kept for cancelTimer.
        newTimer.schedule(task, 5000L)
        this.timerTask = task
        this.timer = newTimer
    }

    fun cancelTimer() {
        timerTask?.cancel()
        timer?.cancel()
    }

    companion object
}
