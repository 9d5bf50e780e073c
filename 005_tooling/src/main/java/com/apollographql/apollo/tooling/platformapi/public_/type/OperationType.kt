package com.apollographql.apollo.tooling.platformapi.public_.type

/**
 * GraphQL operation kinds. A value this client does not know reads as UNKNOWN__ instead of failing.
 */
enum class OperationType(val rawValue: String) {
  MUTATION("MUTATION"),
  QUERY("QUERY"),
  SUBSCRIPTION("SUBSCRIPTION"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): OperationType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
