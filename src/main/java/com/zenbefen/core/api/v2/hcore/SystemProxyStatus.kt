/*
 * Holds two proto3 booleans describing the OS-level system proxy and converts them to and from
 * protobuf wire bytes and Android parcels. The companion ADAPTER does all sizing, encoding,
 * decoding and redaction, and CREATOR is built from ADAPTER, so parceling reuses the same protobuf
 * encoding. A field equal to false is skipped on write and starts as false on read, so an absent
 * field and an explicit false cannot be told apart. Tags the adapter does not recognize are kept
 * in unknownFields and written back out, so a decode-then-encode round trip keeps them.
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
import okio.ByteString

/**
 * State of the platform's OS-level system proxy.
 */
public class SystemProxyStatus(
  /**
   * Whether an OS-managed system proxy is available.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val available: Boolean = false,
  /**
   * Whether the OS system proxy is enabled.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SystemProxyStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this throws AssertionError, so new values must come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including unknownFields, so a copy still
   * carries preserved unrecognized bytes unless they are replaced.
   */
  public fun copy(
    available: Boolean = this.available,
    enabled: Boolean = this.enabled,
    unknownFields: ByteString = this.unknownFields,
  ): SystemProxyStatus = SystemProxyStatus(available, enabled, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SystemProxyStatus) return false
    // Unknown bytes count toward equality, so two messages with identical booleans but different
    // preserved unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (available != other.available) return false
    if (enabled != other.enabled) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed; a hash that really
    // comes out as 0 is recomputed on each call but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37; Boolean hashes are 1231 for true and 1237 for
      // false, so available=true turns a running value h into h*37+1231.
      result = result * 37 + available.hashCode()
      result = result * 37 + enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only the two booleans are printed; unknownFields never appear in the text.
    val result = mutableListOf<String>()
    result += "available=$available"
    result += "enabled=$enabled"
    return result.joinToString(prefix = "SystemProxyStatus{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SystemProxyStatus> = object :
        ProtoAdapter<SystemProxyStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      SystemProxyStatus::class, 
      "type.googleapis.com/hcore.SystemProxyStatus", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Must count exactly the bytes that encode writes; for example available=true and
      // enabled=false gives one tag byte plus one value byte, so 2 plus the unknown bytes.
      public override fun encodedSize(`value`: SystemProxyStatus): Int {
        var size = value.unknownFields.size
        if (value.available != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.available)
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SystemProxyStatus): Unit {
        if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        // Preserved unknown bytes go after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so steps run in the opposite order
      // (unknown bytes, then tag 2, then tag 1) to produce the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SystemProxyStatus): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        if (value.available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.available)
      }

      public override fun decode(reader: ProtoReader): SystemProxyStatus {
        var available: Boolean = false
        var enabled: Boolean = false
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> available = ProtoAdapter.BOOL.decode(reader)
            2 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SystemProxyStatus(
          available = available,
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; both booleans survive redaction.
      public override fun redact(`value`: SystemProxyStatus): SystemProxyStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so parcel contents use the same bytes as
     * protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SystemProxyStatus> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
