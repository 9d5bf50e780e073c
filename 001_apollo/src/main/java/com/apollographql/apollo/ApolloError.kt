/*
 * Models errors as a closed set of three data-free singletons, so `when` over them can be
 * exhaustive without an else branch.
 */
package com.apollographql.apollo

sealed class ApolloError {
    object SerializationError : ApolloError()
    object ParseError : ApolloError()
    object Network : ApolloError()
}
