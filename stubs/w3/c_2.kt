// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the formatter of
// axis labels, under the obfuscated name the app calls.
package w3

abstract class c_2 {
    /** The label of [value] on [axis]. */
    abstract fun a(value: Float, axis: u3.a_2?): String
}
