// Stand-in for the GraphQL runtime's JSON writer: the members the generated adapters and the stand-in's own
// adapters call, handed on to Moshi.
package com.apollographql.apollo.api.json

import com.squareup.moshi.JsonWriter as MoshiWriter
import okio.Buffer

/** Writes one JSON document, nulls included; [json] gives it as text. */
class JsonWriter {
  private val buffer = Buffer()
  private val writer = MoshiWriter.of(buffer).apply { serializeNulls = true }

  fun beginObject() = apply { writer.beginObject() }

  fun endObject() = apply { writer.endObject() }

  fun beginArray() = apply { writer.beginArray() }

  fun endArray() = apply { writer.endArray() }

  fun name(name: String) = apply { writer.name(name) }

  /** A string, number, boolean, null, or lists and maps of them. */
  fun value(value: Any?) = apply { writer.jsonValue(value) }

  fun nullValue() = apply { writer.nullValue() }

  fun json(): String {
    writer.flush()
    return buffer.readUtf8()
  }
}
