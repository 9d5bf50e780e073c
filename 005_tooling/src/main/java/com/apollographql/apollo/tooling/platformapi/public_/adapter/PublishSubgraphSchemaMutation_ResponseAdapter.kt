/*
 * Reads and writes the JSON response of the subgraph publish mutation, with one nested adapter per
 * object level: Data holds graph, Graph holds publishSubgraph, PublishSubgraph holds a list of
 * errors, and each Error holds code and message. Each fromJson loops over the field names of the
 * current object, keeps each known field in a local, then builds the model, calling missingField
 * for a required field that never appeared. Parents reach their children through obj(), so each
 * child reads only the fields of an object already opened for it. Each toJson writes the same
 * fields back in a fixed order.
 */
package com.apollographql.apollo.tooling.platformapi.public_.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.errorAware
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.platformapi.public_.PublishSubgraphSchemaMutation

object PublishSubgraphSchemaMutation_ResponseAdapter {

  object Data : Adapter<PublishSubgraphSchemaMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishSubgraphSchemaMutation.Data {
      var _graph: PublishSubgraphSchemaMutation.Graph? = null

      while (true) {
        // selectName gives the index of the name in RESPONSE_NAMES, and any other result,
        // including the end of the object, leaves the loop; a repeated key simply overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _graph = Graph.obj().nullable().errorAware().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // graph is nullable, so an absent or null graph gives a Data with a null graph rather than
      // an error.
      return PublishSubgraphSchemaMutation.Data(
          _graph
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishSubgraphSchemaMutation.Data) {
      writer.name("graph")
      Graph.obj().nullable().errorAware().toJson(writer, customScalarAdapters, value.graph)
    }

    val RESPONSE_NAMES: List<String> = listOf("graph")
  }

  object Graph : Adapter<PublishSubgraphSchemaMutation.Graph> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishSubgraphSchemaMutation.Graph {
      var _publishSubgraph: PublishSubgraphSchemaMutation.PublishSubgraph? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _publishSubgraph = PublishSubgraph.obj().errorAware().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // publishSubgraph is required: if the loop ended without it, missingField is called instead
      // of building a Graph.
      return PublishSubgraphSchemaMutation.Graph(
          _publishSubgraph ?: missingField(reader, "publishSubgraph")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishSubgraphSchemaMutation.Graph) {
      writer.name("publishSubgraph")
      PublishSubgraph.obj().errorAware().toJson(writer, customScalarAdapters, value.publishSubgraph)
    }

    val RESPONSE_NAMES: List<String> = listOf("publishSubgraph")
  }

  object PublishSubgraph : Adapter<PublishSubgraphSchemaMutation.PublishSubgraph> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishSubgraphSchemaMutation.PublishSubgraph {
      var _errors: List<PublishSubgraphSchemaMutation.Error?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself must be present, but each entry may be null, so a null entry keeps its
          // place in the list.
          0 -> _errors = Error.obj().nullable().errorAware().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PublishSubgraphSchemaMutation.PublishSubgraph(
          _errors ?: missingField(reader, "errors")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishSubgraphSchemaMutation.PublishSubgraph) {
      writer.name("errors")
      Error.obj().nullable().errorAware().list().toJson(writer, customScalarAdapters, value.errors)
    }

    val RESPONSE_NAMES: List<String> = listOf("errors")
  }

  object Error : Adapter<PublishSubgraphSchemaMutation.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishSubgraphSchemaMutation.Error {
      var _code: String? = null
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.errorAware().fromJson(reader, customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code may be absent and then stays null; only message is required here.
      return PublishSubgraphSchemaMutation.Error(
          _code,
          _message ?: missingField(reader, "message")
      )
    }

    /**
     * Fields are written as code then message, the order of RESPONSE_NAMES, and a null code is
     * written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishSubgraphSchemaMutation.Error) {
      writer.name("code")
      NullableStringAdapter.errorAware().toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    val RESPONSE_NAMES: List<String> = listOf("code", "message")
  }
}
