/*
 * Holds a proto3 request message with two string tags, a group tag and an outbound tag, and its
 * Wire adapter for reading and writing it. ADAPTER encodes a field only when it is not "", and on
 * decode any missing field falls back to "". Tags it does not recognise are kept in unknownFields
 * and written back after the known fields, so they survive a round trip. CREATOR builds on ADAPTER
 * so the message can also travel as an Android Parcelable.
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

public class SelectOutboundRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupTag",
    schemaIndex = 0,
  )
  public val group_tag: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "outboundTag",
    schemaIndex = 1,
  )
  public val outbound_tag: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SelectOutboundRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so new values come from the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelectOutboundRequest) return false
    // unknownFields takes part in equality, so two messages with the same tags but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (group_tag != other.group_tag) return false
    if (outbound_tag != other.outbound_tag) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a message
    // whose real hash is 0 recomputes it on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_tag.hashCode()
      result = result * 37 + outbound_tag.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """group_tag=${sanitize(group_tag)}"""
    result += """outbound_tag=${sanitize(outbound_tag)}"""
    return result.joinToString(prefix = "SelectOutboundRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    group_tag: String = this.group_tag,
    outbound_tag: String = this.outbound_tag,
    unknownFields: ByteString = this.unknownFields,
  ): SelectOutboundRequest = SelectOutboundRequest(group_tag, outbound_tag, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SelectOutboundRequest> = object :
        ProtoAdapter<SelectOutboundRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SelectOutboundRequest::class, 
      "type.googleapis.com/hcore.SelectOutboundRequest", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Must match what encode writes: the unknown bytes plus each non-empty field with its tag
      // and length prefix. For example, group_tag "ab" adds 1 tag byte, 1 length byte and 2 data
      // bytes, which is 4.
      override fun encodedSize(`value`: SelectOutboundRequest): Int {
        var size = value.unknownFields.size
        if (value.group_tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_tag)
        if (value.outbound_tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.outbound_tag)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SelectOutboundRequest) {
        if (value.group_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_tag)
        if (value.outbound_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.outbound_tag)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run backwards (unknown bytes, then tag 2, then
      // tag 1) to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SelectOutboundRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.outbound_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.outbound_tag)
        if (value.group_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_tag)
      }

      override fun decode(reader: ProtoReader): SelectOutboundRequest {
        var group_tag: String = ""
        var outbound_tag: String = ""
        // forEachTag returns the unknown fields it collected, and a repeated tag 1 or 2 keeps its
        // last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_tag = ProtoAdapter.STRING.decode(reader)
            2 -> outbound_tag = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SelectOutboundRequest(
          group_tag = group_tag,
          outbound_tag = outbound_tag,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped, and both tags stay visible in the redacted copy.
      override fun redact(`value`: SelectOutboundRequest): SelectOutboundRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels are written and read through ADAPTER, so they carry the same proto bytes.
    @JvmField
    public val CREATOR: Parcelable.Creator<SelectOutboundRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
