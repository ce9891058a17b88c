// Stand-in for the entry point of Firebase Cloud Messaging (push service). The real one needs the
// maker's Firebase project (Google services config) and Google's servers to hand out a registration
// token; neither is here, so this one makes a random token once and hands it, as the service hands
// one per installation. The messaging service base class and RemoteMessage still come from the
// firebase-messaging library.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val registrationToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
