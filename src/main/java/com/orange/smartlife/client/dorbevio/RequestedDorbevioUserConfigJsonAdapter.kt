/*
 * Reads and writes RequestedDorbevioUserConfig as a JSON object with six named properties, handing
 * each value to a Moshi adapter fetched once in init. fromJson walks the object, keeping each
 * matched value and clearing a mask bit for each defaulted property it meets. It then calls the
 * primary constructor, or, if a default is still needed, calls the synthetic defaults constructor
 * through reflection and caches it in constructorRef. toJson writes all six properties back in a
 * fixed order.
 */
package com.orange.smartlife.client.dorbevio

import action.blocks.BaseActionBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.dorbevio.events.TypedBlock
import com.squareup.moshi.internal.Util
import scheduling.BaseBlock
import java.lang.reflect.Constructor

/**
 * Mask bit i stands for constructor parameter i. Only bits 1, 3 and 4 are ever cleared, for
 * dorbevioType, events and conditions, so those three have defaults and the other three are
 * required.
 */
class RequestedDorbevioUserConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RequestedDorbevioUserConfig>() {
  /**
   * Name indices 0 to 5 here match the branches of the when in fromJson, so the name order and the
   * branches must change together.
   */
  private val options: JsonReader.Options

  /**
   * Shared by dorbevioName and dorbevioUserName.
   */
  private val stringAdapter: JsonAdapter<String>

  private val dorbevioTypeAdapter: JsonAdapter<DorbevioType>

  private val listOfEventBlockAdapter: JsonAdapter<List<TypedBlock>>

  /**
   * The only adapter typed to return null, so a JSON null for conditions is kept rather than
   * rejected.
   */
  private val nullableListOfConditionBlockAdapter: JsonAdapter<List<BaseBlock>?>

  private val listOfActionBlockAdapter: JsonAdapter<List<BaseActionBlock>>

