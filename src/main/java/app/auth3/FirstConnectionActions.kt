/*
 * Builds the navigation directions that leave the first-connection screen. One is a plain action
 * with no arguments; the other leads to the lost screen and carries a url and a login in its
 * Bundle. The private class compares by value, so two directions with equal arguments are equal.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FirstConnectionActions {
    companion object FirstConnectionActionsFactory {
        fun getFirstConnectionAction() : NavDirections {
            return ActionOnlyNavDirections(R.id.first_connection_action)
        }

        fun toLost(url: String, login: String): NavDirections {
            return ActionFirstconnectionToLost(url, login)
        }
    }

    private class ActionFirstconnectionToLost(private val url: String, private val login: String) : NavDirections {
        override fun getActionId() : Int {
            return R.id.action_firstconnection_to_lost
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiving side reads the arguments under these exact, case-sensitive keys.
            result.putString("url", url)
            result.putString("login", login)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFirstconnectionToLost) return false
            if (url != other.url) return false
            if (login != other.login) return false
            return true
        }

        /**
         * Combines both fields the usual way, 31 * url.hashCode() + login.hashCode(), and lets Int
         * overflow wrap. Equal objects under equals therefore hash alike.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + login.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionFirstconnectionFragmentToLostFragment(url=$url, login=$login)"
        }
    }
}
