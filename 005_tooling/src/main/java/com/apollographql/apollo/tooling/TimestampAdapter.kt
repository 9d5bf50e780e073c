/*
 * Reads the Timestamp scalar with Instant.parse and writes it with Instant.toString, both using
 * ISO-8601 text.
 */
package com.apollographql.apollo.tooling

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.time.Instant

/**
 * The Timestamp scalar as ISO-8601 text, such as 2024-05-01T12:00:00Z.
 */
object TimestampAdapter : Adapter<Instant> {
  /**
   * The !! throws if nextString returns null, and a malformed string makes Instant.parse throw.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant =
      Instant.parse(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant) {
    writer.value(value.toString())
  }
}
