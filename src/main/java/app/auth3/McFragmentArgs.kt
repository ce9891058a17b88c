/*
 * Rebuilds the typed arguments of the mc screen from the Bundle written by the login and sso
 * directions, and exposes them through getters. fromBundle checks the keys in field order and
 * throws IllegalArgumentException at the first one missing, so the message names only the earliest
 * absent key. isEnforced is the only optional key. Equality and hashCode compare all five fields
 * in the same way as the direction classes that produce the bundle.
 */
package app.auth3

import android.os.Bundle
import androidx.navigation.NavArgs

class McFragmentArgs(
    private val login: String, private val mcLogin: String,
    private val isRemember: Boolean, private val isEnforced: Boolean, private val isTablet: Boolean
) : NavArgs {
    fun getLogin(): String {
        return login
    }

    fun getMcLogin(): String {
        return mcLogin
    }

    fun isRemember(): Boolean {
        return isRemember
    }

    fun isEnforced(): Boolean {
        return isEnforced
    }

    /**
     * Returns the isTablet value, which fromBundle reads from the "isTablet" key.
     */
    fun getTablet(): Boolean {
        return isTablet
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is McFragmentArgs) return false
        val that: McFragmentArgs = other
        return login == that.login && mcLogin == that.mcLogin
                && isRemember == that.isRemember
                && isEnforced == that.isEnforced
                && isTablet == that.isTablet
    }

    override fun hashCode(): Int {
        var result: Int = login.hashCode()
        result = 31 * result + mcLogin.hashCode()
        result = 31 * result + (if (isRemember) 1 else 0)
        result = 31 * result + (if (isEnforced) 1 else 0)
        result = 31 * result + (if (isTablet) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RalviRexFragmentArgs(login=" + login + ", mclogin=" + mcLogin + ", isRemember=" + isRemember +
                ", isEnforced=" + isEnforced + ", isTablet=" + isTablet + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): McFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any key is read.
            bundle.setClassLoader(McFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("login")) {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }
            // containsKey alone is not enough: a key stored with a null value passes that check,
            // so the null is rejected here.
            val login: String = bundle.getString("login")
                ?: throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("mclogin")) {
                throw IllegalArgumentException("Required argument \"mclogin\" is missing and does not have an android:defaultValue")
            }
            val mcLogin: String = bundle.getString("mclogin")
                ?: throw IllegalArgumentException("Argument \"mclogin\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("isRemember")) {
                throw IllegalArgumentException("Required argument \"isRemember\" is missing and does not have an android:defaultValue")
            }
            // Once the key exists, its boolean is taken as stored. A value of another type under
            // the same key comes back from Bundle.getBoolean as false instead of failing.
            val isRemember: Boolean = bundle.getBoolean("isRemember")
            // isEnforced is optional and defaults to false
            val isEnforced: Boolean = if (bundle.containsKey("isEnforced")) bundle.getBoolean("isEnforced") else false
            if (!bundle.containsKey("isTablet")) {
                throw IllegalArgumentException("Required argument \"isTablet\" is missing and does not have an android:defaultValue")
            }
            // A bundle from the password directions has no "mclogin", so it fails at the mclogin
            // check before this line is reached.
            val isTablet: Boolean = bundle.getBoolean("isTablet")
            return McFragmentArgs(login, mcLogin, isRemember, isEnforced, isTablet)
        }
    }
}
