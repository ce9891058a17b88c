// Stand-in for Urban Airship's Firebase integration (com.urbanairship, not served by any public registry),
// under the name the app calls it by. The stand-in sends nothing: it logs the message and the token
// registration it is handed.
package airship

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship

object AirshipHelper {
    private const val TAG = "UAirship"

    fun handleMessage(context: Context, message: RemoteMessage) {
        Log.d(TAG, "push message ${message.messageId} seen by channel ${UAirship.shared().channel.id}")
    }

    fun registerToken(context: Context) {
        Log.d(TAG, "push token registered for channel ${UAirship.shared().channel.id}")
    }
}
