/*
 * Carries three strings (id, name, url) as an immutable proto3 message that can be encoded to the
 * protobuf wire format, decoded back and sent through Android parcels. The companion ADAPTER
 * handles sizing, encoding, decoding and redaction, and CREATOR reuses it for parcels. Empty
 * strings are the defaults and are never written, so decoding any message with a missing field
 * yields "" for that field. Unrecognised tags are collected into unknownFields and re-emitted
 * after the known fields. A change to the fields must be repeated in equals, hashCode, toString,
 * copy and every adapter method.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * All three fields default to the empty string, the same value the adapter omits when encoding, so
 * a round trip cannot tell an explicit "" from an absent field.
 */
class ProfileRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ProfileRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfileRequest) return false
    // unknownFields is part of equality, so messages with identical strings but different
    // preserved bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not computed yet; the fields are immutable, so recomputing always
    // yields the same hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string goes through sanitize before being joined with ", ", so the summary shows the
    // sanitized form rather than the raw field text.
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "ProfileRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String = this.id,
    name: String = this.name,
    url: String = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): ProfileRequest = ProfileRequest(id, name, url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProfileRequest> = object : ProtoAdapter<ProfileRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProfileRequest::class, 
      "type.googleapis.com/profile.ProfileRequest", 
      PROTO_3, 
      null, 
      "v2/profile/profile_service.proto"
    ) {
      override fun encodedSize(`value`: ProfileRequest): Int {
        var size = value.unknownFields.size
        // Each string costs one key byte for tags 1 to 3, plus a length varint, plus its UTF-8
        // bytes; for id "abc" that is 1 + 1 + 3 = 5 bytes.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProfileRequest) {
        // The empty checks must match those in encodedSize, or the length computed for this
        // message would disagree with the bytes written.
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order
      // (unknownFields, 3, 2, 1) to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ProfileRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): ProfileRequest {
        var id: String = ""
        var name: String = ""
        var url: String = ""
        // forEachTag returns the bytes of every tag routed to readUnknownField, and these become
        // the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProfileRequest(
          id = id,
          name = name,
          url = url,
          unknownFields = unknownFields
        )
      }

      // All three strings are kept; only unknownFields is cleared.
      override fun redact(`value`: ProfileRequest): ProfileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ProfileRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
