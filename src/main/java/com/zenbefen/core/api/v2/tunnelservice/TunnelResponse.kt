/*
 * Wraps a single proto3 string, message, as an immutable Android message, and ADAPTER handles its
 * size, encoding and decoding. An empty message counts as the default and is not written, so input
 * without tag 1 decodes back to an empty string. Unrecognised tags are carried in unknownFields,
 * count toward size, equality and hash, and are written after the known field. CREATOR gets its
 * Parcelable support from ADAPTER.
 */
package com.zenbefen.core.api.v2.tunnelservice

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class TunnelResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TunnelResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(message: String = this.message, unknownFields: ByteString = this.unknownFields): TunnelResponse = TunnelResponse(message, unknownFields)

  /**
   * Two responses with the same text but different unknownFields compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TunnelResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode slot, with 0 meaning not yet computed; the
   * result is unknownFields' hash times 37 plus the hash of message.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "TunnelResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TunnelResponse> = object : ProtoAdapter<TunnelResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TunnelResponse::class, 
      "type.googleapis.com/tunnelservice.TunnelResponse", 
      PROTO_3, 
      null, 
      "v2/hcore/tunnelservice/tunnel.proto"
    ) {
      // Example: message "ok" costs one tag byte, one length byte and two UTF-8 bytes, so 4 plus
      // the size of unknownFields.
      override fun encodedSize(value: TunnelResponse): Int {
        var size = value.unknownFields.size
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TunnelResponse) {
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields goes first here in order to come
      // out after tag 1.
      override fun encode(writer: ReverseProtoWriter, value: TunnelResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
      }

      // If tag 1 is repeated, the last value wins; any other tag is kept as raw bytes in
      // unknownFields.
      override fun decode(reader: ProtoReader): TunnelResponse {
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TunnelResponse(
          message = message,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and keeps message unchanged.
      override fun redact(value: TunnelResponse): TunnelResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<TunnelResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
