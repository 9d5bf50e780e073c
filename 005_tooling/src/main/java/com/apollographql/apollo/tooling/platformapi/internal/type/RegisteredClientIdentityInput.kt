package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.Optional

/**
 * version defaults to Absent, which leaves it out of the request.
 */
data class RegisteredClientIdentityInput(
  val identifier: String,

  val name: String,

  val version: Optional<String?> = Optional.Absent
)
