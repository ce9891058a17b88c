/*
 * Wraps a click callback so that clicks arriving less than one second after the last accepted
 * click are dropped.
 */
package clicks

import android.os.SystemClock
import android.view.View

internal class SafeClickListener(
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // DoubleClick prevention
        if (SystemClock.elapsedRealtime() - lastClickTime < DEFAULT_CLICK_INTERVAL)
            return

        // Only accepted clicks reset the timer, so rapid tapping still lets one click through per
        // second.
        lastClickTime = SystemClock.elapsedRealtime()

        onSafeCLick(v)
    }

    companion object {
        private const val DEFAULT_CLICK_INTERVAL: Long = 1000
    }
}
