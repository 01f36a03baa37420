/*
 * Holds a list of profile entries plus a status code and a text message as an immutable proto3
 * message, and carries the Wire adapter that turns it into bytes and back. Instances come from the
 * constructor, from copy, or from ADAPTER.decode. The encode methods write profiles, then the
 * code, then the message, then the preserved unknown bytes. CREATOR reuses the same adapter to
 * move instances through Android parcels. Fields left at their proto3 default (OK code, empty
 * message, empty list) are not written, and decoding restores those same defaults when they are
 * absent.
 */
package com.zenbefen.core.api.v2.profile

import android.os.Parcelable
import com.zenbefen.core.api.v2.hcommon.ResponseCode
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor defaults match what decode assumes for absent fields, so an all-default instance
 * encodes to zero bytes plus any unknownFields.
 */
class MultiProfilesResponse(
    profiles: List<ProfileEntity> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.zenbefen.core.api.v2.hcommon.ResponseCode#ADAPTER",
        jsonName = "responseCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val response_code: ResponseCode = ResponseCode.OK,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<MultiProfilesResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Each element goes on the wire as its own tag-1 entry, so list order is kept and the count is
   * unbounded.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.zenbefen.core.api.v2.profile.ProfileEntity#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
  )
  /**
   * Stored through Wire's immutableCopyOf, so the mutable list that decode builds is not exposed
   * as this message's list.
   */
  val profiles: List<ProfileEntity> = immutableCopyOf("profiles", profiles)

  fun copy(
      profiles: List<ProfileEntity> = this.profiles,
      response_code: ResponseCode = this.response_code,
      message: String = this.message,
      unknownFields: ByteString = this.unknownFields
  ): MultiProfilesResponse = MultiProfilesResponse(profiles, response_code, message, unknownFields)

  /**
   * unknownFields take part in the comparison, so two messages with identical known fields but
   * different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultiProfilesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (profiles != other.profiles) return false
    if (response_code != other.response_code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, with 0 meaning not yet computed; a hash
   * that truly comes out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + profiles.hashCode()
      result = result * 37 + response_code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty profile list is left out of the text, while response_code and message always appear,
   * even at their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (profiles.isNotEmpty()) result += """profiles=$profiles"""
    result += """response_code=$response_code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "MultiProfilesResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Registered under the type URL and proto path given below; it is also what the superclass
     * constructor and CREATOR use for all byte work.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MultiProfilesResponse> = object : ProtoAdapter<MultiProfilesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultiProfilesResponse::class, 
      "type.googleapis.com/profile.MultiProfilesResponse", 
      Syntax.PROTO_3, 
      null, 
      "v2/profile/profile_service.proto"
    ) {
      // Must agree byte for byte with encode. For example, message "ok" adds 4 bytes: one key byte
      // for tag 3, one length byte and two characters.
      override fun encodedSize(value: MultiProfilesResponse): Int {
        var size = value.unknownFields.size
        size += ProfileEntity.ADAPTER.asRepeated().encodedSizeWithTag(1, value.profiles)
        if (value.response_code != ResponseCode.OK) size += ResponseCode.ADAPTER.encodedSizeWithTag(2, value.response_code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MultiProfilesResponse) {
        ProfileEntity.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profiles)
        if (value.response_code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 2, value.response_code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are emitted in descending tag
      // order with unknownFields first; the finished bytes then read in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MultiProfilesResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.response_code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 2, value.response_code)
        ProfileEntity.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profiles)
      }

      // Start from the proto3 defaults so that tags missing from the input leave them in place.
      override fun decode(reader: ProtoReader): MultiProfilesResponse {
        val profiles = mutableListOf<ProfileEntity>()
        var response_code: ResponseCode = ResponseCode.OK
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> profiles.add(ProfileEntity.ADAPTER.decode(reader))
            // An enum number this build does not know is kept as a raw varint in unknownFields
            // instead of failing, so re-encoding still carries it, and response_code keeps its
            // earlier value.
            2 -> try {
              response_code = ResponseCode.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 3 repeats, the last occurrence wins.
            3 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MultiProfilesResponse(
          profiles = profiles,
          response_code = response_code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Each profile is redacted with ProfileEntity's own rules and unknown bytes are dropped,
      // while response_code and message are kept as they are.
      override fun redact(value: MultiProfilesResponse): MultiProfilesResponse = value.copy(
        profiles = value.profiles.redactElements(ProfileEntity.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
    
    /**
     * Parcel writes and reads go through ADAPTER, so a parcelled instance carries the same bytes
     * as the protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MultiProfilesResponse> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
