/*
 * Reports a message as active only when it is non-null, has the requested type, and its text is
 * neither null nor blank.
 */
package app.config

import com.orange.labs.smartfamily.config.OperationMessage
import com.orange.labs.smartfamily.config.OperationMessageType

object OperationMessageChecker {

    fun isActiveMessage(message: OperationMessage?, type: OperationMessageType): Boolean {
        return message?.type == type && !message.message.isNullOrBlank()
    }
}
