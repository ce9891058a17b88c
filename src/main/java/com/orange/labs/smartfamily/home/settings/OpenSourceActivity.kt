/*
 * Shows third-party licence text taken from a string resource and passed through toSpanned,
 * reported under the THIRD_PARTY_SOFTWARE tag. The text is set on the freshly inflated binding
 * before setContentView, so the first drawn frame already contains it.
 */
package com.orange.labs.smartfamily.home.settings

import android.os.Bundle
import app.devtool.BaseActivity
import com.orange.maison.connectee.R
import app.databinding.LicencesActivityBinding
import app.analytics.ScreenTag
import app.ui.util2.toSpanned

class OpenSourceActivity : BaseActivity() {

    override val screen = ScreenTag.THIRD_PARTY_SOFTWARE
    lateinit var binding : LicencesActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LicencesActivityBinding.inflate(layoutInflater)
            .apply {
                this.licencesText.text = getString(R.string.about_third_party_licenses).toSpanned()
            }
        setContentView(binding.root)
    }
}
