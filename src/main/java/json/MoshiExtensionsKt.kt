package json

import com.squareup.moshi.Moshi
import java.util.Date
import retrofit2.converter.moshi.MoshiConverterFactory

/** extension functions to make adding Moshi adapters easier **/

fun defaultMoshiBuilder(): Moshi.Builder {
    return Moshi.Builder().add(SkipBadElementsListAdapter.Factory) //skip null or bad entries in array
}


/**
 * Without an argument the factory gets only the list adapter, not the device or date adapters.
 */
fun createConverterFactory(
    moshi: Moshi = defaultMoshiBuilder().build()
): MoshiConverterFactory {
    return MoshiConverterFactory.create(moshi)
}


fun Moshi.Builder.addDateAdapter(): Moshi.Builder = this.add(Date::class.java, DateJsonAdapter())
@JvmName("moshiConverterFactory") fun Moshi.createConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create(this)
