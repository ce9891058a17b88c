/*
 * Consent checkbox row; private mutable checked flag, optional title and description.
 */
package app.consent.list

data class CheckboxItem(
    private var isChecked: Boolean,
    val title: String?,
    val description: String?
)
