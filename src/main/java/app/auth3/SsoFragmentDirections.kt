/*
 * Builds the two directions that leave the sso screen: one to the password screen with the login
 * and three flags, and one to the mc screen that also carries the mc login. Their bundle keys and
 * layouts match the login screen's actions to the same targets, so each target reads one format no
 * matter where it was reached from. Each class keeps its own action id, and equality is limited to
 * the same class, so directions with identical values but different sources are never equal.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.os.Bundle
import androidx.navigation.NavDirections

class SsoFragmentDirections private constructor() {
    /**
     * Writes "login", "isRemember", "isEnforced" and "isTablet", the same keys as the mc and login
     * password actions.
     */
    private class ActionSsoToPasswordFragment(
        private val login: String, private val isRemember: Boolean,
        private val isEnforced: Boolean, private val isTablet: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_ssoFragment_to_passwordFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSsoToPasswordFragment) return false
            val that: ActionSsoToPasswordFragment = other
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
            return "ActionSsoFragmentToPasswordFragment(login=" + login + ", isRemember=" + isRemember +
                    ", isEnforced=" + isEnforced + ", isTablet=" + isTablet + ")"
        }
    }

    /**
     * Writes "mclogin" in lowercase because McFragmentArgs.fromBundle requires that exact key and
     * throws when it is absent.
     */
    private class ActionSsoToMcFragment(
        private val login: String, private val mcLogin: String,
        private val isRemember: Boolean, private val isEnforced: Boolean, private val isTablet: Boolean
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_ssoFragment_to_mcFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSsoToMcFragment) return false
            val that: ActionSsoToMcFragment = other
            return login == that.login && mcLogin == that.mcLogin
                    && isRemember == that.isRemember
                    && isEnforced == that.isEnforced
                    && isTablet == that.isTablet
        }

        /**
         * mcLogin comes second in the hash, just as in McFragmentArgs, so the same five values
         * give the same number in both classes.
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
         * Every key is written on each call, including isEnforced, even though the reader would
         * default it to false when missing.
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
            return "ActionSsoFragmentToMcFragment(login=" + login + ", mclogin=" + mcLogin + ", isRemember=" + isRemember +
                    ", isEnforced=" + isEnforced + ", isTablet=" + isTablet + ")"
        }
    }

    companion object {
        fun actionSsoToPasswordFragment(
            login: String,
            isRemember: Boolean,
            isEnforced: Boolean,
            isTablet: Boolean
        ): NavDirections {
            return ActionSsoToPasswordFragment(login, isRemember, isEnforced, isTablet)
        }

        /**
         * The factory hides the private class, so callers depend only on the NavDirections
         * interface and the argument order given here.
         */
        fun actionSsoToMcFragment(
            login: String,
            mcLogin: String,
            isRemember: Boolean,
            isEnforced: Boolean,
            isTablet: Boolean
        ): NavDirections {
            return ActionSsoToMcFragment(login, mcLogin, isRemember, isEnforced, isTablet)
        }
    }
}
