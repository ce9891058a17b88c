/*
 * Shows one slideshow step, read from its fragment arguments under SLIDESHOW_STEP_PARAMETER, in an
 * image view, a title view and a description view. newInstance stores the step in the arguments,
 * so the step survives fragment recreation. onCreateView inflates the binding that onViewCreated
 * then fills.
 */
package app.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.requireParcelableArgument
import app.databinding.SlideshowStepBinding
import app.devtool.BaseFragment
import com.bumptech.glide.Glide
import androidx.core.os.bundleOf

class SlideFragment : BaseFragment() {

    companion object SlideFragmentFactory {
        fun newInstance(slideShowStep: SlideshowStep) : SlideFragment = SlideFragment().apply {
            arguments = bundleOf("SLIDESHOW_STEP_PARAMETER" to slideShowStep)
        }
    }

    lateinit var binding: SlideshowStepBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SlideshowStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // The when is the lambda's result and so must cover every SlideshowStep subclass; a new
        // subclass needs a branch here.
        when (val step = requireParcelableArgument<SlideshowStep>("SLIDESHOW_STEP_PARAMETER")) {
            is SlideshowStep.PresentationSlide -> {
                imageView.setImageResource(step.drawableResId)
                titleView.text = getString(step.titleResId)
                descriptionView.text = getString(step.descriptionResId)
            }

            is SlideshowStep.NewsSlide -> {
                // Glide loads into imageView only when a URL exists; without one, the image view
                // keeps whatever it already shows.
                step.url?.let {
                    Glide.with(this@SlideFragment).load(step.url).into(imageView)
                }
                titleView.text = step.title
                descriptionView.text = step.description
            }
        }
    }
}
