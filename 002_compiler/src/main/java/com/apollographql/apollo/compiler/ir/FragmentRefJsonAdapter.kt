/*
 * Reads and writes FragmentRef as a JSON object with three required properties, "name",
 * "conditions" and "sourceLocation". It resolves its delegate adapters once from Moshi and buffers
 * values while reading. The required-property checks run only after the object is closed.
 */
package com.apollographql.apollo.compiler.ir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FragmentRefJsonAdapter(moshi: Moshi) : JsonAdapter<FragmentRef>() {
  /**
   * selectName returns 0, 1 or 2 in this order, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "conditions",
      "sourceLocation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfConditionAdapter: JsonAdapter<List<Condition>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Condition::class.java), emptySet(), "conditions")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> = moshi.adapter(
      SourceLocation::class.java, emptySet(), "sourceLocation")

  /**
   * 21 + 11 + 1 = 33 characters, so the builder never has to grow.
   */
  override fun toString(): String {
    return (StringBuilder(33)
        .append("GeneratedJsonAdapter(").append("FragmentRef").append(')')
    ).toString()
  }

  /**
   * Later duplicates of a name overwrite earlier values.
   */
  override fun fromJson(reader: JsonReader): FragmentRef {
    var name: String? = null
    var conditions: List<Condition>? = null
    var sourceLocation: SourceLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any property throws at once with unexpectedNull.
        0 -> name = stringAdapter.fromJson(reader) ?: throw `Util`.unexpectedNull("name", "name",
            reader)
        1 -> conditions = listOfConditionAdapter.fromJson(
            reader) ?: throw `Util`.unexpectedNull("conditions", "conditions", reader)
        2 -> sourceLocation = sourceLocationAdapter.fromJson(
            reader) ?: throw `Util`.unexpectedNull("sourceLocation", "sourceLocation", reader)
        -1 -> {
          // Unknown properties are tolerated. Both calls are needed because selectName leaves an
          // unmatched name unconsumed: skipName drops the name and skipValue drops its value,
          // however deeply nested.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property never seen in the object throws missingProperty here; arguments follow
    // FragmentRef's constructor order.
    return FragmentRef(
        name ?: throw `Util`.missingProperty("name", "name", reader),
        conditions ?: throw `Util`.missingProperty("conditions", "conditions", reader),
        sourceLocation ?: throw `Util`.missingProperty("sourceLocation", "sourceLocation", reader)
    )
  }

  /**
   * Always writes all three names. A null FragmentRef is rejected unless this adapter is wrapped
   * with nullSafe().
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
