/*
 * Reads and writes InlineFragment objects as JSON objects with eight named properties, using Moshi
 * adapters for each property type. fromJson collects each recognised property into a local
 * variable and records in a bit mask whether possibleTypes and conditions were seen. It then
 * builds the object either through the normal constructor or, when one of those two is absent,
 * through a reflectively found defaults constructor that it caches. toJson writes every property
 * back in a fixed order.
 */
package com.apollographql.apollo.compiler.ir

import com.apollographql.relocated.com.squareup.moshi.JsonAdapter
import com.apollographql.relocated.com.squareup.moshi.JsonDataException
import com.apollographql.relocated.com.squareup.moshi.JsonReader
import com.apollographql.relocated.com.squareup.moshi.JsonWriter
import com.apollographql.relocated.com.squareup.moshi.Moshi
import com.apollographql.relocated.com.squareup.moshi.Types
import com.apollographql.relocated.com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InlineFragmentJsonAdapter(moshi: Moshi) : JsonAdapter<InlineFragment>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * depend on this order staying the same.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("typeCondition", "possibleTypes", "description", "fields",
      "inlineFragments", "fragments", "sourceLocation", "conditions")

  /**
   * One String adapter serves both typeCondition and description; the name given here is only the
   * field name Moshi passes when it creates the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "typeCondition")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "possibleTypes")

  private val listOfFieldAdapter: JsonAdapter<List<Field>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(),
      "fields")

  /**
   * Nested inline fragments are read and written through this list adapter, which Moshi resolves
   * for the element type InlineFragment.
   */
  private val listOfInlineFragmentAdapter: JsonAdapter<List<InlineFragment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InlineFragment::class.java),
      emptySet(), "inlineFragments")

  private val listOfFragmentRefAdapter: JsonAdapter<List<FragmentRef>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FragmentRef::class.java),
      emptySet(), "fragments")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> =
      moshi.adapter(SourceLocation::class.java, emptySet(), "sourceLocation")

  private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
      emptySet(), "conditions")

  /**
   * Looked up on the first fromJson call that needs default values and reused afterwards;
   * concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<InlineFragment>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InlineFragment").append(')') }

  override fun fromJson(reader: JsonReader): InlineFragment {
    var typeCondition: String? = null
    var possibleTypes: List<String>? = null
    var description: String? = null
    var fields: List<Field>? = null
    var inlineFragments: List<InlineFragment>? = null
    var fragments: List<FragmentRef>? = null
    var sourceLocation: SourceLocation? = null
    var conditions: List<Condition>? = null
    // Starts with all bits set; bit 1 (0x2) is cleared once possibleTypes is read and bit 7 (0x80)
    // once conditions is read, matching their parameter positions in the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws JsonDataException here; a repeated name simply overwrites
          // the earlier value.
          typeCondition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "typeCondition", "typeCondition", reader)
        }
        1 -> {
          possibleTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "possibleTypes", "possibleTypes", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        3 -> {
          fields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
              "fields", reader)
        }
        4 -> {
          inlineFragments = listOfInlineFragmentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("inlineFragments", "inlineFragments", reader)
        }
        5 -> {
          fragments = listOfFragmentRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fragments", "fragments", reader)
        }
        6 -> {
          sourceLocation = sourceLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sourceLocation", "sourceLocation", reader)
        }
        7 -> {
          conditions = listOfConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "conditions", "conditions", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // With both properties read, -1 and not 0x2 and not 0x80 gives 0xffffff7d; if either is
    // missing, its bit stays set and the else branch runs.
    if (mask0 == 0xffffff7d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return InlineFragment(
        typeCondition = typeCondition ?: throw Util.missingProperty("typeCondition",
            "typeCondition", reader),
        possibleTypes = possibleTypes as List<String>,
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
        inlineFragments = inlineFragments ?: throw Util.missingProperty("inlineFragments",
            "inlineFragments", reader),
        fragments = fragments ?: throw Util.missingProperty("fragments", "fragments", reader),
        sourceLocation = sourceLocation ?: throw Util.missingProperty("sourceLocation",
            "sourceLocation", reader),
        conditions = conditions as List<Condition>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InlineFragment> = this.constructorRef ?:
          InlineFragment::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          String::class.java, List::class.java, List::class.java, List::class.java,
          SourceLocation::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // possibleTypes and conditions may still be null here; for each bit set in mask0 the
      // constructor uses the declared default instead, so for example reading only possibleTypes
      // passes 0xfffffffd and conditions gets its default. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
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
      )
    }
  }

  /**
   * Always writes all eight names, including ones whose values were defaults when read, so the
   * output carries every property explicitly.
   */
  override fun toJson(writer: JsonWriter, value_: InlineFragment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
}
