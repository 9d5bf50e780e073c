/*
 * Holds a type's name and its fields, each field listing its argument names.
 */
package com.apollographql.apollo.tooling.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class TypeFields(
  val name: String?,
  val fields: List<Field>?
) : Fragment.Data {
  data class Field(
    val name: String,
    val args: List<Arg>
  )

  data class Arg(
    val name: String
  )
}
