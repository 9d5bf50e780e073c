/*
 * Declares a singleton object, SchemaConverter, that holds no members or state.
 */
package com.apollographql.apollo.compiler.parser

object SchemaConverter {
  
}
