/*
 * Defines the PreIntrospection query, which returns every schema type with its name, its fields
 * and their argument names. The id, name and document are fixed constants. The generated response
 * adapter parses the response into Data, then __Schema, then a list of Type, where each Type holds
 * __typename and the TypeFields fragment read from the same object.
 */
package com.apollographql.apollo.tooling.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.graphql.adapter.PreIntrospectionQuery_ResponseAdapter
import com.apollographql.apollo.tooling.graphql.fragment.TypeFields
import com.apollographql.apollo.tooling.graphql.selections.PreIntrospectionQuerySelections

/**
 * Lists the schema's types with their fields and the fields' arguments, before a full introspection.
 */
class PreIntrospectionQuery : Query<PreIntrospectionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query has no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes the response's data object.
   */
  override fun adapter(): Adapter<Data> = PreIntrospectionQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is "data", typed as the schema's Query type and carrying this operation's
   * compiled selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tooling.graphql.type.Query.type
  ).selections(PreIntrospectionQuerySelections.__root).build()

  data class Data(
    val __schema: __Schema,
  ) : Query.Data

  data class __Schema(
    val types: List<Type>,
  )

  /**
   * The type's own __typename, and the TypeFields fragment read from the same object.
   */
  data class Type(
    val __typename: String,
    val typeFields: TypeFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "27af2be6b3479985f695a932c2966fe86da85e8751bfcdcb7e80bd485904e493"

    const val OPERATION_NAME: String = "PreIntrospection"

    /**
     * This is a getter rather than a const, but it returns the same text on every access. The
     * TypeFields fragment selects type names, field names and argument names only.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PreIntrospection { __schema { types { __typename ...TypeFields } } } fragment TypeFields on __Type { name fields { name args { name } } }"
  }
}
