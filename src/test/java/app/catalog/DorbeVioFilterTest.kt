/*
 * Checks DorbeVioFilter's name filter: every name is kept while no use is selected, and only the
 * selected name once one is.
 */
package app.catalog

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class DorbeVioFilterTest {
    private val names = listOf("SMAR-1047_ExtinctionDesFeux", "SMAR-322_Lumieres")

    /**
     * The selection lives in the DorbeVioFilter object, so it is cleared after each test.
     * Otherwise the no-selection test could see a leftover choice.
     */
    @After
    fun clearSelection() = DorbeVioFilter.setSelectedUse(null)

    @Test
    fun withoutSelectionEveryNameIsKept() {
        assertEquals(names, DorbeVioFilter.filterByUse(names))
    }

    @Test
    fun withASelectionOnlyThatNameIsKept() {
        DorbeVioFilter.setSelectedUse("SMAR-322_Lumieres")
        assertEquals(listOf("SMAR-322_Lumieres"), DorbeVioFilter.filterByUse(names))
    }
}
