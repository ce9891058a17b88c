/*
 * Answers version checks from a developer-tool preference, with no network call, so any update
 * status can be shown on demand. checkVersion reads the stored integer on each call and calls
 * onResult right away, always with Success. It maps 1, 2 and 3 to recommended, mandatory and
 * maintenance, and any other value, including 0 or negatives, to up to date.
 */
package versioncheck

import android.content.Context
import api.client.Result2
import client.BaseDeviceService
import app.devtool.DevToolPreferences
import app.versioncheck.VersionStatus

/**
 * Mocked version checker whose answer is picked from a dev tool setting.
 */
class MockVersionChecker(context: Context, private val devToolsPreferences: DevToolPreferences) :
    BaseDeviceService(context), VersionChecker {
    /**
     * This is read again on each access, so a changed dev tool setting takes effect on the next
     * check without recreating the checker.
     */
    private val mockStatusCode: Int
        get() = devToolsPreferences.mockedUpdateVersion.value

    /**
     * This is the same string as VersionInfo.version, so any override set there shows here too.
     */
    override val versionName: String
        get() = VersionInfo.version

    override fun checkVersion(onResult: (Result2<VersionStatus>) -> Unit) {
        onResult(
            Result2.Success(
                when (mockStatusCode) {
                    1 -> {
                        VersionStatus.recommended(
                            "Une mise à jour de Habitat Plus est disponible. Voulez-vous l'installer ?",
                            "https://play.google.com/store/apps/details?id=com.example.habitatplus"
                        )
                    }
                    2 -> {
                        VersionStatus.mandatory("Vous n'avez pas encore installé la dernière version de Habitat Plus. Sa mise à jour est obligatoire pour continuer à utiliser le service sur cet appareil et bénéficier des dernières améliorations.",
                            "https://play.google.com/store/apps/details?id=com.example.habitatplus")
                    }
                    3 -> {
                        // Maintenance carries only a message, with no store link.
                        VersionStatus.maintenance("Interruption du service. Ce message vient du mock.\n"
                                + "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod "
                                + "tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation...")
                    }
                    else -> VersionStatus.upToDate()
                }
            )
        )
    }
}
