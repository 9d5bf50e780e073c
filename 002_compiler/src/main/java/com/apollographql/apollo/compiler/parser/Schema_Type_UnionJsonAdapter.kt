/*
 * Converts between JSON objects and Schema.Type.Union values with Moshi. Child adapters for
 * strings and for lists of Schema.Field and Schema.TypeRef are built once from the given Moshi
 * instance and shared by both directions. fromJson reads keys in any order into four locals and
 * builds the union only after endObject, requiring name. toJson writes the same four keys back in
 * a fixed order.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Schema_Type_UnionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Schema.Type.Union>() {
  /**
   * The position of each key here is the index that selectName returns in fromJson, so reordering
   * this list breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "fields",
      "possibleTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableListOfFieldAdapter: JsonAdapter<List<Schema.Field>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Schema.Field::class.java),
      emptySet(), "fields")

  private val nullableListOfTypeRefAdapter: JsonAdapter<List<Schema.TypeRef>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Schema.TypeRef::class.java),
      emptySet(), "possibleTypes")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Schema.Type.Union").append(')') }

  public override fun fromJson(reader: JsonReader): Schema.Type.Union {
    var name: String? = null
    var description: String? = null
    var fields: List<Schema.Field>? = null
    var possibleTypes: List<Schema.TypeRef>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not listed in options, such as "kind", yields -1, and both its name and its value
      // are skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null for "name" fails at once, while a missing "name" key fails only
        // after the loop.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> fields = nullableListOfFieldAdapter.fromJson(reader)
        3 -> possibleTypes = nullableListOfTypeRefAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // description, fields and possibleTypes stay null when their keys never appeared.
    return Schema.Type.Union(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        fields = fields,
        possibleTypes = possibleTypes
    )
  }

  public override fun toJson(writer: JsonWriter, value: Schema.Type.Union?) {
    // A null union is rejected here instead of being written as a JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("fields")
    nullableListOfFieldAdapter.toJson(writer, value.fields)
    writer.name("possibleTypes")
    nullableListOfTypeRefAdapter.toJson(writer, value.possibleTypes)
    writer.endObject()
  }
}