  /**
   * Filled lazily on the first read that leaves a default unset; concurrent first reads may each
   * look it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RequestedDorbevioUserConfig>? = null

  init {
    val options = JsonReader.Options.of("dorbevioName", "dorbevioType", "dorbevioUserName",
        "events", "conditions", "actions")
    this.options = options
    // List element types are built as parameterized List types so Moshi resolves an adapter for
    // the element class.
    val type = Types.newParameterizedType(List::class.java, TypedBlock::class.java)
    val emptySet = emptySet<Annotation>()
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "dorbevioName")
    this.stringAdapter = stringAdapter
    val emptySet1 = emptySet<Annotation>()
    val dorbevioTypeAdapter: JsonAdapter<DorbevioType> =
        moshi.adapter(DorbevioType::class.java, emptySet1, "dorbevioType")
    this.dorbevioTypeAdapter = dorbevioTypeAdapter
    val emptySet2 = emptySet<Annotation>()
    val listOfEventBlockAdapter: JsonAdapter<List<TypedBlock>> = moshi.adapter(type, emptySet2, "events")
    this.listOfEventBlockAdapter = listOfEventBlockAdapter
    val type1 = Types.newParameterizedType(List::class.java, BaseBlock::class.java)
    val emptySet3 = emptySet<Annotation>()
    val nullableListOfConditionBlockAdapter: JsonAdapter<List<BaseBlock>?> =
        moshi.adapter(type1, emptySet3, "conditions")
    this.nullableListOfConditionBlockAdapter = nullableListOfConditionBlockAdapter
    val type2 = Types.newParameterizedType(List::class.java, BaseActionBlock::class.java)
    val emptySet4 = emptySet<Annotation>()
    val listOfActionBlockAdapter: JsonAdapter<List<BaseActionBlock>> = moshi.adapter(type2, emptySet4, "actions")
    this.listOfActionBlockAdapter = listOfActionBlockAdapter
  }

  override fun fromJson(reader: JsonReader): RequestedDorbevioUserConfig {
    var result: RequestedDorbevioUserConfig
    var dorbevioName: String? = null
    var dorbevioType: DorbevioType? = null
    var dorbevioUserName: String? = null
    var events: List<TypedBlock>? = null
    var conditions: List<BaseBlock>? = null
    var actions: List<BaseActionBlock>? = null
    val localConstructor: Constructor<RequestedDorbevioUserConfig>
    var mask: Int
    // All bits start set; a cleared bit means that defaulted property was supplied.
    mask = -1
    reader.beginObject()
    while (true) { 
      if (!reader.hasNext())
        break
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values, so extra JSON properties are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          dorbevioName = stringAdapter.fromJson(reader)
          if (dorbevioName == null) {
            // A present but null value for a non-null property fails here, and no mask bit is
            // changed for it.
            throw Util.unexpectedNull("dorbevioName", "dorbevioName", reader)
          }
        }
        1 -> {
          dorbevioType = dorbevioTypeAdapter.fromJson(reader)
          if (dorbevioType == null) {
            throw Util.unexpectedNull("dorbevioType", "dorbevioType", reader)
          }
          // Bit 1 is cleared only after the null check, so a cleared bit guarantees dorbevioType
          // is non-null.
          mask = mask and 2.inv()
        }
        2 -> {
          dorbevioUserName = stringAdapter.fromJson(reader)
          if (dorbevioUserName == null) {
            throw Util.unexpectedNull("dorbevioUserName", "dorbevioUserName", reader)
          }
        }
        3 -> {
          events = listOfEventBlockAdapter.fromJson(reader)
          if (events == null) {
            throw Util.unexpectedNull("events", "events", reader)
          }
          mask = mask and 8.inv()
        }
        4 -> {
          // JSON null is accepted for conditions and the bit is still cleared, so an explicit null
          // replaces the default.
          conditions = nullableListOfConditionBlockAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          actions = listOfActionBlockAdapter.fromJson(reader)
          if (actions == null) {
            throw Util.unexpectedNull("actions", "actions", reader)
          }
        }
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor suffices.
    if (mask == -27) {
      // Required properties have no mask bit, so their absence is caught only by these null
      // checks, which report the reader's path.
      if (dorbevioName == null) {
        throw Util.missingProperty("dorbevioName", "dorbevioName", reader)
      }
      if (dorbevioUserName == null) {
        throw Util.missingProperty("dorbevioUserName", "dorbevioUserName", reader)
      }
      if (actions == null) {
        throw Util.missingProperty("actions", "actions", reader)
      }
      // The !! assertions hold because reaching -27 means both values passed their null checks.
      result = RequestedDorbevioUserConfig(dorbevioName, dorbevioType!!, dorbevioUserName, events!!,
          conditions, actions)
      return result
    }
    // Otherwise the synthetic constructor fills in the defaults selected by the mask.
    val cachedConstructor = this.constructorRef
    if (cachedConstructor == null) {
      // Eight parameter types: the six properties, the Int mask and the marker class that tells
      // the synthetic constructor apart from the primary one.
      val parameterTypes = arrayOfNulls<Class<*>>(8)
      parameterTypes[0] = String::class.java
      parameterTypes[1] = DorbevioType::class.java
      parameterTypes[2] = String::class.java
      parameterTypes[3] = List::class.java
      parameterTypes[4] = List::class.java
      parameterTypes[5] = List::class.java
      parameterTypes[6] = Int::class.javaPrimitiveType!!
      parameterTypes[7] = Util.DEFAULT_CONSTRUCTOR_MARKER
      val created = RequestedDorbevioUserConfig::class.java.getDeclaredConstructor(*parameterTypes)
      this.constructorRef = created
      localConstructor = created
    } else {
      localConstructor = cachedConstructor
    }
    // A still-set bit makes the constructor use the default for that slot; for example, with
    // events absent, bit 3 stays set and args[3] is null.
    val args = arrayOfNulls<Any>(8)
    if (dorbevioName == null) {
      throw Util.missingProperty("dorbevioName", "dorbevioName", reader)
    }
    args[0] = dorbevioName
    args[1] = dorbevioType
    if (dorbevioUserName == null) {
      throw Util.missingProperty("dorbevioUserName", "dorbevioUserName", reader)
    }
    args[2] = dorbevioUserName
    args[3] = events
    args[4] = conditions
    if (actions == null) {
      throw Util.missingProperty("actions", "actions", reader)
    }
    args[5] = actions
    // The boxed mask fills the Int parameter; args[7] is the marker, passed as null.
    args[6] = Integer.valueOf(mask)
    args[7] = null
    // Any exception thrown inside the constructor surfaces wrapped by the reflection API rather
    // than directly.
    val instance = localConstructor.newInstance(*args)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: RequestedDorbevioUserConfig?) {
    if (value == null) {
      // Nulls must be handled by a nullSafe wrapper; this adapter only writes objects.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as options, whatever order they were read in.
    writer.name("dorbevioName")
    stringAdapter.toJson(writer, value.dorbevioName)
    writer.name("dorbevioType")
    dorbevioTypeAdapter.toJson(writer, value.dorbevioType)
    writer.name("dorbevioUserName")
    stringAdapter.toJson(writer, value.dorbevioUserName)
    writer.name("events")
    listOfEventBlockAdapter.toJson(writer, value.events)
    writer.name("conditions")
    nullableListOfConditionBlockAdapter.toJson(writer, value.conditions)
    writer.name("actions")
    listOfActionBlockAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 49 is the exact result length: 21 characters of prefix, 27 of class name and the
    // closing parenthesis.
    val builder = StringBuilder(49)
    val prefixed = builder.append("GeneratedJsonAdapter(")
    val className = "RequestedDorbevioUserConfig"
    return prefixed.append(className).append(')').toString()
  }
}
