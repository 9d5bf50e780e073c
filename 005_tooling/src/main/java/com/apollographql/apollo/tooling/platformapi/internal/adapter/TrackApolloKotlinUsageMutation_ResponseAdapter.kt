package com.apollographql.apollo.tooling.platformapi.internal.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tooling.platformapi.internal.TrackApolloKotlinUsageMutation

object TrackApolloKotlinUsageMutation_ResponseAdapter {

  object Data : Adapter<TrackApolloKotlinUsageMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackApolloKotlinUsageMutation.Data {
      var _trackApolloKotlinUsage: Unit? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Void scalar carries nothing: any value but null reads as Unit.
          0 -> _trackApolloKotlinUsage = NullableAnyAdapter.fromJson(reader, customScalarAdapters)?.let { Unit }
          else -> break
        }
      }

      return TrackApolloKotlinUsageMutation.Data(
          _trackApolloKotlinUsage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackApolloKotlinUsageMutation.Data) {
      // A Void value has no content to write, so the field is written as null.
      writer.name("trackApolloKotlinUsage")
      writer.nullValue()
    }

    val RESPONSE_NAMES: List<String> = listOf("trackApolloKotlinUsage")
  }
}
