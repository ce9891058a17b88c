package clicks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.AnyRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * View helpers of the ob1 components.
 */
object UiUtils {

    /** The arguments of a fragment hosted by an activity are the extras it was started with. */
    fun getFragmentArgs(intent: Intent): Bundle? = intent.extras

    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /** The status icons are the app's own resources, shown as they are. */
    @AnyRes
    fun getIconResource(context: Context, @AnyRes icon: Int): Int = icon

    @ColorInt
    fun resolveColor(context: Context, @ColorRes color: Int): Int = context.getColorCompat(color)
}

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
