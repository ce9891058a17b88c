// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the highlighted
// value of a chart, under the obfuscated name the app calls.
package x3

class c_2(val x: Float, val dataSetIndex: Int)
