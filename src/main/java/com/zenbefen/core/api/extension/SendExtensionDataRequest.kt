/*
 * Holds an immutable proto3 request with an extension id, a button string and a string-to-string
 * data map, and converts it to and from protobuf bytes through the companion ADAPTER. The two
 * strings are skipped on encode when empty. The map is written as one tag 3 entry per key/value
 * pair, so an empty map adds no bytes. Decoding merges every tag 3 entry into one map and keeps
 * unrecognised tags in unknownFields, which both encoders write back out. CREATOR reuses ADAPTER
 * for Parcel transfer.
 */
package com.zenbefen.core.api.extension

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SendExtensionDataRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extensionId",
    schemaIndex = 0,
  )
  public val extension_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val button: String = "",
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SendExtensionDataRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This field is stored under the Kotlin name data_ but declared in the schema as data.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 2,
  )
  /**
   * Holds an immutable copy of the map passed in. Later changes to the caller's map, or to the
   * mutable map built in decode, do not reach this message.
   */
  public val data_: Map<String, String> = immutableCopyOf("data_", data_)

  /**
   * Always throws, so new values come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The maps are compared by content, so insertion order does not matter. unknownFields also has
   * to match for two requests to be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendExtensionDataRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (extension_id != other.extension_id) return false
    if (button != other.button) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning "not yet computed". A hash that really is
   * 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + extension_id.hashCode()
      result = result * 37 + button.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The data_ entry is printed only when the map is non-empty, and its values are not passed
   * through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """extension_id=${sanitize(extension_id)}"""
    result += """button=${sanitize(button)}"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "SendExtensionDataRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Passing a new map goes through the constructor, so it is copied again.
   */
  public fun copy(
    extension_id: String = this.extension_id,
    button: String = this.button,
    data_: Map<String, String> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): SendExtensionDataRequest = SendExtensionDataRequest(extension_id, button, data_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendExtensionDataRequest> = object :
        ProtoAdapter<SendExtensionDataRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendExtensionDataRequest::class, 
      "type.googleapis.com/extension.SendExtensionDataRequest", 
      Syntax.PROTO_3, 
      null, 
      "extension/extension.proto"
    ) {
      // Created on first use and then shared by encodedSize, both encoders and decode. Each entry
      // is treated as a nested key/value message under tag 3.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Has no emptiness check on the map, because an empty map contributes zero bytes. This must
      // match encode byte for byte.
      override fun encodedSize(`value`: SendExtensionDataRequest): Int {
        var size = value.unknownFields.size
        if (value.extension_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.extension_id)
        if (value.button != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.button)
        size += dataAdapter.encodedSizeWithTag(3, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SendExtensionDataRequest) {
        if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.extension_id)
        if (value.button != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.button)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse because this writer fills from the end. The final byte order is tags
      // 1, 2, 3 and then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: SendExtensionDataRequest) {
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        if (value.button != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.button)
        if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.extension_id)
      }

      // Each tag 3 occurrence carries one map entry, and putAll merges it in. For example, entries
      // a=1 then a=2 decode to a=2, with the later duplicate key winning.
      override fun decode(reader: ProtoReader): SendExtensionDataRequest {
        var extension_id: String = ""
        var button: String = ""
        val data_ = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> extension_id = ProtoAdapter.STRING.decode(reader)
            2 -> button = ProtoAdapter.STRING.decode(reader)
            3 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SendExtensionDataRequest(
          extension_id = extension_id,
          button = button,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped, so extension_id, button and every data_ entry are kept.
      override fun redact(`value`: SendExtensionDataRequest): SendExtensionDataRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling and unparcelling both go through ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<SendExtensionDataRequest> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
