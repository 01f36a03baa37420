/*
 * Holds a proto3 message of connection multiplexing settings: two flags, a stream count and a
 * protocol name. ADAPTER writes each field only when it differs from its default (false, 0 or the
 * empty string) and fills absent fields with those defaults when reading, so a default value and
 * an absent one are indistinguishable. Unknown tags are kept in unknownFields and written back
 * out, and CREATOR reuses ADAPTER for parcels. Instances are immutable; copy makes changed
 * versions.
 */
package com.zenbefen.core.api.v2.hiddifyoptions

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * max_streams is named maxStreams in JSON through its jsonName; no field is range-checked, so
 * max_streams may be negative and protocol may be any string, including the empty one.
 */
class MuxOptions(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val enable: Boolean = false,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val padding: Boolean = false,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "maxStreams",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val max_streams: Int = 0,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val protocol: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MuxOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MuxOptions) return false
    // Unknown bytes are compared first, so settings with equal fields but different retained
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (enable != other.enable) return false
    if (padding != other.padding) return false
    if (max_streams != other.max_streams) return false
    if (protocol != other.protocol) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base field with 0 meaning not yet computed; a hash that truly
    // comes out 0 is recomputed each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enable.hashCode()
      result = result * 37 + padding.hashCode()
      result = result * 37 + max_streams.hashCode()
      result = result * 37 + protocol.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enable=$enable"""
    result += """padding=$padding"""
    result += """max_streams=$max_streams"""
    // Only the string field goes through sanitize, so commas or braces inside the protocol text do
    // not blur the field boundaries of this output.
    result += """protocol=${sanitize(protocol)}"""
    return result.joinToString(prefix = "MuxOptions{", separator = ", ", postfix = "}")
  }

  fun copy(
    enable: Boolean = this.enable,
    padding: Boolean = this.padding,
    max_streams: Int = this.max_streams,
    protocol: String = this.protocol,
    unknownFields: ByteString = this.unknownFields,
  ): MuxOptions = MuxOptions(enable, padding, max_streams, protocol, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MuxOptions> = object : ProtoAdapter<MuxOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      MuxOptions::class, 
      "type.googleapis.com/hiddifyoptions.MuxOptions", 
      Syntax.PROTO_3, 
      null, 
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // Must agree with both encoders: enable = true, max_streams = 8 and protocol = "abc" give 2
      // bytes for tag 1, 2 for tag 3 and 1 tag, 1 length and 3 data bytes for tag 4, so 9 in all.
      override fun encodedSize(`value`: MuxOptions): Int {
        var size = value.unknownFields.size
        if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
        if (value.padding != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.padding)
        if (value.max_streams != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_streams)
        // A protocol that is empty adds nothing, so it reads back as empty whether it was sent
        // that way or omitted.
        if (value.protocol != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.protocol)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MuxOptions) {
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
        if (value.padding != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.padding)
        if (value.max_streams != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_streams)
        if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.protocol)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in descending tag order.
      override fun encode(writer: ReverseProtoWriter, `value`: MuxOptions) {
        // Unknown bytes go in first and tags run 4 down to 1, so the finished output has ascending
        // tags with unknown bytes last, the same bytes the forward encoder writes.
        writer.writeBytes(value.unknownFields)
        if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.protocol)
        if (value.max_streams != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_streams)
        if (value.padding != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.padding)
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
      }

      override fun decode(reader: ProtoReader): MuxOptions {
        var enable: Boolean = false
        var padding: Boolean = false
        var max_streams: Int = 0
        var protocol: String = ""
        // Each field starts at its default, so a missing tag keeps it; a tag seen twice keeps the
        // later value, and any other tag is stored and handed back as unknown fields when the
        // message ends.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            1 -> enable = ProtoAdapter.BOOL.decode(reader)
            2 -> padding = ProtoAdapter.BOOL.decode(reader)
            3 -> max_streams = ProtoAdapter.INT32.decode(reader)
            4 -> protocol = ProtoAdapter.STRING.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes collected while reading go into the new instance, so re-encoding it
        // writes them out again.
        return MuxOptions(
          enable = enable,
          padding = padding,
          max_streams = max_streams,
          protocol = protocol,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are dropped, since no field is marked sensitive.
      override fun redact(`value`: MuxOptions): MuxOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels are read and written through ADAPTER, so a change to the encoding also changes what
    // parcels carry.
    @JvmField
    public val CREATOR: Parcelable.Creator<MuxOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
