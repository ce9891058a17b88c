/*
 * Builds the navigation directions that leave the login screen: one action with no arguments and
 * two that carry the login and three flags. Each private class reports its navigation action id
 * and packs its values into a Bundle under fixed keys. The receiving screen reads those keys back;
 * for the mc target that reader is McFragmentArgs.fromBundle. The classes also give value equality
 * so the navigation library and callers can compare two directions. Callers only see the
 * NavDirections interface returned by the companion factories.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LoginFragmentDirections private constructor() {
    /**
     * The key strings in getArguments must match the keys McFragmentArgs.fromBundle reads,
     * including the lowercase "mclogin".
     */
    private class ActionLoginToMcFragment(
        private val login: String, private val mcLogin: String,
        private val isRemember: Boolean, private val isEnforced: Boolean, private val isTablet: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_loginFragment_to_mcFragment
        }

        /**
         * Equality needs the same class and all five fields equal, so a password action with the
         * same login and flags never equals this one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoginToMcFragment) return false
            val that: ActionLoginToMcFragment = other
            return login == that.login && mcLogin == that.mcLogin
                    && isRemember == that.isRemember
                    && isEnforced == that.isEnforced
                    && isTablet == that.isTablet
        }

        /**
         * Uses the usual multiply-by-31 scheme with booleans as 1 or 0. For login "a" (97),
         * mcLogin "b" (98) and flags true, false, true: 97*31+98=3105, then 96256, then 2983936,
         * then 92502017.
         */
        override fun hashCode(): Int {
            var result: Int = login.hashCode()
            result = 31 * result + mcLogin.hashCode()
            result = 31 * result + (if (isRemember) 1 else 0)
            result = 31 * result + (if (isEnforced) 1 else 0)
            result = 31 * result + (if (isTablet) 1 else 0)
            return result
        }

        /**
         * A new Bundle is built on each call, so changing the returned bundle does not affect this
         * object.
         */
        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("login", login)
            bundle.putString("mclogin", mcLogin)
            bundle.putBoolean("isRemember", isRemember)
            bundle.putBoolean("isEnforced", isEnforced)
            bundle.putBoolean("isTablet", isTablet)
            return bundle
        }

        override fun toString(): String {
            return "ActionLoginFragmentToMcFragment(login=" + login + ", mclogin=" + mcLogin + ", isRemember=" + isRemember +
                    ", isEnforced=" + isEnforced + ", isTablet=" + isTablet + ")"
        }
    }

    /**
     * Carries the same keys as the mc action except "mclogin", so the password screen reads no mc
     * login.
     */
    private class ActionLoginToPasswordFragment(
        private val login: String, private val isRemember: Boolean,
        private val isEnforced: Boolean, private val isTablet: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_loginFragment_to_passwordFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoginToPasswordFragment) return false
            val that: ActionLoginToPasswordFragment = other
            return login == that.login && isRemember == that.isRemember
                    && isEnforced == that.isEnforced
                    && isTablet == that.isTablet
        }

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
            return "ActionLoginFragmentToPasswordFragment(login=" + login + ", isRemember=" + isRemember +
                    ", isEnforced=" + isEnforced + ", isTablet=" + isTablet + ")"
        }
    }

    companion object {
        /**
         * Carries no arguments; only the action id is passed to navigation.
         */
        fun actionLoginSimple(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_login_simple)
        }

        fun actionLoginToMcFragment(
            login: String,
            mcLogin: String,
            isRemember: Boolean,
            isEnforced: Boolean,
            isTablet: Boolean
        ): NavDirections {
            return ActionLoginToMcFragment(login, mcLogin, isRemember, isEnforced, isTablet)
        }

        fun actionLoginToPasswordFragment(
            login: String,
            isRemember: Boolean,
            isEnforced: Boolean,
            isTablet: Boolean
        ): NavDirections {
            return ActionLoginToPasswordFragment(login, isRemember, isEnforced, isTablet)
        }
    }
}
