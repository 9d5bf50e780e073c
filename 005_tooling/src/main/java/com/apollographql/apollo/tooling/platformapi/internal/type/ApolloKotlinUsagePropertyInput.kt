package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.Optional

/**
 * Absent leaves payload out; Optional.Present(null) sends an explicit null.
 */
data class ApolloKotlinUsagePropertyInput(
  val payload: Optional<Any?> = Optional.Absent,

  val type: String
)
