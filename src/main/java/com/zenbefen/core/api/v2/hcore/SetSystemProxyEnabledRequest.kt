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
import okio.ByteString

public class SetSystemProxyEnabledRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabled",
    schemaIndex = 0,
  )
  public val `is_enabled`: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetSystemProxyEnabledRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetSystemProxyEnabledRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (`is_enabled` != other.`is_enabled`) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + `is_enabled`.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_enabled=$`is_enabled`"""
    return result.joinToString(prefix = "SetSystemProxyEnabledRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(is_enabled: Boolean = this.`is_enabled`, unknownFields: ByteString =
      this.unknownFields): SetSystemProxyEnabledRequest =
      SetSystemProxyEnabledRequest(is_enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetSystemProxyEnabledRequest> = object :
        ProtoAdapter<SetSystemProxyEnabledRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetSystemProxyEnabledRequest::class, 
      "type.googleapis.com/hcore.SetSystemProxyEnabledRequest", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      override fun encodedSize(`value`: SetSystemProxyEnabledRequest): Int {
        var size = value.unknownFields.size
        if (value.`is_enabled` != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.`is_enabled`)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetSystemProxyEnabledRequest) {
        if (value.`is_enabled` != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.`is_enabled`)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SetSystemProxyEnabledRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.`is_enabled` != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.`is_enabled`)
      }

      override fun decode(reader: ProtoReader): SetSystemProxyEnabledRequest {
        var `is_enabled`: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> `is_enabled` = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetSystemProxyEnabledRequest(
          is_enabled = `is_enabled`,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: SetSystemProxyEnabledRequest): SetSystemProxyEnabledRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetSystemProxyEnabledRequest> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
