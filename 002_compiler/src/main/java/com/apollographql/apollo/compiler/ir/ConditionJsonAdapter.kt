/*
 * Converts Condition values to and from JSON objects with Moshi, using four required fields: kind,
 * variableName, inverted and sourceLocation. The per-field adapters are looked up once from the
 * Moshi instance at construction and reused for every call. Reading matches each name against a
 * prebuilt options table, collects values in nullable locals, and builds a Condition only after
 * the object closes. Writing emits all four fields in a fixed order.
 */
package com.apollographql.apollo.compiler.ir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConditionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Condition>() {
  /**
   * Index order must match the branches in fromJson: selectName returns 0 for "kind" through 3 for
   * "sourceLocation", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "variableName",
      "inverted", "sourceLocation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "kind")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inverted")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> =
      moshi.adapter(SourceLocation::class.java, emptySet(), "sourceLocation")

  /**
   * The builder capacity equals the 31 characters of "GeneratedJsonAdapter(Condition)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Condition").append(')') }

  override fun fromJson(reader: JsonReader): Condition {
    var kind: String? = null
    var variableName: String? = null
    var inverted: Boolean? = null
    var sourceLocation: SourceLocation? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // kind
          kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
              reader)
        }
        1 -> {
          // variableName
          variableName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variableName",
              "variableName", reader)
        }
        2 -> {
          // inverted
          inverted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inverted",
              "inverted", reader)
        }
        3 -> {
          // sourceLocation
          sourceLocation = sourceLocationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sourceLocation", "sourceLocation", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, so an object lacking "inverted" fails with missingProperty,
    // while "inverted": null already failed with unexpectedNull during the loop.
    return Condition(
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        variableName = variableName ?: throw Util.missingProperty("variableName", "variableName",
            reader),
        inverted = inverted ?: throw Util.missingProperty("inverted", "inverted", reader),
        sourceLocation = sourceLocation ?: throw Util.missingProperty("sourceLocation",
            "sourceLocation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Condition?) {
    // A null Condition is rejected rather than written as JSON null, matching fromJson, which
    // never returns null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("variableName")
    stringAdapter.toJson(writer, value_.variableName)
    writer.name("inverted")
    booleanAdapter.toJson(writer, value_.inverted)
    writer.name("sourceLocation")
    sourceLocationAdapter.toJson(writer, value_.sourceLocation)
    writer.endObject()
  }
}
