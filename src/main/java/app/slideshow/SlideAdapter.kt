package app.slideshow

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Hands out a new fragment with the arguments of the pre-built one at each position, as the pager
 * asks again for a page that it has removed.
 */
class SlideAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: Array<SlideFragment>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): SlideFragment = SlideFragment().apply { arguments = fragments[position].arguments }
}
