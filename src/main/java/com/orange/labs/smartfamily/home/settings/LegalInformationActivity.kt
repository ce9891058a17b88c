/*
 * Displays the static legal information layout and reports the screen under the LEGAL_INFORMATION
 * tag; it has no other behaviour.
 */
package com.orange.labs.smartfamily.home.settings

import android.os.Bundle
import app.devtool.BaseActivity
import com.orange.maison.connectee.R
import app.analytics.ScreenTag

class LegalInformationActivity : BaseActivity() {

    override val screen = ScreenTag.LEGAL_INFORMATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_information)
    }
}
