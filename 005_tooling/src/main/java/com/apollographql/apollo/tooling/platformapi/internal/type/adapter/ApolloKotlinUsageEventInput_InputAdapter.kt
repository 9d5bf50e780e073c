/*
 * Serializes a usage-event input object into JSON so it can be sent as request data, and refuses
 * to read one back. toJson writes the keys in a fixed order: date, then payload if set, then type.
 * The date value goes through TimestampAdapter. The payload key is left out entirely when it is
 * absent.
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
import com.apollographql.apollo.tooling.TimestampAdapter
import com.apollographql.apollo.tooling.platformapi.internal.type.ApolloKotlinUsageEventInput

object ApolloKotlinUsageEventInput_InputAdapter : Adapter<ApolloKotlinUsageEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApolloKotlinUsageEventInput {
    // Input objects are only written and never parsed, so any read fails at once with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApolloKotlinUsageEventInput
  ) {
    writer.name("date")
    // date is required, so it is always written, and TimestampAdapter decides its JSON form.
    TimestampAdapter.toJson(writer, customScalarAdapters, value.date)
    // An absent payload and a present null differ: Optional.Absent writes no key, while
    // Optional.Present(null) still writes the payload key.
    if (value.payload is Optional.Present) {
      writer.name("payload")
      // The nullable adapter lets a present null payload be written as a JSON null.
      NullableAnyAdapter.errorAware().present().toJson(writer, customScalarAdapters, value.payload)
    }
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
