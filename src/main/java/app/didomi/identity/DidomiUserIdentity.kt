package app.didomi.identity

import android.content.SharedPreferences
import io.didomi.sdk.ContextHelper
import java.util.UUID

/**
 * Encapsulates user identifier and provides the right one according to the configured parameter.
 * It also caches the user identifier in shared preferences when it is a UUID.
 */
class DidomiUserIdentity(
    useUuid: Boolean,
    contextHelper: ContextHelper,
    private val prefs: SharedPreferences
) {
    private var userId: String
    var userIdType: String
        private set

    init {
        if (useUuid) {
            // A stored UUID is reused across launches, and one is created only when none exists.
            userId = loadOrCreateId()
            userIdType = "uuid"
        } else {
            userId = contextHelper.advertisingId
            userIdType = "adid"
        }
    }

    // currently used ID. Don't use direct access if same ID is needed for
    // consent and User Data interactions as it may change in between calls.
    val id: String
        get() = userId

    // retrieves the id to use, generating a new uuid when the id type is uuid.
    val currentId: String
        get() {
            // In uuid mode, each read creates and stores a new UUID that replaces the previous
            // one.
            if (userIdType == "uuid") {
                userId = createUserId()
            }
            return userId
        }

    private fun loadOrCreateId(): String {
        val storedId = prefs.getString(USER_ID_KEY, null)
        return storedId ?: createUserId()
    }


    private fun createUserId(): String {
        val newId = UUID.randomUUID().toString()
        // apply() writes asynchronously, so the new id is returned before it reaches disk.
        prefs.edit().putString(USER_ID_KEY, newId).apply()
        return newId
    }

    companion object {
        private const val USER_ID_KEY = "Didomi_User_Id"
    }
}
