/*
 * Tests the generated adapters one at a time. Input adapters leave Absent values out, write
 * Present(null) as null and refuse to read. The enum adapter maps unknown strings to UNKNOWN__. A
 * response adapter returns null for a nullable field but fails, naming the path, on a missing
 * required one. csa and data come from the top-level helpers in OperationsTest.
 */
package com.apollographql.apollo.tooling

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisteredClientIdentityInput
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisteredOperationInput
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisteredOperationMetadataInput
import com.apollographql.apollo.tooling.platformapi.internal.type.adapter.RegisteredClientIdentityInput_InputAdapter
import com.apollographql.apollo.tooling.platformapi.internal.type.adapter.RegisteredOperationInput_InputAdapter
import com.apollographql.apollo.tooling.platformapi.public_.DownloadSchemaQuery
import com.apollographql.apollo.tooling.platformapi.public_.type.OperationType
import com.apollographql.apollo.tooling.platformapi.public_.type.adapter.OperationType_ResponseAdapter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class AdaptersTest {
  /**
   * Wraps the adapter in obj() so its fields are enclosed in braces, then returns the written JSON
   * text; for example RegisteredClientIdentityInput("id", "cli") gives
   * {"identifier":"id","name":"cli"}.
   */
  private fun <T> Adapter<T>.write(value: T) = JsonWriter().also { obj().toJson(it, csa, value) }.json()

  @Test
  fun inputAdaptersWriteAbsentAsNoKeyAndPresentNullAsNull() {
    // The other properties keep their defaults and produce no keys.
    assertEquals("""{"signature":"s1"}""", RegisteredOperationInput_InputAdapter.write(RegisteredOperationInput("s1")))
    // Present(null) writes "document":null, and a Present nested input is written as a nested
    // object.
    assertEquals("""{"signature":"s1","document":null,"metadata":{"engineSignature":"e1"}}""",
        RegisteredOperationInput_InputAdapter.write(RegisteredOperationInput("s1", Optional.Present(null),
            Optional.Present(RegisteredOperationMetadataInput(Optional.Present("e1"))))))
    assertEquals("""{"identifier":"id","name":"cli"}""",
        RegisteredClientIdentityInput_InputAdapter.write(RegisteredClientIdentityInput("id", "cli")))
    // Setting version to Present(null), rather than leaving it Absent, adds an explicit
    // "version":null.
    assertEquals("""{"identifier":"id","name":"cli","version":null}""",
        RegisteredClientIdentityInput_InputAdapter.write(RegisteredClientIdentityInput("id", "cli", Optional.Present(null))))
    listOf(RegisteredOperationInput_InputAdapter, RegisteredClientIdentityInput_InputAdapter).forEach {
      // Reading throws even for an empty object, so the JSON content plays no part.
      val e = assertThrows(IllegalStateException::class.java) { it.fromJson(JsonReader("{}"), csa) }
      assertEquals("Input type used in output position", e.message)
    }
  }

  @Test
  fun operationTypeReadsKnownAndUnknownValues() {
    assertEquals(OperationType.QUERY, OperationType_ResponseAdapter.fromJson(JsonReader("\"QUERY\""), csa))
    // DEFER is not a known value, so it reads as UNKNOWN__ rather than failing.
    assertEquals(OperationType.UNKNOWN__, OperationType_ResponseAdapter.fromJson(JsonReader("\"DEFER\""), csa))
    // Writing gives the raw value as a JSON string.
    assertEquals("\"MUTATION\"", JsonWriter().also { OperationType_ResponseAdapter.toJson(it, csa, OperationType.MUTATION) }.json())
  }

  @Test
  fun nullableFieldsReadNullAndRequiredOnesFail() {
    val query = DownloadSchemaQuery("g", "v")
    // variant is nullable, so an explicit null reads as null.
    assertNull(data(query, """{"graph":{"variant":null}}""").graph!!.variant)
    val e = assertThrows(IllegalStateException::class.java) { data(query, """{"graph":{"variant":{}}}""") }
    // The path ends at the variant object, where latestPublication was not found.
    assertEquals("Field 'latestPublication' is missing or null at path $.graph.variant.", e.message)
  }
}
