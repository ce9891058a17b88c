/*
 * Tests SkipBadElementsListAdapter through a Moshi instance holding only its factory, reading JSON
 * into a List<Int>. Elements that fail to read as Int are dropped and the rest kept in order; a
 * JSON null gives null.
 */
package json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SkipBadElementsListAdapterTest {
    private val moshi = Moshi.Builder().add(SkipBadElementsListAdapter.Factory).build()
    private val adapter = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Integer::class.java))

    @Test
    fun elementsThatFailToParseAreSkippedAndTheRestKept() {
        assertEquals(listOf(1, 3, 4), adapter.fromJson("""[1, "two", 3, {"x": 1}, 4]"""))
    }

    @Test
    fun nullListReadsAsNull() {
        assertNull(adapter.fromJson("null"))
    }
}
