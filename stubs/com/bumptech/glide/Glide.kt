// Stand-in for Glide (com.bumptech.glide, not served by the registry this build reads): the calls the
// app makes. It fetches nothing: the image view shows a plain grey placeholder where the image would be.
package com.bumptech.glide

import androidx.fragment.app.Fragment

object Glide {
    /** Loads are tied to [fragment]; the stand-in has nothing to cancel when it goes. */
    fun with(fragment: Fragment) = RequestManager()
}
