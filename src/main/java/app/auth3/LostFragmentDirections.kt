/*
 * Builds the one direction from the password screen to the lost-password screen, carrying a url
 * and the login under the keys "url" and "login". Equality and the 31-based hash cover both
 * strings, so two directions are equal only when url and login both match.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.os.Bundle
import androidx.navigation.NavDirections

class LostFragmentDirections private constructor() {
    /**
     * Both values are non-null Strings, so getArguments always writes two non-null entries.
     */
    private class ActionPasswordToLostFragment(private val url: String, private val login: String) :
        NavDirections {
        override fun getActionId(): Int {
            return R.id.action_passwordFragment_to_lostFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPasswordToLostFragment) return false
            val that: ActionPasswordToLostFragment = other
            return url == that.url
                    && login == that.login
        }

        override fun hashCode(): Int {
            var result: Int = url.hashCode()
            result = 31 * result + login.hashCode()
            return result
        }

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("login", login)
            return bundle
        }

        override fun toString(): String {
            return ("ActionPasswordFragmentToLostFragment(url=" + url
                    + ", login=" + login
                    + ")")
        }
    }

    companion object {
        fun actionPasswordToLostFragment(url: String, login: String): NavDirections {
            return ActionPasswordToLostFragment(url, login)
        }
    }
}
