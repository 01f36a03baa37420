/*
 * Holds one proto3 string field with settings as JSON text, and converts it to and from the hcore
 * protobuf wire format and Android parcels. Instances cannot be changed. The companion ADAPTER
 * does all sizing, encoding and decoding, and the constructor hands ADAPTER to AndroidMessage so
 * the base class can use it. Bytes read for tags this class does not know are kept in
 * unknownFields and written back on encode. CREATOR reuses ADAPTER for parcels.
 */
package com.zenbefen.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The JSON text is not parsed or checked here, so any string is accepted. An empty string is the
 * same as absent on the wire.
 */
public class ChangeZenbefenSettingsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "zenbefenSettingsJson",
    schemaIndex = 0,
  )
  public val zenbefen_settings_json: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ChangeZenbefenSettingsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers change a message with copy or the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeZenbefenSettingsRequest) return false
    // Unknown fields take part in equality, so two requests with the same JSON but different kept
    // extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (zenbefen_settings_json != other.zenbefen_settings_json) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the base class field means the hash is not yet computed, and the result is cached
    // there. A hash that itself comes out as zero is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + zenbefen_settings_json.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """zenbefen_settings_json=${sanitize(zenbefen_settings_json)}"""
    return result.joinToString(prefix = "ChangeZenbefenSettingsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(zenbefen_settings_json: String = this.zenbefen_settings_json, unknownFields: ByteString =
      this.unknownFields): ChangeZenbefenSettingsRequest = ChangeZenbefenSettingsRequest(zenbefen_settings_json,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ChangeZenbefenSettingsRequest> = object :
        ProtoAdapter<ChangeZenbefenSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChangeZenbefenSettingsRequest::class, 
      "type.googleapis.com/hcore.ChangeZenbefenSettingsRequest", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      override fun encodedSize(`value`: ChangeZenbefenSettingsRequest): Int {
        var size = value.unknownFields.size
        // Must stay in step with encode, because the writer uses this size for the length prefix.
        // For "{}" it adds 1 key byte, 1 length byte and 2 bytes of text, 4 in all, plus any
        // unknown bytes.
        if (value.zenbefen_settings_json != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.zenbefen_settings_json)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChangeZenbefenSettingsRequest) {
        if (value.zenbefen_settings_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.zenbefen_settings_json)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the unknown fields first and the fields in reverse order.
      override fun encode(writer: ReverseProtoWriter, `value`: ChangeZenbefenSettingsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.zenbefen_settings_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.zenbefen_settings_json)
      }

      override fun decode(reader: ProtoReader): ChangeZenbefenSettingsRequest {
        var zenbefen_settings_json: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one wins.
            1 -> zenbefen_settings_json = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeZenbefenSettingsRequest(
          zenbefen_settings_json = zenbefen_settings_json,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the JSON text is kept.
      override fun redact(`value`: ChangeZenbefenSettingsRequest): ChangeZenbefenSettingsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ChangeZenbefenSettingsRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
