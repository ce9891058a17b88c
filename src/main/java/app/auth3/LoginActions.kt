/*
 * Builds the navigation direction from the enforcement screen to the password screen. It carries
 * the login and three flags as Bundle arguments. The private class compares and hashes all four
 * fields, so two directions with the same values are interchangeable.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.os.Bundle
import androidx.navigation.NavDirections

class LoginActions {
    companion object LoginActionsFactory {
        fun toPassword(login: String, isRemember: Boolean, isEnforced: Boolean, isTablet: Boolean) : NavDirections{
            return ActionEnforcementToPassword(login, isRemember, isEnforced, isTablet)
        }
    }

    private class ActionEnforcementToPassword(private val login: String,
                                              private val isRemember: Boolean,
                                              private val isEnforced: Boolean,
                                              private val isTablet: Boolean) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_enforcement_to_password
        }

        /**
         * Each flag is stored as a Boolean under its own name, next to the login string. The
         * destination must read them under these same keys.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("login", login)
            result.putBoolean("isRemember", isRemember)
            result.putBoolean("isEnforced", isEnforced)
            result.putBoolean("isTablet", isTablet)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEnforcementToPassword) return false

            if (login != other.login) return false
            if (isRemember != other.isRemember) return false
            if (isEnforced != other.isEnforced) return false
            if (isTablet != other.isTablet) return false

            return true
        }

        /**
         * Each flag adds 1 or 0 after a multiply by 31. For login hash h with all flags true, the
         * result is ((h*31+1)*31+1)*31+1, and the Int math wraps on overflow.
         */
        override fun hashCode(): Int {
            var result = login.hashCode()
            result = 31 * result + (if (isRemember) 1 else 0)
            result = 31 * result + (if (isEnforced) 1 else 0)
            result = 31 * result + (if (isTablet) 1 else 0)
            return result
        }

        override fun toString(): String {
            return """ActionEnforcementFragmentToPasswordFragment(login=$login, isRemember=$isRemember, isEnforced=$isEnforced, isTablet=$isTablet)"""
        }

    }
}
