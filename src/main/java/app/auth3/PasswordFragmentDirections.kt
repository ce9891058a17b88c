/*
 * Builds the direction to the password screen used by the mc flow, carrying the login and the
 * isRemember, isEnforced and isTablet flags, plus an action with no arguments. It writes the same
 * keys as the other password directions, so the password screen reads the same bundle whichever
 * screen it is reached from. Equality and hashCode cover all four fields.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PasswordFragmentDirections private constructor() {
    private class ActionMcToPasswordFragment(
        private val login: String, private val isRemember: Boolean,
        private val isEnforced: Boolean, private val isTablet: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_mcFragment_to_passwordFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMcToPasswordFragment) return false
            val that: ActionMcToPasswordFragment = other
            return login == that.login && isRemember == that.isRemember
                    && isEnforced == that.isEnforced
                    && isTablet == that.isTablet
        }

        /**
         * For login "a" (97) with all flags false the hash is ((97*31)*31)*31, which is 2889727.
         */
        override fun hashCode(): Int {
            var result: Int = login.hashCode()
            result = 31 * result + (if (isRemember) 1 else 0)
            result = 31 * result + (if (isEnforced) 1 else 0)
            result = 31 * result + (if (isTablet) 1 else 0)
            return result
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("login", login)
            bundle.putBoolean("isRemember", isRemember)
            bundle.putBoolean("isEnforced", isEnforced)
            bundle.putBoolean("isTablet", isTablet)
            return bundle
        }

        override fun toString(): String {
            return "ActionMcFragmentToPasswordFragment(login=" + login + ", isRemember=" + isRemember +
                    ", isEnforced=" + isEnforced + ", isTablet=" + isTablet + ")"
        }
    }

    companion object {
        /**
         * Navigates with only the action id and passes no bundle values.
         */
        fun actionToDefault(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_mc_default)
        }

        fun actionMcToPasswordFragment(
            login: String,
            isRemember: Boolean,
            isEnforced: Boolean,
            isTablet: Boolean
        ): NavDirections {
            return ActionMcToPasswordFragment(login, isRemember, isEnforced, isTablet)
        }
    }
}
