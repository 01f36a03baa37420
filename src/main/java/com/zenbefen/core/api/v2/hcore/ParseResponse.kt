/*
 * Carries the result of a parse operation: a response code, the parsed content and a message,
 * encoded as proto3 through the companion's ADAPTER and also made parcelable through CREATOR.
 * Fields holding their default (OK, or an empty string) are left out of the encoding and come back
 * as those defaults when decoded. Unrecognised tags are kept in unknownFields and written back on
 * encode. An enum number that ResponseCode does not define is not rejected during decoding; it is
 * stored as an unknown field instead.
 */
package com.zenbefen.core.api.v2.hcore

import android.os.Parcelable
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * ParseResponse contains the parsed configuration
 */
public class ParseResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.hcommon.ResponseCode#ADAPTER",
    jsonName = "responseCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val response_code: ResponseCode = com.zenbefen.core.api.v2.hcommon.ResponseCode.OK,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ParseResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance has to come from copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ParseResponse) return false
    // Unknown bytes take part in equality, so a response holding an unrecognised code number
    // differs from an otherwise identical one that lacks it.
    if (unknownFields != other.unknownFields) return false
    if (response_code != other.response_code) return false
    if (content != other.content) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the cached field means the hash has not been computed yet. Each field is folded in
    // with a multiplier of 37 and the result is stored for later calls.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_code.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The enum is printed by its name, while both strings are passed through sanitize first.
    result += """response_code=$response_code"""
    result += """content=${sanitize(content)}"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "ParseResponse{", separator = ", ", postfix = "}")
  }

  /**
   * By default the copy keeps unknownFields, including any enum numbers that could not be mapped
   * when the response was decoded.
   */
  public fun copy(
    response_code: ResponseCode = this.response_code,
    content: String = this.content,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): ParseResponse = ParseResponse(response_code, content, message, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ParseResponse> = object : ProtoAdapter<ParseResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ParseResponse::class,
      "type.googleapis.com/hcore.ParseResponse",
      PROTO_3,
      null,
      "v2/hcore/hcore.proto"
    ) {
      override fun encodedSize(`value`: ParseResponse): Int {
        var size = value.unknownFields.size
        // OK is the identity value and takes no bytes. A default response with no unknown bytes
        // therefore encodes to size 0.
        if (value.response_code != com.zenbefen.core.api.v2.hcommon.ResponseCode.OK) size +=
            com.zenbefen.core.api.v2.hcommon.ResponseCode.ADAPTER.encodedSizeWithTag(1,
            value.response_code)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ParseResponse) {
        // Declared fields are written in ascending tag order, and the preserved unknown bytes
        // follow them.
        if (value.response_code != com.zenbefen.core.api.v2.hcommon.ResponseCode.OK)
            com.zenbefen.core.api.v2.hcommon.ResponseCode.ADAPTER.encodeWithTag(writer, 1,
            value.response_code)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ParseResponse) {
        // The reverse writer builds the output from the end, so the steps run in the opposite
        // order to give the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.response_code != com.zenbefen.core.api.v2.hcommon.ResponseCode.OK)
            com.zenbefen.core.api.v2.hcommon.ResponseCode.ADAPTER.encodeWithTag(writer, 1,
            value.response_code)
      }

      override fun decode(reader: ProtoReader): ParseResponse {
        // These starting values stand for any tag that does not appear in the input, so an empty
        // payload decodes to OK with empty strings.
        var response_code: ResponseCode = com.zenbefen.core.api.v2.hcommon.ResponseCode.OK
        var content: String = ""
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->
                try {
                  // An unmapped enum number leaves response_code unchanged: OK, unless an earlier
                  // tag 1 was decoded. The raw number is recorded as a varint unknown field, so it
                  // is written out again on re-encode.
                  response_code =
                      com.zenbefen.core.api.v2.hcommon.ResponseCode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
            // If a string tag appears more than once, each later occurrence overwrites the earlier
            // value.
            2 -> content = ProtoAdapter.STRING.decode(reader)
            3 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ParseResponse(
          response_code = response_code,
          content = content,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, which also drops any unmapped response-code number.
      // The content and message stay as they are.
      override fun redact(`value`: ParseResponse): ParseResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcel support is built from ADAPTER, so a parcelled response travels in its protobuf
    // encoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<ParseResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
