/*
 * Runs whole operations through shared top-level helpers: variables() writes an operation's
 * variables inside one JSON object, and data() parses a response string with the operation's own
 * adapter. The tests check the variable JSON, parsed data, required-field errors, a fragment-based
 * query read whatever the key order, and that each compiled selection tree names the expected root
 * field and argument variables. csa, variables and data sit at top level in this package, so
 * AdaptersTest uses them too.
 */
package com.apollographql.apollo.tooling

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tooling.graphql.PreIntrospectionQuery
import com.apollographql.apollo.tooling.graphql.fragment.TypeFields
import com.apollographql.apollo.tooling.platformapi.internal.TrackApolloKotlinUsageMutation
import com.apollographql.apollo.tooling.platformapi.internal.selections.FieldLatenciesQuerySelections
import com.apollographql.apollo.tooling.platformapi.internal.selections.RegisterOperationsMutationSelections
import com.apollographql.apollo.tooling.platformapi.internal.type.ApolloKotlinUsageEventInput
import com.apollographql.apollo.tooling.platformapi.internal.type.ApolloKotlinUsagePropertyInput
import com.apollographql.apollo.tooling.platformapi.public_.DownloadSchemaQuery
import com.apollographql.apollo.tooling.platformapi.public_.PublishSubgraphSchemaMutation
import com.apollographql.apollo.tooling.platformapi.public_.selections.PublishMonolithSchemaMutationSelections
import com.apollographql.apollo.tooling.platformapi.public_.selections.PublishOperationsMutationSelections
import java.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

/**
 * A single CustomScalarAdapters instance, created once and shared by every test in this package.
 */
val csa = CustomScalarAdapters()

/**
 * serializeVariables writes only name and value pairs, so this helper opens and closes the object
 * around them; withDefaultValues is false.
 */
fun variables(operation: Operation<*>): String =
    JsonWriter().beginObject().also { operation.serializeVariables(it, csa, false) }.endObject().json()

/**
 * Hands the raw response object straight to the operation's own adapter.
 */
fun <D : Operation.Data> data(operation: Operation<D>, json: String): D = operation.adapter().fromJson(JsonReader(json), csa)

class OperationsTest {
  @Test
  fun downloadSchema() {
    val query = DownloadSchemaQuery(graphID = "shop", variant = "current")
    assertEquals("""{"graphID":"shop","variant":"current"}""", variables(query))
    // The document sits five objects deep: graph, variant, latestPublication, schema, document.
    val data = data(query, """{"graph":{"variant":{"latestPublication":{"schema":{"document":"type Query { a: Int }"}}}}}""")
    assertEquals("type Query { a: Int }", data.graph!!.variant!!.latestPublication.schema.document)
    // A null graph ends the chain at the top and reads as a null graph in Data.
    assertNull(data(query, """{"graph":null}""").graph)
  }

  @Test
  fun publishSubgraphSchema() {
    // Positional arguments follow the constructor order: graphID, variant, subgraph,
    // schemaDocument, revision.
    val mutation = PublishSubgraphSchemaMutation("shop", "current", "products", "type Query { a: Int }", "r1")
    assertEquals(
        """{"graphID":"shop","variant":"current","subgraph":"products","schemaDocument":"type Query { a: Int }","revision":"r1"}""",
        variables(mutation),
    )
    // The errors list holds a full error, a null entry and an error without code, and all three
    // are kept in order.
    val data = data(mutation, """{"graph":{"publishSubgraph":{"errors":[{"code":"E1","message":"bad"},null,{"message":"worse"}]}}}""")
    assertEquals(listOf(PublishSubgraphSchemaMutation.Error("E1", "bad"), null, PublishSubgraphSchemaMutation.Error(null, "worse")),
        data.graph!!.publishSubgraph.errors)
    val e = assertThrows(IllegalStateException::class.java) {
      data(mutation, """{"graph":{"publishSubgraph":{"errors":[{"code":"E1"}]}}}""")
    }
    // The path reported is errors[0].code, taken from the reader's position, not the name of the
    // missing message field.
    assertEquals("Field 'message' is missing or null at path $.graph.publishSubgraph.errors[0].code", e.message)
  }

