package examples

import com.apollographql.apollo.ApolloError

/** Handles each ApolloError case with a `when` that has no else branch. */
fun describe(error: ApolloError): String = when (error) {
  ApolloError.SerializationError -> "the response could not be serialized"
  ApolloError.ParseError -> "the response could not be parsed"
  ApolloError.Network -> "the server could not be reached"
}

fun main() {
  listOf(ApolloError.SerializationError, ApolloError.ParseError, ApolloError.Network).forEach {
    println("${it::class.simpleName}: ${describe(it)}")
  }
}
