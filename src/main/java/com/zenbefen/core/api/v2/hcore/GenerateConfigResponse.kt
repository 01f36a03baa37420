/*
 * Holds a response with a single string field and converts it to and from protobuf bytes and
 * Android parcels. ADAPTER computes the size, encodes in either direction and decodes. An empty
 * config_content is never written and is read back as empty when the tag is missing. Unknown tags
 * survive a decode and re-encode in unknownFields, and CREATOR wraps the same adapter for parcels.
 */
package com.zenbefen.core.api.v2.hcore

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

class GenerateConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "configContent",
    schemaIndex = 0,
  )
  val config_content: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GenerateConfigResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenerateConfigResponse) return false
    // Two responses with the same config_content but different unrecognized bytes compare unequal,
    // and hashCode below mixes in the same unknown bytes.
    if (unknownFields != other.unknownFields) return false
    if (config_content != other.config_content) return false
    return true
  }

  override fun hashCode(): Int {
    // The base message caches the hash in this field with 0 meaning not computed; a true hash of 0
    // is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + config_content.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """config_content=${sanitize(config_content)}"""
    return result.joinToString(prefix = "GenerateConfigResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    config_content: String = this.config_content,
    unknownFields: ByteString = this.unknownFields,
  ): GenerateConfigResponse = GenerateConfigResponse(config_content, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GenerateConfigResponse> = object : ProtoAdapter<GenerateConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenerateConfigResponse::class, 
      "type.googleapis.com/hcore.GenerateConfigResponse", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Size counts UTF-8 bytes, not characters. For example, config_content "hello" costs 1 tag
      // byte, 1 length byte and 5 data bytes, 7 in all; a string of 128 bytes or more needs a
      // second length byte.
      override fun encodedSize(value: GenerateConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.config_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.config_content)
        return size
      }

      // The field comes before the preserved unknown bytes, giving the same byte order as the
      // reverse encode below.
      override fun encode(writer: ProtoWriter, value: GenerateConfigResponse) {
        if (value.config_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.config_content)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: GenerateConfigResponse) {
        // With this writer filling from the end, writing unknown bytes first puts them after
        // config_content in the output.
        writer.writeBytes(value.unknownFields)
        if (value.config_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.config_content)
      }

      override fun decode(reader: ProtoReader): GenerateConfigResponse {
        var config_content: String = ""
        // A repeated tag 1 overwrites the earlier value, and every other tag is collected into the
        // returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> config_content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenerateConfigResponse(
          config_content = config_content,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; config_content is kept as it is.
      override fun redact(value: GenerateConfigResponse): GenerateConfigResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels are built from ADAPTER, so they carry the protobuf encoding of the response.
    @JvmField
    val CREATOR: Parcelable.Creator<GenerateConfigResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
