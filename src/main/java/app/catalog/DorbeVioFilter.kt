/*
 * Optionally narrows a list of smartuse names to the one selected use.
 */
package app.catalog

object DorbeVioFilter {
    private var selectedUse: String? = null

    fun filterByUse(smartuses: List<String>): List<String> {
        return selectedUse?.let { smartuses.filter { item -> item == it } } ?: smartuses
    }

    fun setSelectedUse(selectedUse: String?) {
        DorbeVioFilter.selectedUse = selectedUse
    }
}
