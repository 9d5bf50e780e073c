/*
 * Checks that a when expression over ApolloError compiles without an else branch and that each of
 * the three cases it names maps to its own label.
 */
package com.apollographql.apollo

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ApolloErrorTest {
  private fun message(error: ApolloError): String = when (error) {
    ApolloError.SerializationError -> "serialization"
    ApolloError.ParseError -> "parse"
    ApolloError.Network -> "network"
  }

  @Test
  fun whenWithoutElseHandlesEachCase() {
    assertEquals(
        listOf("serialization", "parse", "network"),
        listOf(ApolloError.SerializationError, ApolloError.ParseError, ApolloError.Network).map(::message),
    )
  }
}
