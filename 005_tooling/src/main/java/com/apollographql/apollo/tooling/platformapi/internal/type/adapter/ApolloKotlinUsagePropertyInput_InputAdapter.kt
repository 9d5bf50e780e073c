/*
 * Writes an ApolloKotlinUsagePropertyInput as the fields of a JSON object in a request, and
 * refuses to read one back. It writes only names and values, so the caller must already have
 * opened the object, as obj() does.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.errorAware
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tooling.platformapi.internal.type.ApolloKotlinUsagePropertyInput

object ApolloKotlinUsagePropertyInput_InputAdapter : Adapter<ApolloKotlinUsagePropertyInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApolloKotlinUsagePropertyInput {
    // An input object is only sent, never read from a response, so reading one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApolloKotlinUsagePropertyInput
  ) {
    // Absent omits the "payload" key, while Present(null) writes an explicit JSON null.
    if (value.payload is Optional.Present) {
      writer.name("payload")
      // present() unwraps the value for NullableAnyAdapter, so Present(mapOf("k" to 1)) writes
      // "payload":{"k":1}.
      NullableAnyAdapter.errorAware().present().toJson(writer, customScalarAdapters, value.payload)
    }
    // type is required and is written on every call, after payload when payload is present.
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
