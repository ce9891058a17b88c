/*
 * Draws one routine tile from a ConfigurableRoutine, with its label, icon, content description and
 * status icons, and plays a Lottie animation in place of the right icon while the routine runs.
 * Setting running to true hides the icon and starts the animation. When the animation ends, a
 * one-shot listener shows the icon again, clears the raw flag and announces success for
 * accessibility. Setting running to false earlier cancels a visible animation.
 */
package app.routines

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.IconResolver
import app.databinding.RoutineButtonBinding
import app.ui.util2.NoOpAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.orange.maison.connectee.R
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

class RoutineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    internal val binding: RoutineButtonBinding = RoutineButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Click listeners given to this view go to the right icon, not to the layout itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.rightIcon.setOnClickListener(l)
    }

    // Raw running flag, set without starting or stopping the animation
    var _running: Boolean = false

    var running: Boolean
        get() = _running
        set(running) {
            // Start and stop run only on a real change, so setting true twice neither restarts the
            // animation nor adds a second end listener.
            if (running != _running) {
                _running = running
                if (running) startExecution() else stopExecution()
            }
        }

    private fun stopExecution() {
        val executeAnimation = binding.animation
        // Acts only while the animation is shown, that is during a run; otherwise the icons are
        // already in their idle state.
        if (executeAnimation.visibility == VISIBLE) {
            executeAnimation.cancelAnimation()
            binding.rightIcon.visibility = VISIBLE
            executeAnimation.visibility = INVISIBLE
        }
    }

    private fun startExecution(): LottieAnimationView {
        val routineImage = binding.rightIcon
        val executeAnimation = binding.animation
        routineImage.visibility = INVISIBLE
        executeAnimation.visibility = VISIBLE
        // The listener removes itself on end, so each run has one listener. It writes _running
        // directly so the setter does not call stopExecution.
        executeAnimation.addAnimatorListener(object : NoOpAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                executeAnimation.removeAnimatorListener(this)
                _running = false
                routineImage.visibility = VISIBLE
                executeAnimation.visibility = INVISIBLE
                val message = executeAnimation.context.getString(R.string.dashboard_routine_execution_succeeded)
                executeAnimation.announceForAccessibility(message)
            }
        })
        executeAnimation.playAnimation()
        return executeAnimation
    }

    fun bindRoutine(routine: ConfigurableRoutine) {
        val catalogEntry = routine.catalogEntry
        val iconAsset = catalogEntry.assets.imageDashboard

        // With no dashboard asset the right icon keeps the image it already had.
        if (iconAsset != null) {
            binding.rightIcon.setImageResource(IconResolver.resolve(context, iconAsset))
        }

        binding.label.text = catalogEntry.description.title
        setContentDescription(
            context.getString(
                if (routine.isConfigured()) R.string.routine_configured_content_description else R.string.routine_not_configured_content_description,
                catalogEntry.description.title
            )
        )
        // The activated state follows configuration, and the left icon appears only for routines
        // that are not yet configured.
        isActivated = routine.isConfigured()
        binding.leftIcon.visibility = if (!routine.isConfigured()) VISIBLE else GONE

        val config = routine.userConfig
        // With a null config the comparison is false, so this icon shows only for a config whose
        // deployment status is FAILED_TO_WRITE_RULES.
        binding.icon.visibility =
            if (config?.deploymentStatus == DorbevioUserConfig.DeploymentStatus.FAILED_TO_WRITE_RULES) {
                VISIBLE
            } else {
                GONE
            }
    }
}
