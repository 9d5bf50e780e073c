/*
 * Converts FragmentRef values to and from JSON objects with the keys name, conditions and
 * sourceLocation, passing each value to an adapter from the given Moshi instance. fromJson accepts
 * the keys in any order, skips unknown ones and requires all three. toJson writes them back in a
 * fixed order.
 */
package com.apollographql.apollo.compiler.ir

import com.apollographql.relocated.com.squareup.moshi.JsonAdapter
import com.apollographql.relocated.com.squareup.moshi.JsonReader
import com.apollographql.relocated.com.squareup.moshi.JsonWriter
import com.apollographql.relocated.com.squareup.moshi.Moshi
import com.apollographql.relocated.com.squareup.moshi.Types
import com.apollographql.relocated.com.squareup.moshi.internal.Util

@Suppress("unused")
internal class FragmentRefJsonAdapter(moshi: Moshi) : JsonAdapter<FragmentRef>() {
  /**
   * selectName returns the index into this list, so branches 0, 1 and 2 in fromJson must keep
   * matching this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "conditions",
      "sourceLocation")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val listOfConditionAdapter: JsonAdapter<List<Condition>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Condition::class.java), emptySet(), "conditions")
  private val sourceLocationAdapter: JsonAdapter<SourceLocation> = moshi.adapter(SourceLocation::class.java,
      emptySet(), "sourceLocation")

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(FragmentRef)": 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = StringBuilder(33).apply {
    append("GeneratedJsonAdapter(").append("FragmentRef").append(')')
  }.toString()

  /**
   * For {"name":"F","conditions":[],"extra":1}, name and conditions are read and extra is skipped
   * by the -1 branch. It then fails with missingProperty for sourceLocation after endObject. A
   * JSON null under any known key fails earlier, through unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): FragmentRef {
    var name: String? = null
    var conditions: List<Condition>? = null
    var sourceLocation: SourceLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> conditions = listOfConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "conditions", "conditions", reader)
        2 -> sourceLocation = sourceLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sourceLocation", "sourceLocation", reader)
      }
    }
    reader.endObject()
    return FragmentRef(name = name ?: throw Util.missingProperty("name", "name", reader),
        conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader),
        sourceLocation = sourceLocation ?: throw Util.missingProperty("sourceLocation",
            "sourceLocation", reader))
  }

  /**
   * The output key order name, conditions, sourceLocation mirrors options, and a null value throws
   * instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FragmentRef?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("conditions")
    listOfConditionAdapter.toJson(writer, value_.conditions)
    writer.name("sourceLocation")
    sourceLocationAdapter.toJson(writer, value_.sourceLocation)
    writer.endObject()
  }
}
