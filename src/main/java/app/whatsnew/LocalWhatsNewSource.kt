/*
 * Supplies a What's New slideshow built entirely in code, handing it to the delayResponse helper
 * inherited from BaseDeviceService instead of asking a server.
 */
package app.whatsnew

import android.content.Context
import api.client.Result2
import client.BaseDeviceService
import com.orange.smartlife.client.whatsnew.AppVersionSlideshow
import com.orange.smartlife.client.whatsnew.Slide

class LocalWhatsNewSource(context: Context) : BaseDeviceService(context), WhatsNewSource {

    /**
     * Produces the same two-slide slideshow tagged version 6.1 for every appVersion passed in, so
     * no version matching happens and no Failure result is ever reported.
     */
    override fun fetchSlideshow(appVersion: String, onResult: (Result2<AppVersionSlideshow?>) -> Unit) {
        delayResponse(onResult, AppVersionSlideshow(
            "6.1",
            arrayListOf(
                Slide(
                    "https://storage.example/whatsnew/portraitsansfond.png?alt=media",
                    "Méga promo de la mort",
                    "Pour l'achat de deux interrupteurs DECT, une bière allemande offerte par J. Martin"
                ),
                Slide(
                    "https://storage.example/whatsnew/interrupteur.png?alt=media",
                    "Vos scénarios évoluent",
                    "Vous pouvez désormais choisir la couleur et l'intensité lumineuse dans vos scénarios ou avec un interrupteur"
                )
            )
        ))
    }


}
