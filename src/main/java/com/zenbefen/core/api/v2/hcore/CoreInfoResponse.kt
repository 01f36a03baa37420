/*
 * Reports the core's state together with a message type and its text, and converts them to and
 * from the hcore protobuf wire format and Android parcels. Each field has a default, STOPPED,
 * EMPTY or the empty string, that is left off the wire and restored by decode when its tag is
 * missing. So a fully default response encodes to only its unknown bytes. The companion ADAPTER
 * does all sizing, encoding and decoding, and CREATOR reuses it for parcels. Unrecognized enum
 * numbers and unknown tags are kept in unknownFields and written back on re-encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class CoreInfoResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.hcore.CoreStates#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coreState",
    schemaIndex = 0,
  )
  public val core_state: CoreStates = CoreStates.STOPPED,
  @field:WireField(
    tag = 2,
    adapter = "com.zenbefen.core.api.v2.hcore.MessageType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "messageType",
    schemaIndex = 1,
  )
  public val message_type: MessageType = MessageType.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CoreInfoResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CoreInfoResponse) return false
    // Unknown bytes count toward equality, and all four parts must match.
    if (unknownFields != other.unknownFields) return false
    if (core_state != other.core_state) return false
    if (message_type != other.message_type) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache in the base class as empty. The hash folds in unknownFields and then
    // each field in tag order, multiplying by 37 between steps. A final hash of zero is recomputed
    // on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + core_state.hashCode()
      result = result * 37 + message_type.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """core_state=$core_state"""
    result += """message_type=$message_type"""
    // Only the string goes through sanitize. The enum values print through their own toString, and
    // unknown fields are not shown.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "CoreInfoResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    core_state: CoreStates = this.core_state,
    message_type: MessageType = this.message_type,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): CoreInfoResponse = CoreInfoResponse(core_state, message_type, message, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CoreInfoResponse> = object : ProtoAdapter<CoreInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CoreInfoResponse::class, 
      "type.googleapis.com/hcore.CoreInfoResponse", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      override fun encodedSize(`value`: CoreInfoResponse): Int {
        var size = value.unknownFields.size
        if (value.core_state != CoreStates.STOPPED) size +=
            CoreStates.ADAPTER.encodedSizeWithTag(1, value.core_state)
        // Each field is sized only when it would be written. For message "ok" alone the total is 1
        // key byte, 1 length byte and 2 bytes of text, 4 in all, plus any unknown bytes.
        if (value.message_type != MessageType.EMPTY) size +=
            MessageType.ADAPTER.encodedSizeWithTag(2, value.message_type)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CoreInfoResponse) {
        if (value.core_state != CoreStates.STOPPED) CoreStates.ADAPTER.encodeWithTag(writer, 1,
            value.core_state)
        if (value.message_type != MessageType.EMPTY) MessageType.ADAPTER.encodeWithTag(writer, 2,
            value.message_type)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the unknown fields first and the fields in reverse order.
      override fun encode(writer: ReverseProtoWriter, `value`: CoreInfoResponse) {
        writer.writeBytes(value.unknownFields)
        // Written last to first because this writer fills its buffer from the end. The finished
        // bytes then hold tags 1, 2 and 3 in order, with the unknown fields after them, the same
        // as the forward encode.
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.message_type != MessageType.EMPTY) MessageType.ADAPTER.encodeWithTag(writer, 2,
            value.message_type)
        if (value.core_state != CoreStates.STOPPED) CoreStates.ADAPTER.encodeWithTag(writer, 1,
            value.core_state)
      }

      override fun decode(reader: ProtoReader): CoreInfoResponse {
        var core_state: CoreStates = CoreStates.STOPPED
        var message_type: MessageType = MessageType.EMPTY
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              core_state = CoreStates.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unrecognized state number is kept as a varint under tag 1. core_state keeps its
              // current value, which is STOPPED unless an earlier tag 1 was read. Tag 2 is handled
              // the same way.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              message_type = MessageType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 3 replaces the earlier text instead of joining it.
            3 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CoreInfoResponse(
          core_state = core_state,
          message_type = message_type,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Keeps state, type and text. Only the unknown bytes are removed, including any saved enum
      // numbers.
      override fun redact(`value`: CoreInfoResponse): CoreInfoResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CoreInfoResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
