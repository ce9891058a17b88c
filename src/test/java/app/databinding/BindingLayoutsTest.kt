/*
 * Inflates layouts under Robolectric and builds their binding classes, either directly from the
 * root view or through DataBindingUtil. It then checks by identity that each binding field is the
 * view at the expected place. It also checks that setting a variable and running
 * executePendingBindings updates the bound views.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bulb.Ambiance
import com.orange.maison.connectee.R
import lightcolor.LightColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The binding classes map the views of their layouts (by id, by binding tag, through includes) and
 * their variables drive those views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /**
     * This is a getter, so each use builds an inflater from the application Robolectric provides
     * for the current test.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun pairingErrorViewsAreTheLayoutsAndEachHelpGroupFollowsItsCheckBox() {
        val root = inflater.inflate(R.layout.activity_pairing_error, null, false)
        // The binding is built directly from the inflated root with a null component, without
        // going through the data binding mapper.
        val binding = PairingErrorBinding2(null, root)

        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.message_text), binding.messageText)
        assertSame(root.findViewById<View>(R.id.check_box1), binding.checkBox1)
        assertSame(root.findViewById<View>(R.id.tertiary_button), binding.tertiaryButton)

        // The variable only reaches the views once executePendingBindings runs. With showRetry
        // true, group1 should be visible and group2 gone.
        binding.showRetry = true
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.group1.visibility)
        assertEquals(View.GONE, binding.group2.visibility)
    }

    @Test
    fun ambianceTileTakesItsTaggedViewsAndShowsTheAmbianceLabel() {
        val root = inflater.inflate(R.layout.view_ambiance, null, false)
        // The icon and label are not looked up by id. They are taken by position, as the first and
        // second child of the root's first child.
        val column = (root as ViewGroup).getChildAt(0) as ViewGroup
        val binding = AmbianceBindingImpl(null, root)

        assertSame(column.getChildAt(0), binding.icon)
        assertSame(column.getChildAt(1), binding.label)
        assertSame(root.findViewById<View>(R.id.animation_ambiance), binding.animationAmbiance)

        // The label resource given is R.string.error, so after bindings run the label should show
        // that string's text.
        binding.ambiance = Ambiance(R.drawable.ic_close, R.string.error, LightColor.NoColor, 100)
        binding.executePendingBindings()
        assertEquals(root.context.getString(R.string.error), binding.label.text.toString())
    }

    /**
     * Goes through DataBindingUtil, so it runs once the app's mapper is in the build: the layout's
     * binding comes from the mapper, and so does the binding of the layout it includes.
     */
    @Test
    fun mapperBindsALayoutAndTheLayoutItIncludes() {
        // assumeTrue skips the test instead of failing it when the generated mapper class cannot
        // be loaded.
        assumeTrue(mapperBuilt())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_dorbevio_tunnel_setup_camera_link, null, false
        ) as CameraSettingsBinding

        // Through the mapper, the layout's binding is the Impl class, and the included layout's
        // binding is CameraOptionsBinding2.
        assertTrue(binding is CameraSettingsBindingImpl)
        assertTrue(binding.cameraParameters is CameraOptionsBinding2)
        // The include sits at root, then first child, then first child again (the holder); the
        // holder's first child is the included layout's root.
        val includeHolder = ((binding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertSame(includeHolder.getChildAt(0), binding.cameraParameters.root)
        assertSame(binding.root.findViewById<TextView>(R.id.dorbevio_camera_label), binding.dorbevioCameraLabel)
    }

    /**
     * Class.forName throws when the class is absent, and runCatching turns that into false.
     */
    private fun mapperBuilt() =
        runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess
}
