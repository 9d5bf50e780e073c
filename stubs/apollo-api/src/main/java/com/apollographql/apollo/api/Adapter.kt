// Stand-in for the GraphQL runtime's adapters: only the members 005_tooling calls. JSON goes through Moshi.
package com.apollographql.apollo.api

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads a value from a response and writes it to a request. */
interface Adapter<T> {
  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T)
}

/** The adapters of a schema's custom scalars; the generated code names the ones it needs directly. */
class CustomScalarAdapters

object StringAdapter : Adapter<String> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String = reader.nextString()!!
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
    writer.value(value)
  }
}

val NullableStringAdapter: Adapter<String?> = StringAdapter.nullable()

/** Any JSON value: null, a string, a number, a boolean, a list or a map. */
val NullableAnyAdapter: Adapter<Any?> = object : Adapter<Any?> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? = reader.readAny()
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
    writer.value(value)
  }
}

/** Reads and writes the wrapped adapter's fields inside one JSON object; [buffered] lets it [JsonReader.rewind]. */
fun <T> Adapter<T>.obj(buffered: Boolean = false): Adapter<T> = object : Adapter<T> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    if (buffered) reader.beginBufferedObject() else reader.beginObject()
    return this@obj.fromJson(reader, customScalarAdapters).also {
      if (buffered) reader.endBufferedObject() else reader.endObject()
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    writer.beginObject()
    this@obj.toJson(writer, customScalarAdapters, value)
    writer.endObject()
  }
}

fun <T> Adapter<T>.list(): Adapter<List<T>> = object : Adapter<List<T>> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T> {
    reader.beginArray()
    val list = mutableListOf<T>()
    while (reader.hasNext()) list.add(this@list.fromJson(reader, customScalarAdapters))
    reader.endArray()
    return list
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<T>) {
    writer.beginArray()
    value.forEach { this@list.toJson(writer, customScalarAdapters, it) }
    writer.endArray()
  }
}

/** JSON null is null; anything else goes to the wrapped adapter. */
fun <T : Any> Adapter<T>.nullable(): Adapter<T?> = object : Adapter<T?> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? =
      if (reader.skipNull()) null else this@nullable.fromJson(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
    if (value == null) writer.nullValue() else this@nullable.toJson(writer, customScalarAdapters, value)
  }
}

/** This stand-in reads no field errors inside the data, so the wrapped adapter is used as it is. */
fun <T> Adapter<T>.errorAware(): Adapter<T> = this

/** An [Optional.Present] is written as its value and read from one. */
fun <T> Adapter<T>.present(): Adapter<Optional.Present<T>> = object : Adapter<Optional.Present<T>> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      Optional.Present(this@present.fromJson(reader, customScalarAdapters))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional.Present<T>) {
    this@present.toJson(writer, customScalarAdapters, value.value)
  }
}

fun missingField(reader: JsonReader, name: String): Nothing =
    throw IllegalStateException("Field '$name' is missing or null at path ${reader.path}")
