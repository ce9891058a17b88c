/*
 * Renders a millisecond count as zero-padded minutes:seconds, e.g. 125000 gives 02:05.
 */
package app.player

fun Long.formatTime(): String {
    return this.formatMinutesSeconds()
}
private fun Long.formatMinutesSeconds(): String {
    return String.format("%02d:%02d", this / 1000 / 60, this / 1000 % 60)
}
