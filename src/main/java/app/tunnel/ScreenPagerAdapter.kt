/*
 * Feeds a ViewPager2 from a fixed list of tunnel screen fragments. The list order is the page
 * order.
 */
package app.tunnel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.BaseTunnelFragment

/**
 * Adapter that takes in a list of [BaseTunnelFragment] representing screens to show.
 */
class ScreenPagerAdapter(fragmentActivity: FragmentActivity,
                         private val fragments: List<BaseTunnelFragment<*>>
) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * The page count always equals the list size, so screens cannot be added after construction.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * Position runs from 0 to fragments.size - 1. It returns the pre-built instance from the list
     * rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
