// Stand-in for the GraphQL runtime's JSON reader: the members the generated adapters and the stand-in's own
// adapters call, handed on to Moshi.
package com.apollographql.apollo.api.json

import com.squareup.moshi.JsonReader as MoshiReader
import okio.Buffer

/** Reads one JSON document. An object begun with [beginBufferedObject] is read whole first and may be [rewind]ed. */
class JsonReader(json: String) {
  private class BufferedObject(val json: String, val path: String, var reader: MoshiReader)

  private val root = MoshiReader.of(Buffer().writeUtf8(json))
  private val bufferedObjects = ArrayDeque<BufferedObject>()
  private val reader: MoshiReader get() = bufferedObjects.lastOrNull()?.reader ?: root

  /** Where the reader is in the document, such as `$.data.graph.errors[0]`. */
  val path: String
    get() = bufferedObjects.lastOrNull()?.let { it.path + reader.path.removePrefix("$") } ?: reader.path

  fun beginObject() = reader.beginObject()

  fun endObject() = reader.endObject()

  fun beginArray() = reader.beginArray()

  fun endArray() = reader.endArray()

  fun hasNext(): Boolean = reader.hasNext()

  /**
   * The index in [names] of the next name of the current object, its value left to read; names not in the list are
   * skipped with their values. -1 when the object has no more names.
   */
  fun selectName(names: List<String>): Int {
    while (reader.hasNext()) {
      val index = names.indexOf(reader.nextName())
      if (index >= 0) return index
      reader.skipValue()
    }
    return -1
  }

  fun nextString(): String? = if (skipNull()) null else reader.nextString()

  /** Consumes a JSON null and returns true; returns false, consuming nothing, before any other value. */
  fun skipNull(): Boolean = (reader.peek() == MoshiReader.Token.NULL).also { if (it) reader.nextNull<Any>() }

  /** The next value as null, a String, a Double, a Boolean, a List or a Map. */
  fun readAny(): Any? = reader.readJsonValue()

  fun beginBufferedObject() {
    val objectPath = path
    val json = reader.nextSource().use { it.readUtf8() }
    bufferedObjects.addLast(BufferedObject(json, objectPath, open(json)))
  }

  /** Goes back to the first name of the buffered object being read. */
  fun rewind() {
    val bufferedObject = checkNotNull(bufferedObjects.lastOrNull()) { "rewind() outside a buffered object" }
    bufferedObject.reader = open(bufferedObject.json)
  }

  fun endBufferedObject() {
    reader.endObject()
    bufferedObjects.removeLast()
  }

  private fun open(json: String) = MoshiReader.of(Buffer().writeUtf8(json)).apply { beginObject() }
}
