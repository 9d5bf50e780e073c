/*
 * Maps the object found under "data" to IntrospectionQuery.Data. It reads and writes only the
 * "__schema" key and passes that value to Moshi's adapter for IntrospectionQuery.Schema. Other
 * keys are skipped on read, and a null or absent "__schema" raises JsonDataException.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntrospectionQuery_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntrospectionQuery.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("__schema")

  private val schemaAdapter: JsonAdapter<IntrospectionQuery.Schema?> =
      moshi.adapter(IntrospectionQuery.Schema::class.java, emptySet(), "__schema")

  override fun toString(): String = "GeneratedJsonAdapter(IntrospectionQuery.Data)"

  override fun fromJson(reader: JsonReader): IntrospectionQuery.Data {
    var __schema: IntrospectionQuery.Schema? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"__schema": null}, fails here at once, while an absent key
        // fails only after endObject below.
        0 -> __schema = schemaAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value '__schema' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntrospectionQuery.Data(
        __schema = __schema ?: throw JsonDataException("Required property '__schema' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: IntrospectionQuery.Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__schema")
    schemaAdapter.toJson(writer, value.__schema)
    writer.endObject()
  }
}
