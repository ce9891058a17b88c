/*
 * Holds the number of hues found and maps it to the text and image resources of the discovery
 * screen. The mapping has three cases: 0, exactly 1, and any other value, which gets the
 * several-found resources. The count is a plain field, not LiveData, so the fragment must set it
 * before it reads the resources.
 */
package app.hue.pairing

import androidx.lifecycle.ViewModel
import com.orange.maison.connectee.R

class HueDiscoveryViewModel : ViewModel() {
    fun getImageRes(): Int = if (hueCount == 0) R.drawable.ic_issue else R.drawable.ic_su_ok

    fun getBulletOneTextRes(): Int = when {
        hueCount == 0 -> R.string.no_hue_found_bullet1
        hueCount == 1 -> R.string.one_hue_found_bullet1
        else -> R.string.several_hue_found_bullet1
    }

    fun getBulletTwoTextRes(): Int = when {
        hueCount == 0 -> R.string.no_hue_found_bullet2
        hueCount == 1 -> R.string.one_hue_found_bullet2
        else -> R.string.several_hue_found_bullet2
    }

    fun getTitleTextRes(): Int = when {
        hueCount == 0 -> R.string.no_hue_found
        hueCount == 1 -> R.string.one_hue_found
        else -> R.string.several_hue_found
    }

    fun getStatusImageRes(): Int {
        return if (hueCount == 0) R.drawable.ic_connection_ko else R.drawable.illus_connection_ok
    }

    /**
     * Starts at 0, so until it is updated every getter returns the none-found resources.
     */
    private var hueCount = 0

    fun getHueCount(): Int {
        return hueCount
    }

    fun setHueCount(count: Int) {
        hueCount = count
    }
}
