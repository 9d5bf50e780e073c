/*
 * Converts the OperationType enum to and from JSON: reading takes a string and maps it through
 * safeValueOf, and writing emits the value's rawValue.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tooling.platformapi.public_.type.OperationType

object OperationType_ResponseAdapter : Adapter<OperationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OperationType {
    // A null string from the reader makes the !! throw, so no enum value is built from it.
    val rawValue = reader.nextString()!!
    return OperationType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OperationType) {
    writer.value(value.rawValue)
  }
}
