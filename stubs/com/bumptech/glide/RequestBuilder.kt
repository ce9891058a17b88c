// Stand-in for Glide (com.bumptech.glide, not served by the registry this build reads): the calls the
// app makes. It fetches nothing: the image view shows a plain grey placeholder where the image would be.
package com.bumptech.glide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.ImageView

class RequestBuilder internal constructor(private val url: String?) {
    fun into(view: ImageView) {
        Log.d("Glide", "not fetched: $url")
        view.setImageDrawable(ColorDrawable(Color.LTGRAY))
    }
}
