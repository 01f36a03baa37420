/*
 * Represents a proto3 message with no declared fields, whose only content is whatever tagged bytes
 * it was decoded with. The ADAPTER writes those bytes back unchanged, so a decode and re-encode
 * round trip keeps them. redact clears them, and so does the constructor's default. Equality
 * depends on those bytes alone.
 */
package com.zenbefen.core.api.v2.hcommon

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class Empty(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Empty, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): Empty = 
      Empty(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Empty) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached like the other messages here, since unknownFields is the only input.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are not shown, so two unequal instances can print the same text.
   */
  public override fun toString(): String = "Empty{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Empty> = object : ProtoAdapter<Empty>(
      FieldEncoding.LENGTH_DELIMITED, 
      Empty::class, 
      "type.googleapis.com/hcommon.Empty", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcommon/common.proto"
    ) {
      // With no fields, the size is exactly the preserved bytes, so Empty() encodes to zero bytes.
      public override fun encodedSize(`value`: Empty): Int {
        var `size` = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Empty) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Empty) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Empty {
        // Every tag read goes straight into unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return Empty(
        unknownFields = unknownFields
      )
      }

      public override fun redact(`value`: Empty): Empty = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcel support comes through the same adapter encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Empty> = AndroidMessage.newCreator(ADAPTER)
  }
}
