// Stand-in for the chart library (MPAndroidChart, not served by Maven Central), under the obfuscated
// names the app calls: a_2 = an axis, i_2 = the x axis, j_2 = a y axis, h_2 = the marker shown over
// a highlighted value.
package u3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RelativeLayout

open class b_2 {
    var enabled = true
        private set

    /** Shows or hides the component. */
    fun g(enabled: Boolean) {
        this.enabled = enabled
    }
}

open class a_2 : b_2() {
    var formatter: w3.c_2? = null
        private set
    var textSize = 10f
        private set
    var textColor = Color.BLACK
        private set
    var axisMinimum: Float? = null
        private set
    var drawGridLines = true
        private set
    var drawAxisLine = true
        private set
    var labelCount = 6
        private set

    fun K(formatter: w3.c_2) {
        this.formatter = formatter
    }

    fun i(size: Float) {
        textSize = size
    }

    fun h(color: Int) {
        textColor = color
    }

    fun E(minimum: Float) {
        axisMinimum = minimum
    }

    fun G(draw: Boolean) {
        drawGridLines = draw
    }

    fun F(draw: Boolean) {
        drawAxisLine = draw
    }

    fun H(count: Int) {
        labelCount = count
    }

    fun label(value: Float): String = formatter?.a(value, this) ?: value.toString()
}

class i_2 : u3.a_2() {
    enum class a_2 { TOP, BOTTOM }

    var position = a_2.TOP
        private set

    fun O(position: a_2) {
        this.position = position
    }
}

class j_2 : u3.a_2() {
    enum class a_2 { LEFT, RIGHT }
}

open class h_2(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    /** Called with the highlighted value before the marker is drawn. */
    open fun b(entry: v3.j_2?, highlight: x3.c_2?) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Where the marker is drawn, from the highlighted point. */
    open fun getOffset(): d4.d_2 = d4.d_2(0f, 0f)
}
