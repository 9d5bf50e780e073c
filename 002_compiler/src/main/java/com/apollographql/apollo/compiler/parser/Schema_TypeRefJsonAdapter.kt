/*
 * Reads and writes Schema.TypeRef as a JSON object with kind, name and ofType. Parsing fills
 * locals per key and records in mask0 which optional fields were present. It then builds the
 * object through the reflected default-arguments constructor, so absent fields take their declared
 * defaults. ofType uses an adapter for TypeRef itself, so nested references are read and written
 * recursively.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Schema_TypeRefJsonAdapter(moshi: Moshi) : JsonAdapter<Schema.TypeRef>() {
  /**
   * Key order fixes the indices selectName returns: 0 for kind, 1 for name and 2 for ofType. Any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "name", "ofType")

  private val kindAdapter: JsonAdapter<Schema.Kind> = moshi.adapter(Schema.Kind::class.java,
      emptySet(), "kind")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableTypeRefAdapter: JsonAdapter<Schema.TypeRef?> =
      moshi.adapter(Schema.TypeRef::class.java, emptySet(), "ofType")

  /**
   * The reflective lookup is cached after the first parse; concurrent first calls may each look it
   * up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Schema.TypeRef>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Schema.TypeRef").append(')')
    }

  override fun fromJson(reader: JsonReader): Schema.TypeRef {
    var kind: Schema.Kind? = null
    var name: String? = null
    var ofType: Schema.TypeRef? = null
    // All bits start set, meaning every parameter takes its default; the name and ofType branches
    // clear bits 1 and 2. Example: an object with kind and name but no ofType leaves mask0 at
    // 0xfffffffd, so ofType gets its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // kind is required: an explicit JSON null throws here, and a missing key throws later,
          // when the constructor arguments are built.
          kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Clear the parameter's bit so the constructor keeps the parsed value instead of the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ofType = nullableTypeRefAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The parameter types must match the declaration in order, followed by the Int mask and the
    // marker that the default-arguments constructor takes.
    val localConstructor: Constructor<Schema.TypeRef> = this.constructorRef ?:
        Schema.TypeRef::class.java.getDeclaredConstructor(Schema.Kind::class.java,
        String::class.java, Schema.TypeRef::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Call the synthetic constructor with default arguments and the mask and
    // DefaultConstructorMarker
    return localConstructor.newInstance(
        kind ?: throw Util.missingProperty("kind", "kind", reader),
        name,
        ofType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Schema.TypeRef?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    kindAdapter.toJson(writer, value.kind)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("ofType")
    nullableTypeRefAdapter.toJson(writer, value.ofType)
    writer.endObject()
  }
}
