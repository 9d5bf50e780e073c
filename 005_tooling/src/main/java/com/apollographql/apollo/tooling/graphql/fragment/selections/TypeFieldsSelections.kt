/*
 * Builds a fixed tree of compiled selections that reads a type's name, its fields, each field's
 * name and args, and each arg's name. Inner lists are built first and passed to the outer fields
 * through selections().
 */
package com.apollographql.apollo.tooling.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.tooling.graphql.type.GraphQLString
import com.apollographql.apollo.tooling.graphql.type.__Field
import com.apollographql.apollo.tooling.graphql.type.__InputValue

object TypeFieldsSelections {
  /**
   * Must stay above __fields, and __fields above __root, because object properties initialize in
   * declaration order.
   */
  private val __args: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name", type = CompiledGraphQL._notNull(GraphQLString.type)
      ).build()
  )

  private val __fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name", type = CompiledGraphQL._notNull(GraphQLString.type)
      ).build(),
      CompiledField.Builder(
          name = "args", type =
          CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(__InputValue.type)))
      ).selections(__args)
      .build()
  )

  /**
   * Shared entry point: the type's name may be null, and fields may be a null list, but its
   * entries are non-null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name", type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "fields", type =
          CompiledGraphQL._list(CompiledGraphQL._notNull(__Field.type))
      ).selections(__fields)
      .build()
  )
}
