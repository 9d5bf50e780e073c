/*
 * Builds the selection tree for a query that reads __schema, then its types list, and for each
 * type reads __typename plus the fields from TypeFieldsSelections.__root. The root nests
 * ____schema, which nests __types.
 */
package com.apollographql.apollo.tooling.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.tooling.graphql.fragment.selections.TypeFieldsSelections
import com.apollographql.apollo.tooling.graphql.type.GraphQLString
import com.apollographql.apollo.tooling.graphql.type.__Schema
import com.apollographql.apollo.tooling.graphql.type.__Type

object PreIntrospectionQuerySelections {
  /**
   * The fragment applies only where the concrete type is __Type, through its single possible type,
   * and reuses the type-field tree rather than repeating it here.
   */
  private val __types: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", type = CompiledGraphQL._notNull(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "__Type", possibleTypes = listOf("__Type")
      ).selections(TypeFieldsSelections.__root)
      .build()
  )

  private val ____schema: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "types", type =
          CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(__Type.type)))
      ).selections(__types)
      .build()
  )

  /**
   * Both __schema and its types list are non-null, as are the list entries.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__schema", type = CompiledGraphQL._notNull(__Schema.type)
      ).selections(____schema)
      .build()
  )
}
