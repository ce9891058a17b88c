/*
 * Passes a non-null Banner to the view's setBanner; a null banner leaves the view unchanged.
 */
package devices.ui

import com.orange.labs.smartfamily.devices.common.ui.BannerView

object BannerBindings {
    @JvmStatic
    fun bindBanner(view: BannerView, banner: Banner?) {
        if (banner != null) view.setBanner(banner)
    }
}
