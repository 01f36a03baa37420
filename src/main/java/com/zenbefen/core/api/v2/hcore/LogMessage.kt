/*
 * Holds one log entry (level, type, text and an optional timestamp) as an immutable proto3
 * message, and converts it to and from protobuf bytes and Android Parcels. The companion ADAPTER
 * does all the wire work. encodedSize and both encode overloads skip fields left at their
 * defaults, and decode rebuilds an instance tag by tag while keeping unrecognised data in
 * unknownFields. Instances change only through copy, because newBuilder always throws. Equality
 * and hashing include unknownFields, so messages that differ only in preserved unknown bytes are
 * not equal.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.time.Instant

/**
 * Each default is the proto3 identity value. A field at its default is never written, and a
 * missing field decodes back to that default, so TRACE, CORE, an empty message and a null time all
 * travel as absent.
 */
class LogMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.hcore.LogLevel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val level: LogLevel = LogLevel.TRACE,
  @field:WireField(
    tag = 2,
    adapter = "com.zenbefen.core.api.v2.hcore.LogType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val type: LogType = LogType.CORE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val message: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val time: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LogMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (level != other.level) return false
    if (type != other.type) return false
    if (message != other.message) return false
    if (time != other.time) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed, so a message whose hash
   * really is 0 is recomputed on every call. Each field folds in as result * 37 + its hash, and a
   * null time counts as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + level.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out time when it is null, and passes message through sanitize before embedding it.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """level=$level"""
    result += """type=$type"""
    result += """message=${sanitize(message)}"""
    if (time != null) result += """time=$time"""
    return result.joinToString(prefix = "LogMessage{", separator = ", ", postfix = "}")
  }

  public fun copy(
    level: LogLevel = this.level,
    type: LogType = this.type,
    message: String = this.message,
    time: Instant? = this.time,
    unknownFields: ByteString = this.unknownFields,
  ): LogMessage = LogMessage(level, type, message, time, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LogMessage> = object : ProtoAdapter<LogMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogMessage::class, 
      "type.googleapis.com/hcore.LogMessage", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // This must match encode byte for byte. With every field at its default and no unknown
      // fields, the size is 0.
      public override fun encodedSize(`value`: LogMessage): Int {
        var size = value.unknownFields.size
        if (value.level != LogLevel.TRACE) size += LogLevel.ADAPTER.encodedSizeWithTag(1, value.level)
        if (value.type != LogType.CORE) size += LogType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        if (value.time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.time)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LogMessage): Unit {
        if (value.level != LogLevel.TRACE) LogLevel.ADAPTER.encodeWithTag(writer, 1, value.level)
        if (value.type != LogType.CORE) LogType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.time)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so unknownFields goes first
      // and the fields follow in falling tag order. The resulting bytes match the forward encoder:
      // tags 1 to 4, then the unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: LogMessage): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.time)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.type != LogType.CORE) LogType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.level != LogLevel.TRACE) LogLevel.ADAPTER.encodeWithTag(writer, 1, value.level)
      }

      public override fun decode(reader: ProtoReader): LogMessage {
        var level: LogLevel = LogLevel.TRACE
        var type: LogType = LogType.CORE
        var message: String = ""
        var time: Instant? = null
        // Fields are assigned as their tags arrive, so a tag repeated in the input keeps its last
        // value. Any other tag is collected and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->when (tag) {
          // An enum number with no matching LogLevel constant leaves level at TRACE. The number is
          // kept as an unknown varint field so that encoding emits it again.
          1 -> try {
            level = LogLevel.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          // Unknown LogType numbers are handled the same way, and type stays CORE.
          2 -> try {
            type = LogType.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          3 -> message = ProtoAdapter.STRING.decode(reader)
          4 -> time = ProtoAdapter.INSTANT.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return LogMessage(
          level = level,
          type = type,
          message = message,
          time = time,
          unknownFields = unknownFields
        )
      }

      // Keeps level, type and message, runs time through the INSTANT adapter's redact, and drops
      // all unknown fields.
      public override fun redact(`value`: LogMessage): LogMessage = value.copy(
        time = value.time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A Parcel carries the bytes produced by ADAPTER, so Parcel round-trips follow the same
    // default-skipping rules.
    @JvmField
    public val CREATOR: Parcelable.Creator<LogMessage> = AndroidMessage.newCreator(ADAPTER)
  }
}
