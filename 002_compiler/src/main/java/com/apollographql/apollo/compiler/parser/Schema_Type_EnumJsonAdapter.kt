/*
 * Reads and writes Schema.Type.Enum as a JSON object with name, description and enumValues.
 * Parsing walks the object's keys, fills locals through per-field adapters and skips unknown keys.
 * It then calls the constructor directly and passes every field by name, so no default values are
 * involved. name and enumValues are required and may not be null; description may be missing or
 * null.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class Schema_Type_EnumJsonAdapter(moshi: Moshi) : JsonAdapter<Schema.Type.Enum>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "enumValues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val listOfValueAdapter: JsonAdapter<List<Schema.Type.Enum.Value>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Schema.Type.Enum.Value::class.java), emptySet(), "enumValues")

  /**
   * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 of type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Schema.Type.Enum").append(')')
    }

  override fun fromJson(reader: JsonReader): Schema.Type.Enum {
    var name: String? = null
    var description: String? = null
    var enumValues: List<Schema.Type.Enum.Value>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here at once, while a missing key only fails after the
          // whole object is read.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          enumValues = listOfValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enumValues", "enumValues", reader)
        }
      }
    }
    reader.endObject()
    return Schema.Type.Enum(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        enumValues = enumValues ?: throw Util.missingProperty("enumValues", "enumValues", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Schema.Type.Enum?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in a fixed order. A null description goes through the nullable
    // adapter, and whether its key then appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("enumValues")
    listOfValueAdapter.toJson(writer, value.enumValues)
    writer.endObject()
  }
}
