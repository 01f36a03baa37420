/*
 * Carries a single log level as a proto3 message. The companion ADAPTER encodes and decodes it,
 * and CREATOR reuses that adapter for Parcels. TRACE is the default and is never written, so a
 * default request with no unknown fields encodes to zero bytes. On decode, an absent or
 * unrecognised level becomes TRACE. Unknown data rides in unknownFields and counts toward equality
 * and hashing.
 */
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

class LogRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.hcore.LogLevel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val level: LogLevel = LogLevel.TRACE,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LogRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so derive changed instances with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (level != other.level) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not computed. The value is
   * unknownFields.hashCode() * 37 + level.hashCode(), and a result of exactly 0 is recomputed on
   * each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + level.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """level=$level"""
    return result.joinToString(prefix = "LogRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    level: LogLevel = this.level,
    unknownFields: ByteString = this.unknownFields,
  ): LogRequest = LogRequest(level, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LogRequest> = object : ProtoAdapter<LogRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogRequest::class, 
      "type.googleapis.com/hcore.LogRequest", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Only a level other than TRACE adds bytes beyond unknownFields, which matches what encode
      // writes.
      public override fun encodedSize(`value`: LogRequest): Int {
        var size = value.unknownFields.size
        if (value.level != LogLevel.TRACE) size += LogLevel.ADAPTER.encodedSizeWithTag(1, value.level)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LogRequest): Unit {
        if (value.level != LogLevel.TRACE) LogLevel.ADAPTER.encodeWithTag(writer, 1, value.level)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields is written first and lands after
      // tag 1 in the final bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: LogRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.level != LogLevel.TRACE) LogLevel.ADAPTER.encodeWithTag(writer, 1, value.level)
      }

      public override fun decode(reader: ProtoReader): LogRequest {
        var level: LogLevel = LogLevel.TRACE
        val unknownFields = reader.forEachTag { tag ->when (tag) {
          // An unrecognised level number leaves level at TRACE. It is saved as an unknown varint
          // field, so it survives re-encoding.
          1 -> try {
            level = LogLevel.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          else -> reader.readUnknownField(tag)
        } }
        return LogRequest(
          level = level,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, and level is kept unchanged.
      public override fun redact(`value`: LogRequest): LogRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<LogRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
