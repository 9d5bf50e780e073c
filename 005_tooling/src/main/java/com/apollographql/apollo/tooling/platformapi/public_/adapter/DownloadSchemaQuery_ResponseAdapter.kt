/*
 * Reads and writes the DownloadSchemaQuery response through one adapter per nesting level: Data,
 * then Graph, Variant, LatestPublication, Schema, and finally the document string. Each fromJson
 * loops on selectName against its RESPONSE_NAMES list, stores the field at index 0, and leaves the
 * loop on any other result, then builds the data class. graph and variant are nullable, while
 * latestPublication, schema and document are required and go through missingField when not found.
 * Each toJson writes the same single name and value; the enclosing braces come from the obj()
 * wrapper of the caller.
 */
package com.apollographql.apollo.tooling.platformapi.public_.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.errorAware
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.platformapi.public_.DownloadSchemaQuery

object DownloadSchemaQuery_ResponseAdapter {

  object Data : Adapter<DownloadSchemaQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadSchemaQuery.Data {
      // Starts as null, so a response with no graph key reads as Data(null), the same as an
      // explicit null.
      var _graph: DownloadSchemaQuery.Graph? = null

      while (true) {
        // Index 0 is "graph"; any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as null, and obj() handles the braces of the
          // nested graph object.
          0 -> _graph = Graph.obj().nullable().errorAware().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DownloadSchemaQuery.Data(
          _graph
      )
    }

    /**
     * Writes only the name and value; the surrounding object is opened and closed by the obj()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DownloadSchemaQuery.Data) {
      writer.name("graph")
      Graph.obj().nullable().errorAware().toJson(writer, customScalarAdapters, value.graph)
    }

    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("graph")
  }

  object Graph : Adapter<DownloadSchemaQuery.Graph> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadSchemaQuery.Graph {
      var _variant: DownloadSchemaQuery.Variant? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null variant is kept as null, as AdaptersTest checks with {"variant":null}.
          0 -> _variant = Variant.obj().nullable().errorAware().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DownloadSchemaQuery.Graph(
          _variant
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DownloadSchemaQuery.Graph) {
      writer.name("variant")
      Variant.obj().nullable().errorAware().toJson(writer, customScalarAdapters, value.variant)
    }

    val RESPONSE_NAMES: List<String> = listOf("variant")
  }

  object Variant : Adapter<DownloadSchemaQuery.Variant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadSchemaQuery.Variant {
      var _latestPublication: DownloadSchemaQuery.LatestPublication? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() here, unlike the two levels above, because latestPublication is
          // required.
          0 -> _latestPublication = LatestPublication.obj().errorAware().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DownloadSchemaQuery.Variant(
          _latestPublication ?: missingField(reader, "latestPublication")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DownloadSchemaQuery.Variant) {
      writer.name("latestPublication")
      LatestPublication.obj().errorAware().toJson(writer, customScalarAdapters, value.latestPublication)
    }

    val RESPONSE_NAMES: List<String> = listOf("latestPublication")
  }

  object LatestPublication : Adapter<DownloadSchemaQuery.LatestPublication> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadSchemaQuery.LatestPublication {
      var _schema: DownloadSchemaQuery.Schema? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The schema object is required, so it is read without nullable().
          0 -> _schema = Schema.obj().errorAware().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DownloadSchemaQuery.LatestPublication(
          _schema ?: missingField(reader, "schema")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DownloadSchemaQuery.LatestPublication) {
      writer.name("schema")
      Schema.obj().errorAware().toJson(writer, customScalarAdapters, value.schema)
    }

    val RESPONSE_NAMES: List<String> = listOf("schema")
  }

  object Schema : Adapter<DownloadSchemaQuery.Schema> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DownloadSchemaQuery.Schema {
      var _document: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The document text is read as a plain required string.
          0 -> _document = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DownloadSchemaQuery.Schema(
          _document ?: missingField(reader, "document")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DownloadSchemaQuery.Schema) {
      writer.name("document")
      StringAdapter.toJson(writer, customScalarAdapters, value.document)
    }

    val RESPONSE_NAMES: List<String> = listOf("document")
  }
}
