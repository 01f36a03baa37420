/*
 * Holds a request of three string fields and converts it to and from protobuf bytes and Android
 * parcels. ADAPTER writes only non-empty strings, in tag order 1 to 3, followed by any unknown
 * bytes. The reverse encode reaches the same order by writing the pieces backwards. decode fills
 * each field from its tag and leaves missing ones empty. CREATOR reuses ADAPTER, so a parceled
 * request is its protobuf encoding.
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

class GenerateWarpConfigRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "licenseKey",
    schemaIndex = 0,
  )
  val license_key: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accountId",
    schemaIndex = 1,
  )
  val account_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accessToken",
    schemaIndex = 2,
  )
  val access_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GenerateWarpConfigRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values are made with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenerateWarpConfigRequest) return false
    // Unrecognized bytes count toward equality, so requests with the same three strings can still
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (license_key != other.license_key) return false
    if (account_id != other.account_id) return false
    if (access_token != other.access_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash lives in the base message, with 0 meaning not yet computed; a computed 0 is
    // simply worked out again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + license_key.hashCode()
      result = result * 37 + account_id.hashCode()
      result = result * 37 + access_token.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """license_key=${sanitize(license_key)}"""
    result += """account_id=${sanitize(account_id)}"""
    result += """access_token=${sanitize(access_token)}"""
    return result.joinToString(prefix = "GenerateWarpConfigRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Unnamed arguments keep the current values, including unknownFields.
   */
  fun copy(
    license_key: String = this.license_key,
    account_id: String = this.account_id,
    access_token: String = this.access_token,
    unknownFields: ByteString = this.unknownFields,
  ): GenerateWarpConfigRequest = GenerateWarpConfigRequest(license_key, account_id, access_token,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GenerateWarpConfigRequest> = object : ProtoAdapter<GenerateWarpConfigRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenerateWarpConfigRequest::class, 
      "type.googleapis.com/hcore.GenerateWarpConfigRequest", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Each non-empty string adds 1 tag byte, a length varint and its UTF-8 bytes. For example,
      // license_key "abc", account_id "x" and an empty access_token give (1+1+3)+(1+1+1) = 8 bytes
      // plus any unknown bytes. encode must write exactly this count.
      override fun encodedSize(value: GenerateWarpConfigRequest): Int {
        var size = value.unknownFields.size
        if (value.license_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.license_key)
        if (value.account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.account_id)
        if (value.access_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.access_token)
        return size
      }

      // The tag order 1, 2, 3 followed by unknown bytes must stay the same as the reverse encode
      // below, so that both writers produce identical bytes.
      override fun encode(writer: ProtoWriter, value: GenerateWarpConfigRequest) {
        if (value.license_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.license_key)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_id)
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.access_token)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: GenerateWarpConfigRequest) {
        // Because this writer fills from the end, the pieces go in reverse (unknown bytes, then 3,
        // 2, 1) to come out in the forward order.
        writer.writeBytes(value.unknownFields)
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.access_token)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_id)
        if (value.license_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.license_key)
      }

      override fun decode(reader: ProtoReader): GenerateWarpConfigRequest {
        var license_key: String = ""
        var account_id: String = ""
        var access_token: String = ""
        // Each field keeps its empty default unless its tag appears, and a repeated tag overwrites
        // the earlier value; other tags are returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> license_key = ProtoAdapter.STRING.decode(reader)
            2 -> account_id = ProtoAdapter.STRING.decode(reader)
            3 -> access_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenerateWarpConfigRequest(
          license_key = license_key,
          account_id = account_id,
          access_token = access_token,
          unknownFields = unknownFields
        )
      }

      // Strips only the unknown bytes; license_key, account_id and access_token keep their values
      // because none is marked for redaction.
      override fun redact(value: GenerateWarpConfigRequest): GenerateWarpConfigRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling goes through ADAPTER, so a parcel holds the same bytes as encode.
    @JvmField
    val CREATOR: Parcelable.Creator<GenerateWarpConfigRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
