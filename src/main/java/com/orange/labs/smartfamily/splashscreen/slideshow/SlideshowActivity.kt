/*
 * Shows a swipeable slideshow of steps passed in its launching intent, then starts an optional
 * follow-up intent and closes. The companion builds that intent, packing the steps, the follow-up
 * and the name of a SlideshowType that picks the analytics tags. In onCreate each step becomes one
 * fragment and one bullet view. Swipes and bullet taps go through SlideshowViewModel: its
 * currentIndex observer moves the pager, and its state observer toggles the buttons and bullets
 * and reports the shown step.
 */
package com.orange.labs.smartfamily.splashscreen.slideshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.databinding.SlideshowActivityBinding
import app.databinding.SlideshowBulletBinding
import app.devtool.BaseActivity
import app.slideshow.SlideAdapter
import app.slideshow.SlideFragment
import app.slideshow.SlideshowState
import app.slideshow.SlideshowStep
import app.slideshow.SlideshowViewModel
import com.orange.maison.connectee.R

class SlideshowActivity : BaseActivity() {
    /**
     * Holds the page index and control state, scoped to this activity by viewModels().
     */
    private val viewModel: SlideshowViewModel by viewModels()

    /**
     * Set in onCreate from the intent and read by the click and state handlers, so those must not
     * run before onCreate.
     */
    private lateinit var reportingConfig: SlideshowType

    lateinit var binding: SlideshowActivityBinding

    override val isBackEnabled: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SlideshowActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra yields NONE; a name that matches no constant throws (see fromName).
        reportingConfig = SlideshowType.fromName(intent.getStringExtra(SLIDESHOW_TYPE_EXTRA))

        // A missing array becomes an empty list, so there are zero fragments. Each element is
        // cast, and a parcelable that is not a SlideshowStep throws ClassCastException.
        val stepArray = (intent.getParcelableArrayExtra(STEPS_EXTRA)?.map { it as SlideshowStep } ?: listOf()).toTypedArray()

        val fragments = createFragments(steps = stepArray)

        // The step count and start index are given before the adapter and observers are attached.
        viewModel.setStepCount(fragments.size)
        viewModel.setCurrentIndex(0)