  @Test
  fun trackUsage() {
    // The second property leaves payload at its default, which writes no payload key, while the
    // event's Present(null) payload writes an explicit null.
    val mutation = TrackApolloKotlinUsageMutation(
        instanceId = "i1",
        properties = listOf(ApolloKotlinUsagePropertyInput(Optional.Present(mapOf("v" to "4")), "gradle"), ApolloKotlinUsagePropertyInput(type = "jvm")),
        events = listOf(ApolloKotlinUsageEventInput(Instant.parse("2024-05-01T12:00:00Z"), Optional.Present(null), "build")),
    )
    // The Instant is written back as the same text it was parsed from.
    assertEquals(
        """{"instanceId":"i1","properties":[{"payload":{"v":"4"},"type":"gradle"},{"type":"jvm"}],""" +
            """"events":[{"date":"2024-05-01T12:00:00Z","payload":null,"type":"build"}]}""",
        variables(mutation),
    )
    // A null trackApolloKotlinUsage result parses as Data(null).
    assertEquals(TrackApolloKotlinUsageMutation.Data(null), data(mutation, """{"trackApolloKotlinUsage":null}"""))
  }

  @Test
  fun preIntrospectionReadsEachTypeWhateverTheKeyOrder() {
    // The three types put __typename first, last and in the middle, and one field lists args
    // before name, so the parse must not depend on key order; a null fields value reads as null.
    val data = data(PreIntrospectionQuery(), """{"__schema":{"types":[
      {"__typename":"__Type","name":"Query","fields":[{"name":"user","args":[{"name":"id"}]},{"args":[],"name":"me"}]},
      {"fields":null,"name":"ID","__typename":"__Type"},
      {"name":"User","fields":[{"name":"id","args":[]}],"__typename":"__Type"}
    ]}}""")
    assertEquals(listOf(
        PreIntrospectionQuery.Type("__Type", TypeFields("Query", listOf(
            TypeFields.Field("user", listOf(TypeFields.Arg("id"))), TypeFields.Field("me", emptyList())))),
        PreIntrospectionQuery.Type("__Type", TypeFields("ID", null)),
        PreIntrospectionQuery.Type("__Type", TypeFields("User", listOf(TypeFields.Field("id", emptyList())))),
    ), data.__schema.types)
  }

  @Test
  fun selectionTreesBuild() {
    // Maps each argument's definition name to the name of the variable bound to it; the cast fails
    // if an argument holds a literal instead of a variable.
    fun CompiledField.arguments() = arguments.associate { it.definition.name to (it.value as CompiledVariable).name }
    val roots = listOf(DownloadSchemaQuery("g", "v"), PublishSubgraphSchemaMutation("g", "v", "s", "d", "r"),
        TrackApolloKotlinUsageMutation("i", emptyList(), emptyList()), PreIntrospectionQuery()).map { it.rootField() }
    // single() requires each root to have exactly one selection, and fails otherwise.
    assertEquals(listOf("graph", "graph", "trackApolloKotlinUsage", "__schema"),
        roots.map { (it.selections.single() as CompiledField).name })
    assertEquals(mapOf("events" to "events", "instanceId" to "instanceId", "properties" to "properties"),
        (roots[2].selections.single() as CompiledField).arguments())
    // The argument is named id in all four, but each operation binds it to a differently named
    // variable.
    assertEquals(listOf(mapOf("id" to "serviceId"), mapOf("id" to "id"), mapOf("id" to "graphId"), mapOf("id" to "graphID")),
        listOf(FieldLatenciesQuerySelections.__root, RegisterOperationsMutationSelections.__root,
            PublishOperationsMutationSelections.__root, PublishMonolithSchemaMutationSelections.__root)
            .map { (it.single() as CompiledField).arguments() })
  }
}
