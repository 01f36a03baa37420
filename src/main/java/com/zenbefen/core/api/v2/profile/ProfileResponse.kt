/*
 * Wraps the answer to a profile request, an optional ProfileEntity, a ResponseCode and a text
 * message, as an immutable proto3 message for the protobuf wire format and Android parcels. The
 * companion ADAPTER sizes, encodes, decodes and redacts it, delegating the profile to
 * ProfileEntity.ADAPTER and the code to ResponseCode.ADAPTER. Values equal to their defaults (null
 * profile, ResponseCode.OK, empty message) are not written, and the decoder restores those same
 * defaults. An enum number the decoder cannot map is kept in unknownFields rather than failing the
 * decode.
 */
package com.zenbefen.core.api.v2.profile

import android.os.Parcelable
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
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
 * profile is nullable with no default object, so callers must handle null; response_code defaults
 * to OK, which is also what a missing tag 2 decodes to.
 */
class ProfileResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.profile.ProfileEntity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val profile: ProfileEntity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zenbefen.core.api.v2.hcommon.ResponseCode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseCode",
    schemaIndex = 1,
  )
  val response_code: ResponseCode = ResponseCode.OK,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ProfileResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfileResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (profile != other.profile) return false
    if (response_code != other.response_code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null profile contributes 0, so the hash stays defined when tag 1 was absent.
      result = result * 37 + (profile?.hashCode() ?: 0)
      result = result * 37 + response_code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The profile entry is left out entirely when null, while response_code and message always
    // appear.
    if (profile != null) result += """profile=$profile"""
    result += """response_code=$response_code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "ProfileResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    profile: ProfileEntity? = this.profile,
    response_code: ResponseCode = this.response_code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): ProfileResponse = ProfileResponse(profile, response_code, message, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProfileResponse> = object : ProtoAdapter<ProfileResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProfileResponse::class, 
      "type.googleapis.com/profile.ProfileResponse", 
      PROTO_3, 
      null, 
      "v2/profile/profile_service.proto"
    ) {
      override fun encodedSize(`value`: ProfileResponse): Int {
        var size = value.unknownFields.size
        if (value.profile != null) size += ProfileEntity.ADAPTER.encodedSizeWithTag(1,
            value.profile)
        // OK is skipped as the default, so a successful response carries no tag-2 bytes and costs
        // nothing extra.
        if (value.response_code != ResponseCode.OK) size +=
            ResponseCode.ADAPTER.encodedSizeWithTag(2, value.response_code)
        // For message "ok" this adds 1 key byte + 1 length byte + 2 content bytes = 4.
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProfileResponse) {
        if (value.profile != null) ProfileEntity.ADAPTER.encodeWithTag(writer, 1, value.profile)
        if (value.response_code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 2,
            value.response_code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order after unknownFields because the reverse writer
      // prepends, yielding tags 1, 2, 3, then unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ProfileResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.response_code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 2,
            value.response_code)
        if (value.profile != null) ProfileEntity.ADAPTER.encodeWithTag(writer, 1, value.profile)
      }

      override fun decode(reader: ProtoReader): ProfileResponse {
        var profile: ProfileEntity? = null
        var response_code: ResponseCode = ResponseCode.OK
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 replaces the previously decoded profile rather than
            // combining with it.
            1 -> profile = ProfileEntity.ADAPTER.decode(reader)
            // An enum number with no matching ResponseCode constant throws here instead of
            // producing a value.
            2 -> try {
              response_code = ResponseCode.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // The unmatched number is stored as a varint unknown field under tag 2, so
              // re-encoding writes it back, while response_code keeps its earlier value, OK unless
              // an earlier tag 2 set it; readers can only see such a code through unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProfileResponse(
          profile = profile,
          response_code = response_code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested profile through its own adapter, keeps response_code
      // and message, and clears this message's unknownFields.
      override fun redact(`value`: ProfileResponse): ProfileResponse = value.copy(
        profile = value.profile?.let(ProfileEntity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels go through ADAPTER, so a parcelled response carries the same encoding, including the
    // unknown tag-2 numbers kept by decode.
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
