/*
 * Carries a result code and a text message as a proto3 message with Parcel support. Both fields
 * follow proto3 default rules. The ADAPTER skips a field while it holds its default,
 * ResponseCode.OK or the empty string. decode starts from those same defaults, so a skipped field
 * reads back as the same value. An enum number that ResponseCode does not know is kept among the
 * unknown bytes instead of failing the decode.
 */
package com.zenbefen.core.api.v2.hcommon

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Response(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.hcommon.ResponseCode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: ResponseCode = ResponseCode.OK,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Response, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are made through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    code: ResponseCode = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): Response = Response(code, message, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Response) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value uses 0 to mean not yet computed, so a real hash of 0 is recomputed on each
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even at their defaults, unlike the encoder, which skips them.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
      FieldEncoding.LENGTH_DELIMITED, 
      Response::class, 
      "type.googleapis.com/hcommon.Response", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcommon/common.proto"
    ) {
      public override fun encodedSize(`value`: Response): Int {
        var `size` = value.unknownFields.size
        // Example: Response(ResponseCode.OK, "") with no unknown fields has size 0. A non-empty
        // message adds its tag, length prefix and UTF-8 bytes.
        if (value.code != ResponseCode.OK) size += ResponseCode.ADAPTER.encodedSizeWithTag(1,
            value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Response) {
        if (value.code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in reverse order.
      public override fun encode(writer: ReverseProtoWriter, `value`: Response) {
        // Unknown bytes go first here because this writer builds the output back to front. They
        // therefore still land after fields 1 and 2, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != ResponseCode.OK) ResponseCode.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): Response {
        // Defaults are set before reading, so fields absent from the input keep their proto3
        // defaults. If a tag repeats, the last value wins.
        var code: ResponseCode = ResponseCode.OK
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When the number is not a ResponseCode constant, code keeps its previous value. The
            // raw number is stored as a VARINT under tag 1, so re-encoding writes it back.
            1 -> try {
              code = ResponseCode.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
                // Unknown enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Response(
        code = code,
        message = message,
        unknownFields = unknownFields
      )
      }

      // Only the unknown bytes are cleared, and code and message are kept as they are.
      public override fun redact(`value`: Response): Response = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcel support comes through the same adapter encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Response> = AndroidMessage.newCreator(ADAPTER)
  }
}
