/*
 * Converts between a Schema.Field and a JSON object holding name, description, isDeprecated,
 * deprecationReason, type and args. fromJson reads the keys in any order, skips unknown ones, and
 * rejects an explicit null for the non-null properties. It clears mask bits for isDeprecated and
 * args when they appear, then builds the field through its cached default-argument constructor. If
 * name or type is missing, it throws after the whole object has been consumed. toJson writes all
 * six keys in a fixed order.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] that Moshi uses to serialize instances of [Schema.Field].
 */
class Schema_FieldJsonAdapter(moshi: Moshi) : JsonAdapter<Schema.Field>() {
    /**
     * The position of each name here is the branch index matched in fromJson.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    /**
     * A separate nullable adapter lets description and deprecationReason accept a JSON null
     * without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val typeRefAdapter: JsonAdapter<Schema.TypeRef>
    private val listOfArgumentAdapter: JsonAdapter<List<Schema.Field.Argument>>

    /**
     * Cached reflective constructor, filled lazily by the first fromJson call.
     */
    @Volatile
    private var constructorRef: Constructor<Schema.Field>? = null
    override fun toString(): String {
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("Schema.Field").append(')')
        return sb.toString()
    }

    init {
        options = JsonReader.Options.of(
                "name",
                "description",
                "isDeprecated",
                "deprecationReason",
                "type",
                "args")
        stringAdapter = moshi.adapter(String::class.java,
                emptySet(),
                "name")
        nullableStringAdapter = moshi.adapter(String::class.java,
                emptySet(),
                "description")
        // Adapter for the primitive boolean type.
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType,
                emptySet(),
                "isDeprecated")
        typeRefAdapter = moshi.adapter(Schema.TypeRef::class.java,
                emptySet(), "type")
        listOfArgumentAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                Schema.Field.Argument::class.java),
                emptySet(),
                "args")
    }

    override fun fromJson(reader: JsonReader): Schema.Field {
        var name: String? = null
        var description: String? = null
        // This false value is only a placeholder when the key is absent; the set mask bit then
        // makes the constructor apply the property's own default.
        var isDeprecated: Boolean = false
        var deprecationReason: String? = null
        var type: Schema.TypeRef? = null
        var args: List<Schema.Field.Argument>? = null
        // Bit positions follow the parameter order: isDeprecated, the third parameter, clears bit
        // 2, and args, the sixth, clears bit 5. For example, an object with only name, type and
        // args gives 0xffffffdf, so bit 2 stays set and isDeprecated takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null is kept as null rather than rejected.
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for this primitive throws, because it cannot be stored in a
                    // boolean.
                    isDeprecated = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDeprecated",
                                    "isDeprecated",
                                    reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> deprecationReason = nullableStringAdapter.fromJson(reader)
                // type is required; a null here throws immediately, while a missing key throws
                // only after parsing.
                4 -> type = typeRefAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type",
                                "type", reader)
                5 -> {
                    // An absent args stays null with bit 5 set, so the constructor applies the
                    // default instead.
                    args = listOfArgumentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("args",
                                    "args", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped along with its whole value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Copy to a local so the volatile field is read only once.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Parameter types must match the synthetic constructor exactly: the six properties,
            // the int mask, then the marker.
            localConstructor = Schema.Field::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Schema.TypeRef::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // The missing-property checks run here, after endObject, so the reader has already
        // consumed the entire object.
        return localConstructor!!.newInstance(name ?: throw Util.missingProperty("name", "name", reader),
                description,
                isDeprecated,
                deprecationReason,
                type ?: throw Util.missingProperty("type", "type", reader),
                args,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: Schema.Field?) {
        var value = value
        // Null is rejected; use nullSafe for nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order; the nullable strings go through the adapter that
        // allows null.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("isDeprecated")
        booleanAdapter.toJson(writer, value.isDeprecated)
        writer.name("deprecationReason")
        nullableStringAdapter.toJson(writer, value.deprecationReason)
        writer.name("type")
        typeRefAdapter.toJson(writer, value.type)
        writer.name("args")
        listOfArgumentAdapter.toJson(writer, value.args)
        writer.endObject()
    }
}
