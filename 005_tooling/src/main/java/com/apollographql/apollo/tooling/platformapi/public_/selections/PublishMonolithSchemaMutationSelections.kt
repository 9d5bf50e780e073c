/*
 * Describes the fields selected by the monolith schema publish mutation: graph(id: $graphID), then
 * uploadSchema(schemaDocument: $schemaDocument, tag: $variant), then code, message and success.
 * Lists are declared from the leaves up, so each level can refer to the one already built, and
 * __root is the only entry visible outside the object.
 */
package com.apollographql.apollo.tooling.platformapi.public_.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphMutation
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphQLBoolean
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphQLString
import com.apollographql.apollo.tooling.platformapi.public_.type.Mutation
import com.apollographql.apollo.tooling.platformapi.public_.type.SchemaPublicationResult

internal object PublishMonolithSchemaMutationSelections {
  /**
   * All three result fields are marked notNull and must be present; only uploadSchema itself may
   * be null.
   */
  private val __uploadSchema: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),

    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The tag argument takes its value from the variable named variant, not from one named tag, so
   * the variables must carry variant.
   */
  private val __graph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "uploadSchema",
        type = SchemaPublicationResult.type
        ).arguments(listOf(
            CompiledArgument.Builder(GraphMutation.__uploadSchema_schemaDocument).value(CompiledVariable("schemaDocument")).build(),
            CompiledArgument.Builder(GraphMutation.__uploadSchema_tag).value(CompiledVariable("variant")).build()
        ))
        .selections(__uploadSchema)
        .build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "graph",
          type = GraphMutation.type
          ).arguments(listOf(
              CompiledArgument.Builder(Mutation.__graph_id).value(CompiledVariable("graphID")).build()
          ))
          .selections(__graph)
          .build()
  )
}
