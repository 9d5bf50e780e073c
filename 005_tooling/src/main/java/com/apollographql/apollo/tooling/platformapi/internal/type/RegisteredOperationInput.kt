/*
 * Input for registering one operation: signature is required, while document and metadata default
 * to absent and are then left out.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.Optional

data class RegisteredOperationInput(
  val signature: String,

  val document: Optional<String?> = Optional.Absent,

  val metadata: Optional<RegisteredOperationMetadataInput?> = Optional.Absent
)
