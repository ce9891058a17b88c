package app.slideshow

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Hands out pre-built fragments, so each position always returns the same instance.
 */
class SlideAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: Array<SlideFragment>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): SlideFragment = fragments[position]
}
