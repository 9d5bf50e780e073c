/*
 * Converts Field objects to and from JSON objects with Moshi, delegating each property to an
 * adapter obtained once from the Moshi instance in the constructor. fromJson reads keys in any
 * order by matching them against a fixed name list. It records in a bit mask which defaulted
 * properties appeared. When all seven appeared it calls the Field constructor directly; otherwise
 * it calls the defaults-taking constructor, which is found by reflection and cached in a volatile
 * field. toJson writes every property back under the same names, in one fixed order.
 */
package com.apollographql.apollo.compiler.ir

import com.apollographql.relocated.com.squareup.moshi.JsonAdapter
import com.apollographql.relocated.com.squareup.moshi.JsonReader
import com.apollographql.relocated.com.squareup.moshi.JsonWriter
import com.apollographql.relocated.com.squareup.moshi.Moshi
import com.apollographql.relocated.com.squareup.moshi.Types
import com.apollographql.relocated.com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldJsonAdapter(moshi: Moshi) : JsonAdapter<Field>() {
  /**
   * Positions in this list are the indices that selectName returns in fromJson, so reordering or
   * inserting a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("responseName", "fieldName",
      "type", "typeDescription", "args", "isConditional", "fields", "fragmentRefs",
      "inlineFragments", "description", "deprecationReason", "conditions", "sourceLocation")

  /**
   * Shared by every non-null String property: responseName, fieldName, type, typeDescription and
   * description; the trailing name argument does not pick which property the adapter serves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "responseName")

  private val listOfArgumentAdapter: JsonAdapter<List<Argument>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Argument::class.java), emptySet(),
      "args")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isConditional")

  private val listOfFieldAdapter: JsonAdapter<List<Field>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(),
      "fields")

  private val listOfFragmentRefAdapter: JsonAdapter<List<FragmentRef>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FragmentRef::class.java),
      emptySet(), "fragmentRefs")

  private val listOfInlineFragmentAdapter: JsonAdapter<List<InlineFragment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InlineFragment::class.java),
      emptySet(), "inlineFragments")

  /**
   * Used only for deprecationReason, the one property whose JSON null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deprecationReason")

  private val listOfConditionAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
      emptySet(), "conditions")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> =
      moshi.adapter(SourceLocation::class.java, emptySet(), "sourceLocation")

  /**
   * Holds the defaults-taking constructor after its first reflective lookup, so later partial
   * objects skip getDeclaredConstructor; volatile so a value stored by one thread is visible to
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<Field>? = null

  /**
   * Names the adapter and its target type for debugging output; 27 is only the initial buffer
   * capacity.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Field").append(')') }

  override fun fromJson(reader: JsonReader): Field {
    var responseName: String? = null
    var fieldName: String? = null
    var type: String? = null
    var typeDescription: String? = null
    var args: List<Argument>? = null
    // Starts as false rather than null, so the direct path's non-null assertion cannot fail; when
    // the key is absent the real default still comes from the mask.
    var isConditional: Boolean? = false
    var fields: List<Field>? = null
    var fragmentRefs: List<FragmentRef>? = null
    var inlineFragments: List<InlineFragment>? = null
    var description: String? = null
    var deprecationReason: String? = null
    var conditions: List<Condition>? = null
    var sourceLocation: SourceLocation? = null
    // Starts with all bits set; each defaulted property that is read clears the bit at its
    // constructor position, e.g. args is the fifth parameter, so it clears 0x10 (bit 4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property fails at once with unexpectedNull rather
        // than falling back to a default.
        0 -> responseName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("responseName", "responseName", reader)
        1 -> fieldName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fieldName", "fieldName", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> typeDescription = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("typeDescription", "typeDescription", reader)
        4 -> {
          args = listOfArgumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("args",
              "args", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isConditional = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isConditional", "isConditional", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          fields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
              "fields", reader)
          mask0 = mask0 and 0x40.inv()
        }
        // fragmentRefs, like sourceLocation, has no default, so no mask bit is cleared; its
        // absence is caught after the loop with missingProperty.
        7 -> fragmentRefs = listOfFragmentRefAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fragmentRefs", "fragmentRefs", reader)
        8 -> {
          inlineFragments = listOfInlineFragmentAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("inlineFragments", "inlineFragments", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          description = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          // No null check: an explicit null is kept and still clears the bit, so it overrides
          // whatever default the constructor would supply.
          deprecationReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          conditions = listOfConditionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("conditions", "conditions", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> sourceLocation = sourceLocationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sourceLocation", "sourceLocation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value leaves the reader at the next key, so unknown keys are
          // tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 4, 5, 6, 8, 9, 10 and 11 leaves ~0xF70, which is 0xfffff08f. If only args were
    // missing, the mask would be 0xfffff09f and control would fall through to the reflective path.
    if (mask0 == 0xfffff08f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Field(responseName ?: throw Util.missingProperty("responseName", "responseName",
          reader), fieldName ?: throw Util.missingProperty("fieldName", "fieldName", reader), type
          ?: throw Util.missingProperty("type", "type", reader), typeDescription ?:
          throw Util.missingProperty("typeDescription", "typeDescription", reader),
          args as List<Argument>, isConditional!!, fields as List<Field>,
          fragmentRefs ?: throw Util.missingProperty("fragmentRefs", "fragmentRefs", reader),
          inlineFragments as List<InlineFragment>, description as String, deprecationReason,
          conditions as List<Condition>, sourceLocation ?: throw Util.missingProperty("sourceLocation",
          "sourceLocation", reader))
    }
    // Some defaulted parameters are missing: use the synthetic defaults constructor,
    // passing the mask of which parameters were set
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Field> =
        this.constructorRef ?: Field::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        Boolean::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
        String::class.java, List::class.java, SourceLocation::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor to substitute defaults for every parameter whose bit is still
    // set, and the trailing null fills the marker parameter. Required properties still throw
    // missingProperty here if absent.
    return localConstructor.newInstance(responseName ?: throw Util.missingProperty("responseName",
        "responseName", reader), fieldName ?: throw Util.missingProperty("fieldName", "fieldName",
        reader), type ?: throw Util.missingProperty("type", "type", reader), typeDescription ?:
        throw Util.missingProperty("typeDescription", "typeDescription", reader), args, isConditional,
        fields, fragmentRefs ?: throw Util.missingProperty("fragmentRefs", "fragmentRefs", reader),
        inlineFragments, description, deprecationReason, conditions, sourceLocation ?:
        throw Util.missingProperty("sourceLocation", "sourceLocation", reader), mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Field?) {
    // Null values are rejected; callers needing nullable output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options list, and each value goes through the
    // same adapter fromJson uses for that key.
    writer.beginObject()
    writer.name("responseName")
    stringAdapter.toJson(writer, value_.responseName)
    writer.name("fieldName")
    stringAdapter.toJson(writer, value_.fieldName)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("typeDescription")
    stringAdapter.toJson(writer, value_.typeDescription)
    writer.name("args")
    listOfArgumentAdapter.toJson(writer, value_.args)
    writer.name("isConditional")
    booleanAdapter.toJson(writer, value_.isConditional)
    writer.name("fields")
    listOfFieldAdapter.toJson(writer, value_.fields)
    writer.name("fragmentRefs")
    listOfFragmentRefAdapter.toJson(writer, value_.fragmentRefs)
    writer.name("inlineFragments")
    listOfInlineFragmentAdapter.toJson(writer, value_.inlineFragments)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("deprecationReason")
    nullableStringAdapter.toJson(writer, value_.deprecationReason)
    writer.name("conditions")
    listOfConditionAdapter.toJson(writer, value_.conditions)
    writer.name("sourceLocation")
    sourceLocationAdapter.toJson(writer, value_.sourceLocation)
    writer.endObject()
  }
}
