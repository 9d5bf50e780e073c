/*
 * Converts the top-level JSON object of an introspection query result to and from
 * IntrospectionQuery, handling only its "data" key and handing that value to the adapter Moshi
 * supplies for IntrospectionQuery.Data. Reading skips unknown keys and rejects a missing or null
 * "data"; writing emits exactly that one key.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntrospectionQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntrospectionQuery>() {
  /**
   * selectName returns 0 when the next name is "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<IntrospectionQuery.Data?> =
      moshi.adapter(IntrospectionQuery.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(IntrospectionQuery)"

  override fun fromJson(reader: JsonReader): IntrospectionQuery {
    var data: IntrospectionQuery.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves data null, so input such as {} is rejected here, after the whole object
    // has been consumed.
    return IntrospectionQuery(
        data = data ?: throw JsonDataException("Required property 'data' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: IntrospectionQuery?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
