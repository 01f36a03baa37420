/*
 * Holds one snapshot of eleven values (memory, goroutines, inbound and outbound connection counts,
 * a traffic flag, uplink and downlink values and totals, and the current outbound and profile
 * strings) as an immutable proto3 message that can also travel through an Android Parcel. The
 * companion ADAPTER does all wire-format work: encodedSize and both encode methods skip any field
 * still at its default (0, false or empty string), and decode starts every field at that default
 * and overwrites only the tags it reads. Tags it does not recognise are kept as unknownFields, so
 * they survive a decode and re-encode. To change a value, call copy. CREATOR reads parcels through
 * the same ADAPTER.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter is bound to a proto tag by its WireField annotation. OMIT_IDENTITY
 * means a default value is never written, so on the wire a field set to 0, false or "" looks the
 * same as one never set. unknownFields holds the raw bytes of tags this class does not declare.
 */
class SystemInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val memory: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val goroutines: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "connectionsIn",
    schemaIndex = 2,
  )
  val connections_in: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "connectionsOut",
    schemaIndex = 3,
  )
  val connections_out: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trafficAvailable",
    schemaIndex = 4,
  )
  val traffic_available: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val uplink: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val downlink: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "uplinkTotal",
    schemaIndex = 7,
  )
  val uplink_total: Long = 0L,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "downlinkTotal",
    schemaIndex = 8,
  )
  val downlink_total: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentOutbound",
    schemaIndex = 9,
  )
  val current_outbound: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentProfile",
    schemaIndex = 10,
  )
  val current_profile: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SystemInfo, Nothing>(ADAPTER, unknownFields) {
  // HIDDEN makes newBuilder uncallable from Kotlin source while it still overrides the base-class
  // member, so only Java callers can reach it.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, so callers that need a modified instance must use copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the receiver's current value, so copy(uplink = 5L) returns a new
  // instance that differs only in uplink and still carries the same unknownFields.
  fun copy(
    memory: Long = this.memory,
    goroutines: Int = this.goroutines,
    connections_in: Int = this.connections_in,
    connections_out: Int = this.connections_out,
    traffic_available: Boolean = this.traffic_available,
    uplink: Long = this.uplink,
    downlink: Long = this.downlink,
    uplink_total: Long = this.uplink_total,
    downlink_total: Long = this.downlink_total,
    current_outbound: String = this.current_outbound,
    current_profile: String = this.current_profile,
    unknownFields: ByteString = this.unknownFields,
  ): SystemInfo = SystemInfo(memory, goroutines, connections_in, connections_out, traffic_available,
      uplink, downlink, uplink_total, downlink_total, current_outbound, current_profile,
      unknownFields)

  // unknownFields is part of equality, so two messages with identical declared fields but
  // different preserved unknown bytes are not equal. Strings compare by content through !=.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SystemInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (memory != other.memory) return false
    if (goroutines != other.goroutines) return false
    if (connections_in != other.connections_in) return false
    if (connections_out != other.connections_out) return false
    if (traffic_available != other.traffic_available) return false
    if (uplink != other.uplink) return false
    if (downlink != other.downlink) return false
    if (uplink_total != other.uplink_total) return false
    if (downlink_total != other.downlink_total) return false
    if (current_outbound != other.current_outbound) return false
    if (current_profile != other.current_profile) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. If the
  // mix itself comes out as 0, it is simply recomputed on every call, which is still correct. Each
  // step multiplies by 37 and adds the next field's hash, covering the same fields as equals so
  // that equal messages hash alike.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + memory.hashCode()
      result = result * 37 + goroutines.hashCode()
      result = result * 37 + connections_in.hashCode()
      result = result * 37 + connections_out.hashCode()
      result = result * 37 + traffic_available.hashCode()
      result = result * 37 + uplink.hashCode()
      result = result * 37 + downlink.hashCode()
      result = result * 37 + uplink_total.hashCode()
      result = result * 37 + downlink_total.hashCode()
      result = result * 37 + current_outbound.hashCode()
      result = result * 37 + current_profile.hashCode()
      hashCode = result
    }
    return result
  }

  // Produces text like SystemInfo{memory=0, goroutines=3, ...}. Numbers and the boolean are
  // printed as they are. The two strings pass through sanitize first. unknownFields never appears.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """memory=$memory"""
    result += """goroutines=$goroutines"""
    result += """connections_in=$connections_in"""
    result += """connections_out=$connections_out"""
    result += """traffic_available=$traffic_available"""
    result += """uplink=$uplink"""
    result += """downlink=$downlink"""
    result += """uplink_total=$uplink_total"""
    result += """downlink_total=$downlink_total"""
    result += """current_outbound=${sanitize(current_outbound)}"""
    result += """current_profile=${sanitize(current_profile)}"""
    return result.joinToString(prefix = "SystemInfo{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested inside another one. The
     * type URL is the name used when it is packed into an Any, and the last argument records the
     * .proto path that declares it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SystemInfo> = object : ProtoAdapter<SystemInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SystemInfo::class, 
      "type.googleapis.com/hcore.SystemInfo", 
      Syntax.PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Starts from the byte length of unknownFields and adds tag plus value size only for
      // non-default fields, mirroring exactly what encode writes. For example, with only
      // goroutines = 5 and no unknown bytes, the size is 2: one tag byte (field 2, varint) and one
      // value byte. A negative INT32 value costs ten bytes because it is sign-extended to a 64-bit
      // varint.
      override fun encodedSize(value: SystemInfo): Int {
        var size = value.unknownFields.size
        if (value.memory != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.memory)
        if (value.goroutines != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.goroutines)
        if (value.connections_in != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(3, value.connections_in)
        if (value.connections_out != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(4, value.connections_out)
        if (value.traffic_available != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.traffic_available)
        if (value.uplink != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.uplink)
        if (value.downlink != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.downlink)
        if (value.uplink_total != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(8, value.uplink_total)
        if (value.downlink_total != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(9, value.downlink_total)
        if (value.current_outbound != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.current_outbound)
        if (value.current_profile != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(11, value.current_profile)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last. The default checks
      // must stay identical to those in encodedSize, because a length prefix computed from that
      // size must match the bytes written here.
      override fun encode(writer: ProtoWriter, value: SystemInfo) {
        if (value.memory != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.memory)
        if (value.goroutines != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.goroutines)
        if (value.connections_in != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.connections_in)
        if (value.connections_out != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.connections_out)
        if (value.traffic_available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.traffic_available)
        if (value.uplink != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.uplink)
        if (value.downlink != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.downlink)
        if (value.uplink_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.uplink_total)
        if (value.downlink_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.downlink_total)
        if (value.current_outbound != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.current_outbound)
        if (value.current_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.current_profile)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. Writing unknownFields
      // first, then tags 11 down to 1, therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SystemInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.current_profile != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.current_profile)
        if (value.current_outbound != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.current_outbound)
        if (value.downlink_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.downlink_total)
        if (value.uplink_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.uplink_total)
        if (value.downlink != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.downlink)
        if (value.uplink != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.uplink)
        if (value.traffic_available != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.traffic_available)
        if (value.connections_out != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.connections_out)
        if (value.connections_in != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.connections_in)
        if (value.goroutines != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.goroutines)
        if (value.memory != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.memory)
      }

      // Locals start at proto3 defaults, so any tag absent from the input leaves 0, false or "".
      // forEachTag reads tags until the message ends. If a tag appears more than once, the last
      // value wins, since each branch just overwrites. readUnknownField keeps unmatched tags, and
      // forEachTag returns those collected bytes.
      override fun decode(reader: ProtoReader): SystemInfo {
        var memory: Long = 0L
        var goroutines: Int = 0
        var connections_in: Int = 0
        var connections_out: Int = 0
        var traffic_available: Boolean = false
        var uplink: Long = 0L
        var downlink: Long = 0L
        var uplink_total: Long = 0L
        var downlink_total: Long = 0L
        var current_outbound: String = ""
        var current_profile: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> memory = ProtoAdapter.INT64.decode(reader)
            2 -> goroutines = ProtoAdapter.INT32.decode(reader)
            3 -> connections_in = ProtoAdapter.INT32.decode(reader)
            4 -> connections_out = ProtoAdapter.INT32.decode(reader)
            5 -> traffic_available = ProtoAdapter.BOOL.decode(reader)
            6 -> uplink = ProtoAdapter.INT64.decode(reader)
            7 -> downlink = ProtoAdapter.INT64.decode(reader)
            8 -> uplink_total = ProtoAdapter.INT64.decode(reader)
            9 -> downlink_total = ProtoAdapter.INT64.decode(reader)
            10 -> current_outbound = ProtoAdapter.STRING.decode(reader)
            11 -> current_profile = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded local to its property, so this call does not depend on
        // the constructor's parameter order.
        return SystemInfo(
          memory = memory,
          goroutines = goroutines,
          connections_in = connections_in,
          connections_out = connections_out,
          traffic_available = traffic_available,
          uplink = uplink,
          downlink = downlink,
          uplink_total = uplink_total,
          downlink_total = downlink_total,
          current_outbound = current_outbound,
          current_profile = current_profile,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. Every declared field, the strings included, is kept,
      // because none of them is annotated as redacted.
      override fun redact(value: SystemInfo): SystemInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Lets Android rebuild a SystemInfo from a Parcel. newCreator decodes through ADAPTER, so
     * parcel contents follow the same proto rules, including defaults that were never written.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SystemInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
