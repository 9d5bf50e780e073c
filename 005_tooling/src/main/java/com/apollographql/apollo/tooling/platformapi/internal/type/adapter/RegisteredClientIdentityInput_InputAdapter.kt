/*
 * Writes a client-identity input object as JSON for a request, and throws if it is used to parse a
 * response. identifier and name are required and always written as strings. version is written
 * only when it is Optional.Present.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.errorAware
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisteredClientIdentityInput

object RegisteredClientIdentityInput_InputAdapter : Adapter<RegisteredClientIdentityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisteredClientIdentityInput {
    // Any attempt to read this type fails immediately, because it only travels outward.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisteredClientIdentityInput
  ) {
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Example: version = Optional.Present(null) emits "version": null, whereas Optional.Absent
    // emits no version key at all.
    if (value.version is Optional.Present) {
      writer.name("version")
      // The nullable string adapter is used so that a present but null version still serializes.
      NullableStringAdapter.errorAware().present().toJson(writer, customScalarAdapters, value.version)
    }
  }
}
