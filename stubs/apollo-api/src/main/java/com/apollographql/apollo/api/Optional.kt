// Stand-in for the GraphQL runtime's Optional: a value that is either left out or given, null included.
package com.apollographql.apollo.api

sealed class Optional<out V> {
  data class Present<V>(val value: V) : Optional<V>()

  object Absent : Optional<Nothing>()
}
