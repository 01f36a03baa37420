/*
 * Carries a request aimed at one extension as a proto3 message, naming the extension by
 * extension_id and passing string key-value pairs in data_. The companion ADAPTER handles size,
 * encoding, decoding and redaction, and uses a lazily built map adapter for the tag-2 entries.
 * Each map entry travels as its own tag-2 record, and decode merges those records into one map.
 * The constructor stores an immutable copy of the map, and unknown wire bytes are kept so they are
 * written out again on encode.
 */
package com.zenbefen.core.api.extension

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ExtensionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extensionId",
    schemaIndex = 0,
  )
  val extension_id: String = "",
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExtensionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Binds tag 2 to string keys and values and records data as the schema name for this property.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  /**
   * Stored as an immutable copy, so changes made to the caller's map after construction are not
   * seen here.
   */
  val data_: Map<String, String> = immutableCopyOf("data_", data_)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws whenever called; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    extension_id: String = this.extension_id,
    data_: Map<String, String> = this.data_,
    unknownFields: ByteString = this.unknownFields
  ): ExtensionRequest = ExtensionRequest(extension_id, data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionRequest) return false
    // Map equality ignores entry order, so requests built from the same pairs in a different order
    // compare equal.
    if (unknownFields != other.unknownFields) return false
    if (extension_id != other.extension_id) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + extension_id.hashCode()
      // The map hash also ignores entry order, which keeps it in step with equals; the combined
      // value is cached in the base class once it is non-zero.
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """extension_id=${sanitize(extension_id)}"""
    // extension_id is always printed, even when empty, while an empty map is left out.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "ExtensionRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExtensionRequest> = object : ProtoAdapter<ExtensionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionRequest::class, 
      "type.googleapis.com/extension.ExtensionRequest", 
      PROTO_3, 
      null, 
      "extension/extension.proto"
    ) {
      // Built on first use and then reused by every size, encode and decode call on this adapter.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(`value`: ExtensionRequest): Int {
        var size = value.unknownFields.size
        if (value.extension_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.extension_id)
        // The map is counted without an emptiness check; an empty map contributes zero bytes,
        // because each entry is written as its own tag-2 record.
        size += dataAdapter.encodedSizeWithTag(2, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExtensionRequest) {
        if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.extension_id)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExtensionRequest) {
        // Reverse order of the forward encode, because this writer prepends each field.
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.extension_id)
      }

      override fun decode(reader: ProtoReader): ExtensionRequest {
        var extension_id: String = ""
        val data_ = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> extension_id = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record decodes to a map with one entry that is merged in here; a key that
            // repeats keeps the value from the last record.
            2 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionRequest(
          extension_id = extension_id,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; the id and the map are returned unchanged.
      override fun redact(`value`: ExtensionRequest): ExtensionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parceling goes through ADAPTER, so a parceled request uses the same bytes as its wire form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ExtensionRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
