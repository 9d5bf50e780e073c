/*
 * Converts an InlineFragment to and from a JSON object with eight named keys, handing each value
 * to a Moshi adapter for its type that is built once when this adapter is created. fromJson
 * accepts the keys in any order, skips unknown keys and keeps each value in a local. It also
 * records in a bitmask which of the two defaulted parameters, possibleTypes and conditions,
 * appeared. It then calls the constructor directly or, when a default is needed, through a
 * reflective constructor cached in constructorRef. toJson writes all eight keys in one fixed
 * order.
 */
package com.apollographql.apollo.compiler.ir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InlineFragmentJsonAdapter(moshi: Moshi) : JsonAdapter<InlineFragment>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the branches in fromJson or values land in the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "typeCondition",
      "possibleTypes",
      "description",
      "fields",
      "inlineFragments",
      "fragments",
      "sourceLocation",
      "conditions"
  )

  /**
   * Shared by both string properties, typeCondition and description, because the adapter depends
   * only on the type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "typeCondition")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "possibleTypes")

  private val listOfFieldAdapter: JsonAdapter<List<Field>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(),
      "fields")

  private val listOfInlineFragmentAdapter: JsonAdapter<List<InlineFragment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InlineFragment::class.java),
      emptySet(), "inlineFragments")

  private val listOfFragmentRefAdapter: JsonAdapter<List<FragmentRef>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FragmentRef::class.java),
      emptySet(), "fragments")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> =
      moshi.adapter(SourceLocation::class.java, emptySet(),
      "sourceLocation")

  private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(),
      "conditions")

  /**
   * Looked up at most once per adapter in normal use; Volatile makes the cached value visible to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile private var constructorRef: Constructor<InlineFragment>? = null

  override fun fromJson(reader: JsonReader): InlineFragment {
    // Bits of the defaulted parameters are cleared once their values are read
    var mask0 = -1
    var typeCondition: String? = null
    var possibleTypes: List<String>? = null
    var description: String? = null
    var fields: List<Field>? = null
    var inlineFragments:List<InlineFragment>? = null
    var fragments:List<FragmentRef>? = null
    var sourceLocation: SourceLocation? = null
    var conditions: List<Condition>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null throws here, while a key that is absent is only caught
        // later as a missing property.
        0 -> typeCondition =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeCondition",
            "typeCondition", reader)
        1 -> {
          possibleTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "possibleTypes", "possibleTypes", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        3 -> fields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
            "fields", reader)
        4 -> inlineFragments = listOfInlineFragmentAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("inlineFragments", "inlineFragments", reader)
        5 -> fragments = listOfFragmentRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fragments", "fragments", reader)
        6 -> sourceLocation = sourceLocationAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("sourceLocation", "sourceLocation", reader)
        7 ->   {
          conditions = listOfConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "conditions", "conditions", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // If both defaulted keys were read, the mask is -1 with bits 1 and 7 cleared, which is
    // 0xffffff7d. If only possibleTypes was read, the mask stays 0xfffffffd, so the reflective
    // branch is taken with bit 7 still set.
    if (mask0 == 0xffffff7d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InlineFragment(
          typeCondition = typeCondition ?: throw Util.missingProperty("typeCondition", "typeCondition", reader),
          possibleTypes = possibleTypes as List<String>,
          description = description ?: throw Util.missingProperty("description", "description", reader),
          fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
          inlineFragments = inlineFragments ?: throw Util.missingProperty("inlineFragments", "inlineFragments", reader),
          fragments = fragments ?: throw Util.missingProperty("fragments", "fragments", reader),
          sourceLocation = sourceLocation ?: throw Util.missingProperty("sourceLocation", "sourceLocation", reader),
          conditions = conditions as List<Condition>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The signature is the eight property types followed by the int mask and Moshi's
        // default-constructor marker; it must match the constructor Kotlin generates for default
        // arguments.
        constructorRef = InlineFragment::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, String::class.java, List::class.java,
            List::class.java, List::class.java, SourceLocation::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // possibleTypes and conditions may be null here. For each set bit in mask0, the constructor
      // ignores the passed value and uses that parameter's default instead.
      return constructorRef.newInstance(
          typeCondition ?: throw Util.missingProperty("typeCondition", "typeCondition", reader),
          possibleTypes,
          description ?: throw Util.missingProperty("description", "description", reader),
          fields ?: throw Util.missingProperty("fields", "fields", reader),
          inlineFragments ?: throw Util.missingProperty("inlineFragments", "inlineFragments", reader),
          fragments ?: throw Util.missingProperty("fragments", "fragments", reader),
          sourceLocation ?: throw Util.missingProperty("sourceLocation", "sourceLocation", reader),
          conditions,
          mask0,
          null
      ) as InlineFragment
    }
  }

  /**
   * A null value throws, as the message says, unless the adapter is wrapped in nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: InlineFragment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property is written, including any that came from defaults, so a value read through
    // fromJson and written back always has all eight keys.
    writer.beginObject()
    writer.name("typeCondition")
    stringAdapter.toJson(writer, value_.typeCondition)

    writer.name("possibleTypes")
    listOfStringAdapter.toJson(writer, value_.possibleTypes)

    writer.name("description")
    stringAdapter.toJson(writer, value_.description)

    writer.name("fields")
    listOfFieldAdapter.toJson(writer, value_.fields)

    writer.name("inlineFragments")
    listOfInlineFragmentAdapter.toJson(writer, value_.inlineFragments)

    writer.name("fragments")
    listOfFragmentRefAdapter.toJson(writer, value_.fragments)

    writer.name("sourceLocation")
    sourceLocationAdapter.toJson(writer, value_.sourceLocation)

    writer.name("conditions")
    listOfConditionAdapter.toJson(writer, value_.conditions)

    writer.endObject()
  }

  /**
   * Gives a fixed label that names the target type, for use in error messages and debugging.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("InlineFragment").append(')')
  }
}
