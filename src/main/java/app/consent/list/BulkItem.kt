/*
 * Bulk consent list row: mutable checked flag with optional title and subtitle.
 */
package app.consent.list

data class BulkItem(
    var isChecked: Boolean,
    val title: String?,
    val subTitle: String?
)
