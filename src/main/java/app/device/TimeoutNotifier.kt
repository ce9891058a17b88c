package app.device

import android.os.CountDownTimer

/**
 * Notifies registered listeners once a countdown runs out
 */
open class TimeoutNotifier {
    /**
     *  TIMER
     */
    private var timer: CountDownTimer? = null

    /**
     * LISTENER
     */
    private val listeners: MutableList<TimeoutListener> = ArrayList()
    fun addListener(timeOutListener: TimeoutListener): Boolean {
        return listeners.add(timeOutListener)
    }

    /**
     * CANCEL TIMER AND RESET LISTENERS
     */
    fun cancel() {
        timer?.cancel()
        // Listeners are dropped along with the timer, so a later start2 notifies nobody until
        // addListener is called again.
        listeners.clear()
        timer = null
    }

    /**
     * START TIMER
     * @param millisInFuture
     */
    fun start2(millisInFuture: Long) {
        // Ticks every second but only onFinish acts, once millisInFuture has elapsed.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //nothing
            }

            override fun onFinish() {
                for (listener in listeners) {
                    listener.onTimeout()
                }
            }
        }
        timer?.start()
    }

    companion object

    /**
     * TIMEOUT LISTENER
     */
    interface TimeoutListener {
        fun onTimeout()
    }
}