        binding.slidePager.apply {
            adapter = SlideAdapter(fragmentActivity = this@SlideshowActivity, fragments = fragments)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Fires for swipes and for programmatic currentItem changes alike, so bullet
                // selection follows whatever moved the pager.
                override fun onPageSelected(position: Int) = viewModel.selectBullet(position)
            })
        }

        // The next button reports the finish event and the previous button reports the ignore
        // event; both leave through openNextAndFinish.
        binding.nextButton.setOnClickListener { onFinishClicked(activity = this, it) }
        binding.previousButton.setOnClickListener { onSkipClicked(activity = this, it) }

        // Adds one bullet per fragment, in order, so child i of dotsLayout stands for page i;
        // updateControls indexes the children that way.
        fragments.forEachIndexed { index, _ ->
            val bulletBinding = SlideshowBulletBinding.inflate(layoutInflater, binding.dotsLayout, false)
            val view: View = bulletBinding.root
            view.setOnClickListener { onBulletClicked(this, index, it) }
            // For the third of four slides, index 2 gives the format arguments 3 and 4.
            view.contentDescription = getString(R.string.slideshow_bullet_content_description, index + 1, fragments.size)
            binding.dotsLayout.addView(view)
        }

        // Both observers use the activity as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.currentIndex.observe(this) { updatePage(binding = binding, page = it) }
        viewModel.state.observe(this) {
            updateControls(
                activity = this,
                binding = binding,
                fragments = fragments,
                it
            )
        }
    }

    private fun openNextAndFinish() {
        // If the extra is absent or not an Intent, nothing is started. The activity still
        // finishes, so it closes even with no follow-up.
        val nextIntent = intent.extras?.get(NEXT_EXTRA)
        if (nextIntent is Intent) {
            startActivity(nextIntent)
        }
        finish()
    }

    /**
     * Builds one new fragment per step, keeping the order of the steps.
     */
    private fun createFragments(
        steps: Array<SlideshowStep>
    ): Array<SlideFragment> = steps.map(SlideFragment.SlideFragmentFactory::newInstance).toTypedArray()

    companion object {
        private const val NEXT_EXTRA = "next"
        private const val STEPS_EXTRA = "STEPS_EXTRA"
        private const val SLIDESHOW_TYPE_EXTRA = "SLIDESHOW_TYPE_EXTRA"

        // Four presentation slides used as the default steps by createIntent.
        private val slideshowSteps = arrayOf<SlideshowStep>(
            SlideshowStep.PresentationSlide(
                drawableResId = R.drawable.ic_illu_slideshow_1,
                titleResId = R.string.slideshow_title_page_1,
                descriptionResId = R.string.slideshow_description_page_1
            ),
            SlideshowStep.PresentationSlide(
                drawableResId = R.drawable.ic_illu_slideshow_2,
                titleResId = R.string.slideshow_title_page_2,
                descriptionResId = R.string.slideshow_description_page_2
            ),
            SlideshowStep.PresentationSlide(
                drawableResId = R.drawable.ic_illu_slideshow_3,
                titleResId = R.string.slideshow_title_page_3,
                descriptionResId = R.string.slideshow_description_page_3
            ),
            SlideshowStep.PresentationSlide(
                drawableResId = R.drawable.ic_illu_slideshow_4,
                titleResId = R.string.slideshow_title_page_4,
                descriptionResId = R.string.slideshow_description_page_4
            )
        )

        // Tags the slideshow as NEW_FEATURES for reporting.
        fun createIntentWithSteps(context: Context, steps: Array<SlideshowStep>, next: Intent? = null): Intent =
            buildIntent(context = context, reportingConfig = SlideshowType.NEW_FEATURES, steps = steps, next = next)

        /**
         * Creates an intent starting the slideshow with the default steps.
         *
         * @param context an [Context] instance to start the activity from
         * @param next optional [Intent] to be started by the [SlideshowActivity]
         */
        fun createIntent(context: Context, next: Intent? = null): Intent =
            buildIntent(context = context, reportingConfig = SlideshowType.APP_PRESENTATION, steps = getDefaultSteps(), next = next)

        // Returns the shared array itself, so changing its elements changes the defaults for later
        // callers.
        fun getDefaultSteps(): Array<SlideshowStep> = slideshowSteps

        private fun onSkipClicked(activity: SlideshowActivity, view: View) {
            activity.reportingManager.onElementClickOnScreen(UiEvent.SLIDESHOW_IGNORE, activity.reportingConfig.screenType)
            activity.openNextAndFinish()
        }

        private fun onFinishClicked(activity: SlideshowActivity, view: View) {
            activity.reportingManager.onElementClickOnScreen(UiEvent.SLIDESHOW_FINISH, activity.reportingConfig.screenType)
            activity.openNextAndFinish()
        }

        private fun onBulletClicked(activity: SlideshowActivity, index: Int, view: View) {
            activity.viewModel.setCurrentIndex(index)
        }

        private fun updatePage(
            binding: SlideshowActivityBinding,
            page: Int
        ) {
            binding.slidePager.currentItem = page
        }

        private fun updateControls(
            activity: SlideshowActivity,
            binding: SlideshowActivityBinding,
            fragments: Array<SlideFragment>,
            state: SlideshowState
        ) {
            // Reports a view of the current step on every state emission. selectedBullet is
            // zero-based and the parameter is one-based, so bullet 0 is sent as "1".
            activity.reportingManager.onScreenWithParams(
                ScreenTagWithParams(tag = activity.reportingConfig.stepType, params = "${state.selectedBullet + 1}")
            )
            // isInvisible switches between INVISIBLE and VISIBLE, so hidden controls keep their
            // space and the layout does not shift.
            binding.nextButton.isInvisible = !state.isFinishButtonVisible
            binding.previousButton.isInvisible = !state.isSkipButtonVisible
            binding.dotsLayout.isInvisible = !state.isBulletVisible
            // Marks only the bullet at selectedBullet as selected; this assumes dotsLayout holds
            // one child per fragment.
            fragments.forEachIndexed { index, _ ->
                binding.dotsLayout[index].isSelected = index == state.selectedBullet
            }
        }

        // Stores the steps as a parcelable array and the type as its enum name, which is how
        // onCreate reads them back; next may be null.
        fun buildIntent(
            context: Context,
            reportingConfig: SlideshowType,
            steps: Array<SlideshowStep>,
            next: Intent?
        ): Intent = Intent(context, SlideshowActivity::class.java).apply {
            putExtra(NEXT_EXTRA, next)
            putExtra(STEPS_EXTRA, steps)
            putExtra(SLIDESHOW_TYPE_EXTRA, reportingConfig.name)
        }
    }
}
