/*
 * Parcelable slideshow steps: a slide built from resource ids, or a news slide with text and an
 * optional image URL. Each subclass writes its fields in one order and its Creator reads them back
 * in that same order, so the two must change together. Each CREATOR is a @JvmField companion field
 * so the platform finds it as a static field.
 */
package app.slideshow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class SlideshowStep : Parcelable {

    data class PresentationSlide(@DrawableRes val drawableResId: Int, @StringRes val titleResId: Int, @StringRes val descriptionResId: Int) : SlideshowStep() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(drawableResId)
            parcel.writeInt(titleResId)
            parcel.writeInt(descriptionResId)
        }

        private object PresentationSlideCreator : Parcelable.Creator<PresentationSlide> {
            /**
             * Reads the drawable, title and description ids in the order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel) = PresentationSlide(parcel.readInt(), parcel.readInt(), parcel.readInt())
            override fun newArray(size : Int) : Array<PresentationSlide?> = arrayOfNulls(size)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<PresentationSlide> = PresentationSlideCreator
        }
    }

    data class NewsSlide(val url : String?, val title : String, val description : String) : SlideshowStep() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel : Parcel, flags : Int) {
            parcel.writeString(url)
            parcel.writeString(title)
            parcel.writeString(description)
        }

        private object NewsSlideCreator : Parcelable.Creator<NewsSlide> {
            /**
             * Only url may be null; title and description were written non-null, so the !! reads
             * hold.
             */
            override fun createFromParcel(parcel: Parcel) = NewsSlide(parcel.readString(), parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size : Int) : Array<NewsSlide?>  = arrayOfNulls(size)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<NewsSlide> = NewsSlideCreator
        }
    }
}
