/*
 * Carries a request to add a profile as an immutable proto3 message: a url, raw content, a name
 * and a mark_as_active flag. The companion ADAPTER sizes, encodes and decodes it. Empty strings
 * and false count as absent, so they are neither written nor required on input. Unrecognised tags
 * survive a decode and re-encode round trip through unknownFields, and CREATOR passes the message
 * through an Android Parcel using the same adapter.
 */
package com.zenbefen.core.api.v2.profile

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

/**
 * Every field has a default ("" or false), so AddProfileRequest() is a valid empty request.
 */
class AddProfileRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = "",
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
  public val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "markAsActive",
    schemaIndex = 3,
  )
  public val mark_as_active: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AddProfileRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin and throws AssertionError whenever it is called; use copy to derive
   * changed requests.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new request with only the named arguments replaced, keeping unknownFields unless one
   * is given.
   */
  public fun copy(
    url: String = this.url,
    content: String = this.content,
    name: String = this.name,
    mark_as_active: Boolean = this.mark_as_active,
    unknownFields: ByteString = this.unknownFields,
  ): AddProfileRequest = AddProfileRequest(url, content, name, mark_as_active, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddProfileRequest) return false
    // Unrecognised bytes take part in equality, so requests that differ only in unknown tags
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (content != other.content) return false
    if (name != other.name) return false
    if (mark_as_active != other.mark_as_active) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. If the
    // combined hash is truly 0, it is rebuilt on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + name.hashCode()
      // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping mark_as_active
      // changes the final value.
      result = result * 37 + mark_as_active.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """content=${sanitize(content)}"""
    result += """name=${sanitize(name)}"""
    // mark_as_active is printed as plain true or false, while the three strings go through
    // sanitize.
    result += """mark_as_active=$mark_as_active"""
    return result.joinToString(prefix = "AddProfileRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER is the shared codec for every conversion. The type URL identifies the message inside
     * an Any, and PROTO_3 means defaults are skipped on output.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AddProfileRequest> = object : ProtoAdapter<AddProfileRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddProfileRequest::class, 
      "type.googleapis.com/profile.AddProfileRequest", 
      Syntax.PROTO_3, 
      null, 
      "v2/profile/profile_service.proto"
    ) {
      // The checks here must mirror encode exactly. For example, mark_as_active = true alone
      // contributes 2 bytes: a one-byte tag for field 4 and a one-byte varint value of 1.
      public override fun encodedSize(value: AddProfileRequest): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.mark_as_active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.mark_as_active)
        return size
      }

      // Writes the set fields in tag order 1 to 4, then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, value: AddProfileRequest) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.mark_as_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.mark_as_active)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes and the tags 4 down to 1 are written
      // last-first. The finished output matches the forward encode byte for byte.
      public override fun encode(writer: ReverseProtoWriter, value: AddProfileRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.mark_as_active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.mark_as_active)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      // Fields start at their defaults, so tags missing from the input leave "" or false.
      public override fun decode(reader: ProtoReader): AddProfileRequest {
        var url: String = ""
        var content: String = ""
        var name: String = ""
        var mark_as_active: Boolean = false
        // Each tag read replaces the earlier value for the same field. Unknown tags are gathered
        // into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> mark_as_active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddProfileRequest(
          url = url,
          content = content,
          name = name,
          mark_as_active = mark_as_active,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; url, content, name and mark_as_active are kept as they are.
      public override fun redact(value: AddProfileRequest): AddProfileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version id for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * The Parcel creator is derived from ADAPTER, so the request is written to a Parcel as encoded
     * protobuf bytes and read back through decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AddProfileRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
