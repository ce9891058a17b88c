/*
 * Base fragment that puts back-press handling in onCreate and implements RefreshableFragment by
 * rebuilding its own view. Subclasses override eventName to pick what is logged, and can override
 * clearCache, which runs from onDestroyView.
 */
package app.auth3

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.auth.RefreshableFragment
import app.ui.ext.event
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent.EventName
import java.util.HashMap

/**
 * On back press, logs [eventName] unless it is empty and navigates back.
 * Refreshes itself by detaching and re-attaching.
 */
abstract class BackNavigationFragment : Fragment(), RefreshableFragment {

    open val eventName : EventName = EventName.empty

    private val cache : HashMap<Any, Any>? = null

    /**
     * Detach then attach in one committed transaction on the parent manager destroys and recreates
     * this fragment's view. On API 26 and later, reordering is turned off so the two operations
     * run in the order given.
     */
    override fun closeFragment() {
        view?.postInvalidate()
        view?.requestFocus()
        parentFragmentManager.beginTransaction().also { transaction ->
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O -> {
                    transaction.setReorderingAllowed(false)
                }
                else -> {
                    // Do nothing
                }
            }
        }.detach(this).attach(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the lifecycle owner keeps the callback active only while the fragment is
        // started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if(eventName != EventName.empty) {
                event(eventName)
            }
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    open fun clearCache() {
        cache?.clear()
    }
}
