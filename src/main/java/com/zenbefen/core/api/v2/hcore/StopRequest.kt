/*
 * Represents a stop call as a proto3 message with no declared fields, so all of its content is
 * whatever raw tags arrive in unknownFields. ADAPTER turns every tag it reads into unknown bytes
 * and writes them back unchanged, and CREATOR reuses ADAPTER for parceling.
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
import okio.ByteString

public class StopRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StopRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached and is recomputed from the unknownFields bytes on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list stays empty, so this always returns "StopRequest{}", even when unknownFields holds
   * bytes.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "StopRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): StopRequest =
      StopRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StopRequest> = object : ProtoAdapter<StopRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopRequest::class, 
      "type.googleapis.com/hcore.StopRequest", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // An instance with no unknown bytes encodes to 0 bytes.
      override fun encodedSize(`value`: StopRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StopRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StopRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StopRequest {
        // Every tag, whatever its number, is passed to readUnknownField and kept in the returned
        // bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return StopRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting drops all content, so the result equals StopRequest().
      override fun redact(`value`: StopRequest): StopRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<StopRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
