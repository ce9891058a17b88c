// Stand-in for the entry point of Firebase Cloud Messaging (push service). The real one needs the
// maker's Firebase project (Google services config) and Google's servers to hand out a registration
// token; neither is here, so the token request fails as it does on a device with no push service.
// The messaging service base class and RemoteMessage still come from the firebase-messaging library.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
