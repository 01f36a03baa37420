/*
 * Holds an immutable proto3 message made of an enum type, an extension id and a JSON UI string,
 * and converts it to and from protobuf bytes through the companion ADAPTER. Encoding skips any
 * field that equals its default (NOTHING or an empty string), so a default value and an absent
 * field decode the same way. Decoding keeps unrecognised tags and unmappable enum numbers in
 * unknownFields. Both encoders write those bytes back out, so re-encoding preserves them. CREATOR
 * is built on the same ADAPTER, so Parcel transfer uses this byte format too.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ExtensionResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.extension.ExtensionResponseType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: ExtensionResponseType = ExtensionResponseType.NOTHING,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extensionId",
    schemaIndex = 1,
  )
  public val extension_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "jsonUi",
    schemaIndex = 2,
  )
  public val json_ui: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExtensionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison. Two messages with identical known fields but
   * different preserved bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (extension_id != other.extension_id) return false
    if (json_ui != other.json_ui) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning "not yet computed". A hash that really is
   * 0 is recomputed on each call, but it yields the same value.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + extension_id.hashCode()
      result = result * 37 + json_ui.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields are passed through sanitize, and unknownFields are not printed at all.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """extension_id=${sanitize(extension_id)}"""
    result += """json_ui=${sanitize(json_ui)}"""
    return result.joinToString(prefix = "ExtensionResponse{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over unless replaced, which is what redact relies on.
   */
  public fun copy(
    type: ExtensionResponseType = this.type,
    extension_id: String = this.extension_id,
    json_ui: String = this.json_ui,
    unknownFields: ByteString = this.unknownFields,
  ): ExtensionResponse = ExtensionResponse(type, extension_id, json_ui, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtensionResponse> = object :
        ProtoAdapter<ExtensionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionResponse::class, 
      "type.googleapis.com/extension.ExtensionResponse", 
      Syntax.PROTO_3, 
      null, 
      "extension/extension.proto"
    ) {
      // This must count exactly what encode writes, using the same default checks. Otherwise the
      // length prefix written for an embedding message would not match the bytes that follow.
      override fun encodedSize(`value`: ExtensionResponse): Int {
        var size = value.unknownFields.size
        if (value.type != ExtensionResponseType.NOTHING) size +=
            ExtensionResponseType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.extension_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.extension_id)
        if (value.json_ui != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.json_ui)
        return size
      }

      // Known tags are written in ascending order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: ExtensionResponse) {
        if (value.type != ExtensionResponseType.NOTHING)
            ExtensionResponseType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.extension_id)
        if (value.json_ui != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.json_ui)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so steps run in reverse. The unknown bytes are
      // written first so that they land last, giving the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ExtensionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.json_ui != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.json_ui)
        if (value.extension_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.extension_id)
        if (value.type != ExtensionResponseType.NOTHING)
            ExtensionResponseType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Starts from the defaults so that missing tags leave them in place. If a tag repeats, the
      // last occurrence wins.
      override fun decode(reader: ProtoReader): ExtensionResponse {
        var type: ExtensionResponseType = ExtensionResponseType.NOTHING
        var extension_id: String = ""
        var json_ui: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number missing from ExtensionResponseType does not fail the decode. The
            // number is kept as a varint unknown field under tag 1, and type stays at its prior
            // value, NOTHING if tag 1 was not seen before.
            1 -> try {
              type = ExtensionResponseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> extension_id = ProtoAdapter.STRING.decode(reader)
            3 -> json_ui = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionResponse(
          type = type,
          extension_id = extension_id,
          json_ui = json_ui,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, so type, extension_id and json_ui survive redaction
      // unchanged.
      override fun redact(`value`: ExtensionResponse): ExtensionResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling writes the ADAPTER encoding, and unparcelling decodes it again with ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<ExtensionResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
