/*
 * Describes, as a tree of compiled fields, what the schema download query selects: graph(id:
 * $graphID), then variant(name: $variant), then latestPublication, then schema, then document.
 * Each private list is one level of that tree, and __root is the only level visible outside the
 * object.
 */
package com.apollographql.apollo.tooling.platformapi.public_.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tooling.platformapi.public_.type.Graph
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphQLDocument
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphVariant
import com.apollographql.apollo.tooling.platformapi.public_.type.Query
import com.apollographql.apollo.tooling.platformapi.public_.type.Schema
import com.apollographql.apollo.tooling.platformapi.public_.type.SchemaPublication

internal object DownloadSchemaQuerySelections {
  /**
   * Levels are declared leaf first because each list refers to the one declared before it, and an
   * object's properties initialize in declaration order, so referring to a later one would see it
   * still null.
   */
  private val __schema: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "document",
          type = GraphQLDocument.type.notNull()
      ).build()
  )

  private val __latestPublication: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "schema",
          type = Schema.type.notNull()
          ).selections(__schema)
          .build()
  )

  /**
   * latestPublication has no notNull, so a variant with no publication may come back null, while
   * schema and document below it are required.
   */
  private val __variant: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "latestPublication",
          type = SchemaPublication.type
          ).selections(__latestPublication)
          .build()
  )

  private val __graph: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "variant",
          type = GraphVariant.type
      )
      .arguments(listOf(
          CompiledArgument.Builder(Graph.__variant_name).value(CompiledVariable("variant")).build()
      ))
      .selections(__variant)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "graph",
          type = Graph.type
          ).arguments(listOf(
              CompiledArgument.Builder(Query.__graph_id).value(CompiledVariable("graphID")).build()
          ))
          .selections(__graph)
          .build()
  )
}
