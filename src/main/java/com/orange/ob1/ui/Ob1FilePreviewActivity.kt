/*
 * Hosts an Ob1FilePreviewFragment in the ob1_file_preview layout under a preview title, and gives
 * it arguments that UiUtils.getFragmentArgs builds from the launching intent.
 */
package com.orange.ob1.ui

import com.orange.maison.connectee.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import clicks.UiUtils

class Ob1FilePreviewActivity : AppCompatActivity() {

    private var fragment: Fragment? = null

    private fun createFragment(): Fragment {
        return Ob1FilePreviewFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob1_file_preview)
        setTitle(R.string.FILE_PREVIEW_TITLE)
        // The fragment is added only on a fresh start. After recreation a restored fragment is
        // already in the container under FRAGMENT_TAG, so adding again would stack a second one.
        if (savedInstanceState == null) {
            fragment = createFragment()
            if (fragment != null) {
                fragment!!.setArguments(UiUtils.getFragmentArgs(intent))
                supportFragmentManager.beginTransaction()
                    .add(R.id.FRAGMENT_CONTAINER, fragment!!, FRAGMENT_TAG)
                    .commit()
            }
        } else {
            // The fragment manager restores the fragment itself; only look it up again
            fragment =
                supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        }
    }

    companion object {
        /**
         * The add and the later lookup must use this same tag.
         */
        private const val FRAGMENT_TAG = "Ob1FilePreviewFragment"
    }
}
