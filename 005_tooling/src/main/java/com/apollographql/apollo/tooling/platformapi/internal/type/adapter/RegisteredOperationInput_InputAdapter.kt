/*
 * Writes an operation-registration input object as JSON, starting with the required signature and
 * then the optional document and metadata. metadata is a nested input object. Its fields are
 * written by RegisteredOperationMetadataInput_InputAdapter, wrapped so it fits a nullable,
 * optional value.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisteredOperationInput

object RegisteredOperationInput_InputAdapter : Adapter<RegisteredOperationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisteredOperationInput {
    // Reading is unsupported for input types, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisteredOperationInput
  ) {
    // signature is required, so it is always written first, before any optional key.
    writer.name("signature")
    StringAdapter.toJson(writer, customScalarAdapters, value.signature)
    // Optional keys are skipped when absent, so an omitted field and an explicit null give
    // different JSON.
    if (value.document is Optional.Present) {
      writer.name("document")
      NullableStringAdapter.errorAware().present().toJson(writer, customScalarAdapters, value.document)
    }
    if (value.metadata is Optional.Present) {
      writer.name("metadata")
      // obj() writes metadata as a nested object. nullable() turns a present null into JSON null
      // instead of passing null to the metadata adapter.
      RegisteredOperationMetadataInput_InputAdapter.obj().nullable().errorAware().present()
          .toJson(writer, customScalarAdapters, value.metadata)
    }
  }
}
