// Stand-in for the GraphQL runtime's operation types: the members the generated operations override.
package com.apollographql.apollo.api

import com.apollographql.apollo.api.json.JsonWriter

interface Operation<D : Operation.Data> {
  fun id(): String
  fun document(): String
  fun name(): String
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)
  fun adapter(): Adapter<D>
  fun rootField(): CompiledField

  interface Data
}

interface Query<D : Query.Data> : Operation<D> {
  interface Data : Operation.Data
}

interface Mutation<D : Mutation.Data> : Operation<D> {
  interface Data : Operation.Data
}

interface Fragment {
  interface Data
}
