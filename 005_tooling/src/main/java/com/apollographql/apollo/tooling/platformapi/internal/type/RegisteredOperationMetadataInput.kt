/*
 * Metadata input whose only field, engineSignature, is left out unless set.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.Optional

data class RegisteredOperationMetadataInput(
  val engineSignature: Optional<String?> = Optional.Absent
)
