/*
 * Writes RegisteredOperationMetadataInput as request variables and refuses to read it back. toJson
 * emits only the engineSignature key, and only when it is Present, so an Absent value leaves an
 * empty object; the braces come from the wrapper around this adapter, such as obj().
 */
package com.apollographql.apollo.tooling.platformapi.internal.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.errorAware
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisteredOperationMetadataInput

object RegisteredOperationMetadataInput_InputAdapter : Adapter<RegisteredOperationMetadataInput> {
  /**
   * Always throws, whatever the reader holds.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisteredOperationMetadataInput {
    // Input objects are write-only; parsing one is rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisteredOperationMetadataInput
  ) {
    // Absent leaves "engineSignature" out, so an empty object is written.
    if (value.engineSignature is Optional.Present) {
      writer.name("engineSignature")
      // present() unwraps the Present value: Present("e1") writes "e1" and Present(null) writes an
      // explicit null.
      NullableStringAdapter.errorAware().present().toJson(writer, customScalarAdapters, value.engineSignature)
    }
  }
}
