/*
 * Extends a Moshi.Builder with what BulbModeSchema.getModeProperty() supplies, a date adapter and
 * three polymorphic adapter factories, for TypedBlock, BaseBlock and BaseActionBlock. Each factory
 * picks the subtype from the JSON "type" field, using a registry of label and class pairs. A
 * "type" label that is not registered decodes to null, because each factory has
 * withDefaultValue(null). Each factory is wrapped in a JsonAdapter.Factory that sends any type
 * assignable to the base class to the base class's adapter.
 */
package app.mivario

import action.blocks.blockTypes
import action.blocks.BaseActionBlock
import app.dorbevio.events.EventBlockRegistry
import app.dorbevio.events.TypedBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import json.addDateAdapter
import scheduling.BaseBlock
import scheduling.blockClasses
import dorbevio.devices.util.BulbModeSchema
import java.lang.reflect.Type

fun Moshi.Builder.withDorbeVioSupport(): Moshi.Builder {
    val builder = add(BulbModeSchema.getModeProperty())
        .addDateAdapter()
    // Moshi used to build the concrete subtype adapters of the polymorphic factories
    val moshi2 = build()

    PolymorphicJsonAdapterFactory.of(
        TypedBlock::class.java,
        "type"
    ).run {
        // withSubtype returns a new factory, so the result is reassigned on each pass. Moshi
        // rejects a label or class that was already registered.
        var factory = this
        EventBlockRegistry.eventBlockClasses.toList()
            .forEach { (type, subClass) ->
                factory = factory.withSubtype(subClass, type)
            }
        factory
    }.withDefaultValue(null).run {
        val rawType = Types.getRawType(TypedBlock::class.java)
        this@withDorbeVioSupport.add(object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // The check matches TypedBlock and every subclass, so a field declared as a
                // concrete subclass is also decoded through the "type" label. Other types go to
                // the polymorphic factory with the live moshi, which returns null for them, so
                // Moshi tries the next factory.
                return if (rawType.isAssignableFrom(Types.getRawType(type))) {
                    this@run.create(TypedBlock::class.java, annotations, moshi2)
                } else {
                    this@run.create(type, annotations, moshi)
                }
            }
        })
    }

    //Condition block
    PolymorphicJsonAdapterFactory.of(
        BaseBlock::class.java,
        "type"
    ).run {
        var factory = this
        blockClasses.toList()
            .forEach { (type, subClass) ->
                factory = factory.withSubtype(subClass, type)
            }
        factory
    }.withDefaultValue(null).run {
        val rawType = Types.getRawType(BaseBlock::class.java)
        this@withDorbeVioSupport.add(object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // This is the same routing as for TypedBlock, applied to the condition block
                // classes registered in blockClasses.
                return if (rawType.isAssignableFrom(Types.getRawType(type))) {
                    this@run.create(BaseBlock::class.java, annotations, moshi2)
                } else {
                    this@run.create(type, annotations, moshi)
                }
            }
        })
    }

    //Action block
    PolymorphicJsonAdapterFactory.of(
        BaseActionBlock::class.java,
        "type"
    ).run {
        var factory = this
        // In each pair of blockTypes, first is the label and second is the class.
        blockTypes.toList().forEach {
            factory = factory.withSubtype(it.second, it.first)
        }
        factory
    }.withDefaultValue(null).run {
        val rawType = Types.getRawType(BaseActionBlock::class.java)
        this@withDorbeVioSupport.add(object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // This is the same routing again, for action blocks.
                return if (rawType.isAssignableFrom(Types.getRawType(type))) {
                    this@run.create(BaseActionBlock::class.java, annotations, moshi2)
                } else {
                    this@run.create(type, annotations, moshi)
                }
            }
        })
    }


    // The wrappers were added to the receiver, so callers can chain more adapters or call build()
    // on the returned builder.
    return builder
}
