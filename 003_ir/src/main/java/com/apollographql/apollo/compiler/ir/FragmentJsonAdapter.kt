/*
 * Converts Fragment values to and from JSON objects with eleven keys, passing each value to an
 * adapter taken from the Moshi instance given to the constructor. fromJson walks the object key by
 * key and matches names against options by index. It collects values in nullable locals and builds
 * the Fragment only after every key has been seen. toJson writes the same eleven keys in the same
 * order, so its output reads back through fromJson, and both directions share the nested adapters
 * created at construction.
 */
package com.apollographql.apollo.compiler.ir

import com.apollographql.relocated.com.squareup.moshi.JsonAdapter
import com.apollographql.relocated.com.squareup.moshi.JsonReader
import com.apollographql.relocated.com.squareup.moshi.JsonWriter
import com.apollographql.relocated.com.squareup.moshi.Moshi
import com.apollographql.relocated.com.squareup.moshi.Types
import com.apollographql.relocated.com.squareup.moshi.internal.Util

@Suppress("unused")
internal class FragmentJsonAdapter(moshi: Moshi) : JsonAdapter<Fragment>() {
  /**
   * selectName returns each name's position in this list, so the numbered branches in fromJson
   * depend on this order; inserting a name in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "fragmentName",
      "source",
      "description",
      "typeCondition",
      "possibleTypes",
      "fields",
      "fragmentRefs",
      "inlineFragments",
      "filePath",
      "sourceLocation",
      "packageName")
  /**
   * This single String adapter also serves source, description, typeCondition, filePath and
   * packageName, so the field name passed here does not limit which keys it reads.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fragmentName")
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "possibleTypes")
  private val listOfFieldAdapter: JsonAdapter<List<Field>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Field::class.java), emptySet(), "fields")
  private val listOfFragmentRefAdapter: JsonAdapter<List<FragmentRef>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FragmentRef::class.java), emptySet(), "fragmentRefs")
  private val listOfInlineFragmentAdapter: JsonAdapter<List<InlineFragment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InlineFragment::class.java), emptySet(), "inlineFragments")
  private val sourceLocationAdapter: JsonAdapter<SourceLocation> =
      moshi.adapter(SourceLocation::class.java,
      emptySet(), "sourceLocation")

  /**
   * The capacity 30 equals the length of the result, "GeneratedJsonAdapter(Fragment)": 21 + 8 + 1
   * characters.
   */
  override fun toString(): String = StringBuilder(30).apply {
    append("GeneratedJsonAdapter(").append("Fragment").append(')')
  }.toString()

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
   * occurrence wins. A known key holding JSON null throws at once through unexpectedNull. A key
   * that never appears throws only after the whole object is read, through missingProperty.
   */
  override fun fromJson(reader: JsonReader): Fragment {
    // Each local stays null until its key is read, so null here means "not seen", since explicit
    // nulls are rejected in the branches below.
    var fragmentName: String? = null
    var source: String? = null
    var description: String? = null
    var typeCondition: String? = null
    var possibleTypes: List<String>? = null
    var fields: List<Field>? = null
    var fragmentRefs: List<FragmentRef>? = null
    var inlineFragments: List<InlineFragment>? = null
    var filePath: String? = null
    var sourceLocation: SourceLocation? = null
    var packageName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed with its value so the reader lands on the next key; in
          // {"fragmentName":"A","extra":{"x":1}} the whole nested object under extra is skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> fragmentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fragmentName", "fragmentName", reader)
        1 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> typeCondition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "typeCondition", "typeCondition", reader)
        4 -> possibleTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "possibleTypes", "possibleTypes", reader)
        5 -> fields = listOfFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
            "fields", reader)
        6 -> fragmentRefs = listOfFragmentRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fragmentRefs", "fragmentRefs", reader)
        7 -> inlineFragments = listOfInlineFragmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "inlineFragments", "inlineFragments", reader)
        8 -> {
          filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
              "filePath", reader)
        }
        9 -> sourceLocation = sourceLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sourceLocation", "sourceLocation", reader)
        10 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "packageName", "packageName", reader)
      }
    }
    // endObject runs before the property checks, so a missing key is reported only after the
    // object has been fully consumed.
    reader.endObject()
    // Every property is required, and the checks run in argument order, so with both source and
    // fields absent the error names source.
    return Fragment(
        fragmentName = fragmentName ?: throw Util.missingProperty("fragmentName", "fragmentName",
            reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        typeCondition = typeCondition ?: throw Util.missingProperty("typeCondition",
            "typeCondition", reader),
        possibleTypes = possibleTypes ?: throw Util.missingProperty("possibleTypes",
            "possibleTypes", reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
        fragmentRefs = fragmentRefs ?: throw Util.missingProperty("fragmentRefs", "fragmentRefs",
            reader),
        inlineFragments = inlineFragments ?: throw Util.missingProperty("inlineFragments",
            "inlineFragments", reader),
        filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
        sourceLocation = sourceLocation ?: throw Util.missingProperty("sourceLocation",
            "sourceLocation", reader),
        packageName = packageName ?: throw Util.missingProperty("packageName",
            "packageName", reader)
    )
  }

  /**
   * A null Fragment is rejected rather than written as JSON null; a caller that must write nulls
   * has to wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Fragment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with the same spelling and order as options, which is what lets fromJson
    // send each one back to its branch.
    writer.beginObject()
    writer.name("fragmentName")
    stringAdapter.toJson(writer, value_.fragmentName)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("typeCondition")
    stringAdapter.toJson(writer, value_.typeCondition)
    writer.name("possibleTypes")
    listOfStringAdapter.toJson(writer, value_.possibleTypes)
    writer.name("fields")
    listOfFieldAdapter.toJson(writer, value_.fields)
    writer.name("fragmentRefs")
    listOfFragmentRefAdapter.toJson(writer, value_.fragmentRefs)
    writer.name("inlineFragments")
    listOfInlineFragmentAdapter.toJson(writer, value_.inlineFragments)
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("sourceLocation")
    sourceLocationAdapter.toJson(writer, value_.sourceLocation)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.endObject()
  }
}
