/*
 * Parses and writes the JSON response of PreIntrospectionQuery: Data holds __schema, __Schema
 * holds a list of types, and each Type combines its __typename with the TypeFields fragment read
 * from the same JSON object. Reading goes from Data to __Schema to each Type, and from each Type
 * into TypeFieldsImpl_ResponseAdapter, and writing follows the same path. __Schema reads types
 * through Type.obj(true) so that each type object is buffered, which lets Type rewind and read
 * that object a second time.
 */
package com.apollographql.apollo.tooling.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.graphql.PreIntrospectionQuery

object PreIntrospectionQuery_ResponseAdapter {
  object Data : Adapter<PreIntrospectionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreIntrospectionQuery.Data {
      var _schema: PreIntrospectionQuery.__Schema? = null
      // Loops over the object's names until selectName no longer returns a matched index; if
      // __schema was never seen, missingField fails the read instead of returning null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _schema = __Schema.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreIntrospectionQuery.Data(
        __schema = _schema ?: missingField(reader, "__schema")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreIntrospectionQuery.Data
    ) {
      writer.name("__schema")
      __Schema.obj().toJson(writer, customScalarAdapters, value.__schema)
    }

    val RESPONSE_NAMES: List<String> = listOf("__schema")
  }

  object __Schema : Adapter<PreIntrospectionQuery.__Schema> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreIntrospectionQuery.__Schema {
      var _types: List<PreIntrospectionQuery.Type>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each type object so that Type.fromJson can rewind it; each list
          // element is then read by Type.
          0 -> _types = Type.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PreIntrospectionQuery.__Schema(
        types = _types ?: missingField(reader, "types")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreIntrospectionQuery.__Schema
    ) {
      writer.name("types")
      Type.obj(true).list().toJson(writer, customScalarAdapters, value.types)
    }

    val RESPONSE_NAMES: List<String> = listOf("types")
  }

  object Type : Adapter<PreIntrospectionQuery.Type> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreIntrospectionQuery.Type {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the same type object so the fragment adapter sees its fields
      // again, such as name and fields after __typename was read; this depends on the buffered
      // obj(true) used in __Schema.
      reader.rewind()
      @Suppress("NAME_SHADOWING")
      var typeFields:
          com.apollographql.apollo.tooling.graphql.fragment.TypeFields =
          com.apollographql.apollo.tooling.graphql.fragment.TypeFieldsImpl_ResponseAdapter.TypeFields.fromJson(reader,
          customScalarAdapters)
      return PreIntrospectionQuery.Type(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        typeFields = typeFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreIntrospectionQuery.Type
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, so one type is
      // written as {"__typename":…,"name":…,"fields":…}, the shape that fromJson reads back.
      com.apollographql.apollo.tooling.graphql.fragment.TypeFieldsImpl_ResponseAdapter.TypeFields.toJson(writer,
          customScalarAdapters, value.typeFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
