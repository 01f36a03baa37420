/*
 * Carries a single string tag naming what a URL test should run against, and converts it to and
 * from protobuf wire bytes and Android parcels. The companion ADAPTER handles sizing, encoding,
 * decoding and redaction, and CREATOR reuses ADAPTER for parceling. An empty tag is not written
 * and reads back as empty, so a missing field and an empty one look the same. Unrecognized tags
 * are kept in unknownFields and written back on encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Request to run a URL test for the given tag.
 */
public class UrlTestRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tag: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<UrlTestRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this throws AssertionError; build values with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(tag: String = this.tag, unknownFields: ByteString = this.unknownFields):
      UrlTestRequest = UrlTestRequest(tag, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlTestRequest) return false
    // Preserved unknown bytes count toward equality as well as the tag.
    if (unknownFields != other.unknownFields) return false
    if (tag != other.tag) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in super.hashCode with 0 meaning not computed, so a real hash of 0 is
    // recomputed on each call without affecting correctness.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tag.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The tag goes through sanitize instead of being inserted raw; unknownFields are not printed.
    result += """tag=${sanitize(tag)}"""
    return result.joinToString(prefix = "UrlTestRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlTestRequest> = object : ProtoAdapter<UrlTestRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlTestRequest::class, 
      "type.googleapis.com/hcore.UrlTestRequest", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Must match encode byte for byte; for tag "abc" this is one tag byte, one length byte and
      // three bytes of text, so 5 plus the unknown bytes.
      public override fun encodedSize(`value`: UrlTestRequest): Int {
        var size = value.unknownFields.size
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UrlTestRequest): Unit {
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end backward, so unknown bytes are written first to
      // land after the tag field, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: UrlTestRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
      }

      public override fun decode(reader: ProtoReader): UrlTestRequest {
        var tag: String = ""
        // The lambda parameter is named fieldTag so it does not shadow the local tag being filled;
        // a repeated field 1 keeps the last value read.
        val unknownFields = reader.forEachTag { fieldTag ->
          when (fieldTag) {
            1 -> tag = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(fieldTag)
          }
        }
        return UrlTestRequest(
          tag = tag,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; tag is kept.
      public override fun redact(`value`: UrlTestRequest): UrlTestRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a parcel holds the same bytes as a protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<UrlTestRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
