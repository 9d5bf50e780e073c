/*
 * Reads and writes the JSON of the TypeFields fragment: TypeFields holds a nullable name and a
 * nullable list of fields, each Field has a required name and a list of args, and each Arg has a
 * required name. Each fromJson loops on selectName over its RESPONSE_NAMES, and each toJson writes
 * the same names in the same order. List elements go through obj(), which handles each element's
 * object braces around these adapters. PreIntrospectionQuery's Type adapter calls TypeFields after
 * it rewinds the type object.
 */
package com.apollographql.apollo.tooling.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.errorAware
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TypeFieldsImpl_ResponseAdapter {
  object TypeFields : Adapter<com.apollographql.apollo.tooling.graphql.fragment.TypeFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tooling.graphql.fragment.TypeFields {
      var _name: String? = null
      var _fields: List<com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Field>? = null
      // Both name and fields are optional here: if either key is absent, its value stays null and
      // missingField is not called, so {"name":"Query"} gives TypeFields("Query", null).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.errorAware().fromJson(reader,
              customScalarAdapters)
          // Wraps Field in obj, list and nullable, so a JSON null gives null and
          // [{"name":"user","args":[]}] gives one Field named user with no args.
          1 -> _fields = Field.obj().list().nullable().errorAware().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.tooling.graphql.fragment.TypeFields(
        name = _name,
        fields = _fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tooling.graphql.fragment.TypeFields
    ) {
      writer.name("name")
      NullableStringAdapter.errorAware().toJson(writer, customScalarAdapters, value.name)
      writer.name("fields")
      Field.obj().list().nullable().errorAware().toJson(writer,
          customScalarAdapters, value.fields)
    }

    /**
     * Each name's position here is the branch number matched in fromJson: 0 is name and 1 is
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "fields")
  }

  object Field : Adapter<com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Field> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Field {
      var _name: String? = null
      var _args:
          List<com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Arg>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _args = Arg.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Unlike TypeFields, both name and args are required; an absent args key fails through
      // missingField even when the field takes no arguments, which must therefore arrive as an
      // empty list.
      return com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Field(
        name = _name ?: missingField(reader, "name"),
        args = _args ?: missingField(reader, "args")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Field
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("args")
      Arg.obj().list().toJson(writer, customScalarAdapters, value.args)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "args")
  }

  object Arg : Adapter<com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Arg> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Arg {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An Arg keeps only the name key; values under other keys are not stored in Arg.
      return com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Arg(
        name = _name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tooling.graphql.fragment.TypeFields.Arg
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("name")
  }
}
