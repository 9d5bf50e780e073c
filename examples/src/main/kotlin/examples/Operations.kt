/*
 * Builds request bodies for two generated operations and decodes sample responses given as inline
 * JSON, with no server involved. requestBody writes operationName, query and a variables object.
 * responseData opens the response's top object and reads only its data member with the operation's
 * adapter. Both share one adapter set.
 */
package examples

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tooling.graphql.PreIntrospectionQuery
import com.apollographql.apollo.tooling.platformapi.public_.DownloadSchemaQuery

/**
 * Built with no arguments and shared by both helpers.
 */
private val customScalarAdapters = CustomScalarAdapters()

/** The body a client posts for the operation: its name, document and variables. */
fun requestBody(operation: Operation<*>): String {
  val writer = JsonWriter().beginObject()
  writer.name("operationName").value(operation.name())
  writer.name("query").value(operation.document())
  // The variables object is opened here because serializeVariables writes only its name/value
  // pairs into it. The two endObject calls then close variables and the outer body in that order.
  writer.name("variables").beginObject()
  operation.serializeVariables(writer, customScalarAdapters, false)
  return writer.endObject().endObject().json()
}

/** The `data` of a GraphQL response, read with the operation's adapter. */
fun <D : Operation.Data> responseData(operation: Operation<D>, response: String): D? {
  val reader = JsonReader(response)
  reader.beginObject()
  // selectName skips any members before data, such as errors, together with their values. It
  // returns -1, giving null here, when the object ends without a data member.
  return if (reader.selectName(listOf("data")) == 0) operation.adapter().fromJson(reader, customScalarAdapters) else null
}

fun main() {
  val download = DownloadSchemaQuery(graphID = "shop-graph", variant = "current")
  println("request: ${requestBody(download)}")
  val schema = responseData(download, """
    {"data": {"graph": {"variant": {"latestPublication": {"schema": {
      "document": "type Query { products: [Product!]! } type Product { id: ID! name: String }"}}}}}}
  """)
  println("schema document: ${schema?.graph?.variant?.latestPublication?.schema?.document}")

  val preIntrospection = PreIntrospectionQuery()
  println("request: ${requestBody(preIntrospection)}")
  // The three types put __typename first, last and in the middle, and ID has null fields.
  val types = responseData(preIntrospection, """
    {"data": {"__schema": {"types": [
      {"__typename": "__Type", "name": "Query", "fields": [{"name": "products", "args": [{"name": "first"}]}]},
      {"name": "Product", "fields": [{"name": "id", "args": []}, {"name": "name", "args": []}], "__typename": "__Type"},
      {"fields": null, "__typename": "__Type", "name": "ID"}
    ]}}}
  """)
  // For the sample, Query prints "__Type Query: products(first)", Product prints "__Type Product:
  // id(), name()" and ID falls back to "no fields".
  types?.__schema?.types?.forEach { type ->
    val fields = type.typeFields.fields?.joinToString { field -> field.name + field.args.joinToString(", ", "(", ")") { it.name } }
    println("${type.__typename} ${type.typeFields.name}: ${fields ?: "no fields"}")
  }
}
