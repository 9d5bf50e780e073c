/*
 * Reads and writes Schema.Type.Enum.Value as a JSON object with name, description, isDeprecated
 * and deprecationReason. Parsing fills locals per key and tracks in mask0 whether isDeprecated was
 * present. It then builds the value through the reflected default-arguments constructor, cached in
 * constructorRef, so a missing isDeprecated takes the class default. name is required, and
 * description and deprecationReason share one nullable string adapter for both reading and
 * writing.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Schema_Type_Enum_ValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<Schema.Type.Enum.Value>() {
  /**
   * selectName returns indices 0 to 3 in this order; unknown keys give -1 and are skipped together
   * with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "isDeprecated", "deprecationReason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDeprecated")

  @Volatile
  private var constructorRef: Constructor<Schema.Type.Enum.Value>? = null

  /**
   * Capacity 44 matches the result length: 21 prefix characters, 22 for the type name and one for
   * the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Schema.Type.Enum.Value").append(')')
    }

  override fun fromJson(reader: JsonReader): Schema.Type.Enum.Value {
    var name: String? = null
    var description: String? = null
    // This false only fills the primitive argument. Unless the key is read, the mask bit stays set
    // and the constructor uses the declared default instead.
    var isDeprecated: Boolean = false
    var deprecationReason: String? = null
    // Example: {"name":"A","isDeprecated":true} clears bit 2 (value 4), making mask0 -5, so the
    // constructor keeps true; without that key mask0 stays -1.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // A JSON null for isDeprecated throws rather than falling back to the default.
          isDeprecated = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isDeprecated", "isDeprecated", reader)
          // Clear the parameter's bit so the constructor keeps the parsed value instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deprecationReason = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Schema.Type.Enum.Value> = this.constructorRef ?:
        Schema.Type.Enum.Value::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Call the synthetic constructor with default arguments and the mask and
    // DefaultConstructorMarker
    return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        description,
        isDeprecated,
        deprecationReason,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Schema.Type.Enum.Value?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("isDeprecated")
    booleanAdapter.toJson(writer, value.isDeprecated)
    writer.name("deprecationReason")
    nullableStringAdapter.toJson(writer, value.deprecationReason)
    writer.endObject()
  }
}
