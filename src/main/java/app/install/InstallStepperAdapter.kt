/*
 * Serves a fixed array of step fragments to a ViewPager2. Subclasses move pages through
 * moveToPage, which also notifies the page and keeps the optional indicator and its spoken
 * description in step.
 */
package app.install

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.devtool.AnimationSettings
import com.orange.maison.connectee.R
import com.orange.viewpagerindicator.ViewPagerIndicator

abstract class InstallStepperAdapter(fragmentActivity: FragmentActivity, private val fragments: Array<InstallStepFragment>, private val viewPager: ViewPager2,
                                     private val indicator: ViewPagerIndicator? = null) : FragmentStateAdapter(fragmentActivity) {

  init {
    indicator?.setItemCount(itemCount)
    // Keeping every page offscreen leaves all step fragments alive while the user moves back and
    // forth.
    viewPager.offscreenPageLimit = itemCount
  }

  /**
   * Read once, on the first page move, and reused after that.
   */
  private val animationsEnabled by lazy {
    AnimationSettings.isEnabled(fragmentActivity.contentResolver)
  }

  private fun isAnimationEnabled() = animationsEnabled

  /**
   * Hands back the pre-built instances instead of new fragments.
   */
  override fun createFragment(position: Int) = fragments[position]

  override fun getItemCount() = fragments.size

  protected fun moveToPage(position: Int, animate: Boolean = true) {
    viewPager.setCurrentItem(position, isAnimationEnabled() && animate)
    // Called on every move, even when the position did not change.
    fragments[position].onPageSelected()
    indicator?.run {
      setCurrentItem(position)
      // The string gets a one-based position and the page count, e.g. position 2 of 5 pages passes
      // 3 and 5.
      contentDescription = resources.getString(R.string.stepper_content_description, position + 1, this@InstallStepperAdapter.itemCount)
    }
  }

  fun goBackOnCurrentPage() = fragments[viewPager.currentItem].goBack()

}
