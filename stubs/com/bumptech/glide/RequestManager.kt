// Stand-in for Glide (com.bumptech.glide, not served by the registry this build reads): the calls the
// app makes. It fetches nothing: the image view shows a plain grey placeholder where the image would be.
package com.bumptech.glide

class RequestManager internal constructor() {
    fun load(url: String?) = RequestBuilder(url)
}
