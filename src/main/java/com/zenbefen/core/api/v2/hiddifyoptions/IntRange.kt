/*
 * Holds a proto3 message of two 32-bit ints, from and to, which ADAPTER turns into bytes and back
 * and which CREATOR reuses for parcels. Instances are immutable and changed through copy, which
 * keeps unknown fields read from the wire unless told otherwise. Both directions treat 0 as unset,
 * so a zero end is never written and still reads back as 0.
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
import okio.ByteString

/**
 * Nothing checks from against to, so from may exceed to; unknownFields keeps the bytes of
 * unrecognised tags so they survive a decode and re-encode.
 */
class IntRange(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val from: Int = 0,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val to: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<IntRange, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntRange) return false
    // Retained unknown bytes count, so two ranges with equal ends but different unknown tags are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (from != other.from) return false
    if (to != other.to) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base field, with 0 meaning not yet computed; a hash that really is
    // 0 gets recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + from.hashCode()
      result = result * 37 + to.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """from=$from"""
    result += """to=$to"""
    return result.joinToString(prefix = "IntRange{", separator = ", ", postfix = "}")
  }

  fun copy(
    from: Int = this.from,
    to: Int = this.to,
    unknownFields: ByteString = this.unknownFields,
  ): IntRange = IntRange(from, to, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntRange> = object : ProtoAdapter<IntRange>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntRange::class, 
      "type.googleapis.com/hiddifyoptions.IntRange", 
      Syntax.PROTO_3, 
      null, 
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // Must agree with encode: for from = 0 and to = 5 the size is 1 tag byte plus 1 varint byte,
      // so 2; a negative value such as -1 takes a 10-byte varint, so 11 with its tag.
      override fun encodedSize(`value`: IntRange): Int {
        var size = value.unknownFields.size
        if (value.from != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.from)
        if (value.to != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.to)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IntRange) {
        if (value.from != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.from)
        if (value.to != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.to)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in descending tag order.
      override fun encode(writer: ReverseProtoWriter, `value`: IntRange) {
        // Unknown bytes go in first and tags run high to low, so the output reads in ascending tag
        // order with unknown bytes last, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.to != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.to)
        if (value.from != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.from)
      }

      override fun decode(reader: ProtoReader): IntRange {
        var from: Int = 0
        var to: Int = 0
        // Absent tags leave the 0 defaults, a repeated tag overwrites the earlier value, and other
        // tags are stored and returned as unknown fields when the message ends.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            1 -> from = ProtoAdapter.INT32.decode(reader)
            2 -> to = ProtoAdapter.INT32.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return IntRange(
          from = from,
          to = to,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are dropped, since neither end is marked sensitive.
      override fun redact(`value`: IntRange): IntRange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<IntRange> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
