package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.Optional
import java.time.Instant

/**
 * Absent leaves payload out; Optional.Present(null) sends an explicit null.
 */
data class ApolloKotlinUsageEventInput(
  val date: Instant,

  val payload: Optional<Any?> = Optional.Absent,

  val type: String
)
