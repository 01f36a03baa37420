/*
 * Holds a single 64-bit update interval as an immutable proto3 message that can be encoded to and
 * decoded from the protobuf wire format and passed through Android parcels. The companion ADAPTER
 * does all sizing, encoding, decoding and redaction, and CREATOR is built from that same adapter.
 * Any field change must therefore be mirrored in equals, hashCode, toString, copy and every
 * adapter method. Tags the decoder does not recognise are kept as raw bytes in unknownFields and
 * written out after the known field, so they survive a decode and re-encode.
 */
package com.zenbefen.core.api.v2.profile

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * update_interval defaults to 0, which is also the value left off the wire, so an absent field and
 * an explicit zero decode to equal messages.
 */
class ProfileOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "updateInterval",
    schemaIndex = 0,
  )
  val update_interval: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ProfileOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfileOptions) return false
    // Preserved unknown bytes count toward equality, so two messages with the same interval but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (update_interval != other.update_interval) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a message whose real hash
    // is 0 is recomputed on each call, which gives the same answer because every field is
    // immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + update_interval.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """update_interval=$update_interval"""
    return result.joinToString(prefix = "ProfileOptions{", separator = ", ", postfix = "}")
  }

  fun copy(update_interval: Long = this.update_interval, unknownFields: ByteString =
      this.unknownFields): ProfileOptions = ProfileOptions(update_interval, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProfileOptions> = object : ProtoAdapter<ProfileOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProfileOptions::class, 
      "type.googleapis.com/profile.ProfileOptions", 
      PROTO_3, 
      null, 
      "v2/profile/profile.proto"
    ) {
      override fun encodedSize(`value`: ProfileOptions): Int {
        var size = value.unknownFields.size
        // The zero check mirrors encode, so the size reported here always matches the bytes that
        // encode actually writes.
        if (value.update_interval != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.update_interval)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProfileOptions) {
        if (value.update_interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.update_interval)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output back to front, so writing unknownFields first places them
      // after tag 1, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ProfileOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.update_interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.update_interval)
      }

      override fun decode(reader: ProtoReader): ProfileOptions {
        var update_interval: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence overwrites the previous one, so the last value in the stream
            // is kept.
            1 -> update_interval = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProfileOptions(
          update_interval = update_interval,
          unknownFields = unknownFields
        )
      }

      // The interval is kept and only the preserved unknown bytes are dropped.
      override fun redact(`value`: ProfileOptions): ProfileOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ProfileOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
