/*
 * Carries one enum field, mode, and converts it to and from the hcore protobuf wire format and
 * Android parcels. The companion ADAPTER does all sizing, encoding and decoding. The constructor
 * passes ADAPTER to AndroidMessage, and CREATOR reuses it for parcels. The default SetupMode.OLD
 * is never written, and decode yields it when tag 1 is absent, so both sides agree without sending
 * it. Enum numbers the local SetupMode does not recognize are kept as unknown fields instead of
 * failing the decode.
 */
package com.zenbefen.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class CloseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.hcore.SetupMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val mode: SetupMode = SetupMode.OLD,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CloseRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloseRequest) return false
    // Compares the kept unknown bytes too. A message holding an unrecognized mode number therefore
    // differs from one without it, even though both report OLD.
    if (unknownFields != other.unknownFields) return false
    if (mode != other.mode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A zero cache means not yet computed. The hash is unknownFields' hash times 37 plus mode's
    // hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mode.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """mode=$mode"""
    return result.joinToString(prefix = "CloseRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(mode: SetupMode = this.mode, unknownFields: ByteString = this.unknownFields): CloseRequest =
      CloseRequest(mode, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CloseRequest> = object : ProtoAdapter<CloseRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloseRequest::class, 
      "type.googleapis.com/hcore.CloseRequest", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      override fun encodedSize(`value`: CloseRequest): Int {
        var size = value.unknownFields.size
        // Mirrors the condition in both encode methods. If they drift apart, the length prefix
        // written for this message would not match its bytes.
        if (value.mode != SetupMode.OLD) size += SetupMode.ADAPTER.encodedSizeWithTag(1, value.mode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CloseRequest) {
        if (value.mode != SetupMode.OLD) SetupMode.ADAPTER.encodeWithTag(writer, 1, value.mode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the unknown fields first and the fields in reverse order.
      override fun encode(writer: ReverseProtoWriter, `value`: CloseRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.mode != SetupMode.OLD) SetupMode.ADAPTER.encodeWithTag(writer, 1, value.mode)
      }

      override fun decode(reader: ProtoReader): CloseRequest {
        var mode: SetupMode = SetupMode.OLD
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              mode = SetupMode.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // The raw number is stored under the same tag as a varint, so re-encoding writes it
              // back from unknownFields. Meanwhile mode keeps its previous value, which is OLD
              // unless an earlier tag 1 was read.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CloseRequest(
          mode = mode,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes, which also discards any unrecognized mode number kept there.
      override fun redact(`value`: CloseRequest): CloseRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CloseRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
