package com.zenbefen.core.api.v2.hcore

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * IP details of an outbound. Nothing here reads its fields, so everything the core sends is kept
 * as unknown fields and written back unchanged.
 */
public class IpInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<IpInfo, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): IpInfo = IpInfo(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IpInfo) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "IpInfo{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IpInfo> = object : ProtoAdapter<IpInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      IpInfo::class, 
      "type.googleapis.com/hcore.IpInfo", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(`value`: IpInfo): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: IpInfo) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: IpInfo) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): IpInfo =
          IpInfo(unknownFields = reader.forEachTag(reader::readUnknownField))

      public override fun redact(`value`: IpInfo): IpInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<IpInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
