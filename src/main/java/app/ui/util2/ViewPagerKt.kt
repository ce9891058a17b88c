/*
 * Paging helpers for ViewPager2; goPrevious and goNext return the page index held before moving.
 */
package app.ui.util2

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.hasPrevious() = currentItem > 0

/**
 * With no adapter the count is 0, so hasNext is false.
 */
fun ViewPager2.hasNext() = currentItem < (adapter?.itemCount ?: 0) - 1

fun ViewPager2.goPrevious(): Int = currentItem.also { setCurrentItem(it - 1) }

fun ViewPager2.goNext(): Int = currentItem.also { setCurrentItem(it + 1) }
