/*
 * Holds four routing switches as an immutable protobuf message that can also cross Android Parcel
 * boundaries: destination resolution, an IPv6 mode taken from DomainStrategy, LAN bypass, and
 * accepting connections from the LAN. The companion ADAPTER is the one codec behind encodedSize,
 * both encode overloads, decode and CREATOR. It skips every field that holds its default, so an
 * all-default instance encodes to just its unknown bytes. Decoding keeps unrecognised tags in
 * unknownFields and both encoders write them back, so they survive a round trip.
 */
package com.zenbefen.core.api.v2.hiddifyoptions

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every property defaults to its proto3 zero value (false, or DomainStrategy.as_is), and
 * OMIT_IDENTITY on each annotation means such values are never put on the wire.
 */
class RouteOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "resolveDestination",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val resolve_destination: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.DomainStrategy#ADAPTER",
    jsonName = "ipv6Mode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val ipv6_mode: DomainStrategy = DomainStrategy.as_is,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "bypassLan",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val bypass_lan: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowConnectionFromLan",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val allow_connection_from_lan: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RouteOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so there is no builder; make modified instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with the named arguments replaced and all others, unknownFields
   * included, carried over; for example, copy(bypass_lan = true) changes only that flag.
   */
  fun copy(
    resolve_destination: Boolean = this.resolve_destination,
    ipv6_mode: DomainStrategy = this.ipv6_mode,
    bypass_lan: Boolean = this.bypass_lan,
    allow_connection_from_lan: Boolean = this.allow_connection_from_lan,
    unknownFields: ByteString = this.unknownFields,
  ): RouteOptions = RouteOptions(resolve_destination, ipv6_mode, bypass_lan,
      allow_connection_from_lan, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouteOptions) return false
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (resolve_destination != other.resolve_destination) return false
    if (ipv6_mode != other.ipv6_mode) return false
    if (bypass_lan != other.bypass_lan) return false
    if (allow_connection_from_lan != other.allow_connection_from_lan) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed on every call, which gives the same answer
    // because the fields are immutable.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + resolve_destination.hashCode()
      result = result * 37 + ipv6_mode.hashCode()
      result = result * 37 + bypass_lan.hashCode()
      result = result * 37 + allow_connection_from_lan.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Booleans and the enum name are printed as they are, for example
   * RouteOptions{resolve_destination=false, ipv6_mode=as_is, bypass_lan=true,
   * allow_connection_from_lan=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """resolve_destination=$resolve_destination"""
    result += """ipv6_mode=$ipv6_mode"""
    result += """bypass_lan=$bypass_lan"""
    result += """allow_connection_from_lan=$allow_connection_from_lan"""
    return result.joinToString(prefix = "RouteOptions{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RouteOptions> = object : ProtoAdapter<RouteOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouteOptions::class, 
      "type.googleapis.com/hiddifyoptions.RouteOptions", 
      PROTO_3, 
      null, 
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // Must agree with what encode writes. Each set flag adds one key byte and one value byte, so
      // with bypass_lan = true alone and no unknown fields the size is 2.
      override fun encodedSize(value: RouteOptions): Int {
        var size = value.unknownFields.size
        if (value.resolve_destination != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.resolve_destination)
        if (value.ipv6_mode != DomainStrategy.as_is) size +=
            DomainStrategy.ADAPTER.encodedSizeWithTag(2, value.ipv6_mode)
        if (value.bypass_lan != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.bypass_lan)
        if (value.allow_connection_from_lan != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.allow_connection_from_lan)
        return size
      }

      // Writes the known fields in ascending tag order, then appends the preserved unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: RouteOptions) {
        if (value.resolve_destination != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.resolve_destination)
        if (value.ipv6_mode != DomainStrategy.as_is) DomainStrategy.ADAPTER.encodeWithTag(writer, 2,
            value.ipv6_mode)
        if (value.bypass_lan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.bypass_lan)
        if (value.allow_connection_from_lan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.allow_connection_from_lan)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so this writes unknown bytes
      // first and tags in descending order, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RouteOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.allow_connection_from_lan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.allow_connection_from_lan)
        if (value.bypass_lan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.bypass_lan)
        if (value.ipv6_mode != DomainStrategy.as_is) DomainStrategy.ADAPTER.encodeWithTag(writer, 2,
            value.ipv6_mode)
        if (value.resolve_destination != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.resolve_destination)
      }

      // Every local starts at its default, so a tag missing from the input leaves that default; if
      // a tag occurs more than once, the last occurrence wins.
      override fun decode(reader: ProtoReader): RouteOptions {
        var resolve_destination: Boolean = false
        var ipv6_mode: DomainStrategy = DomainStrategy.as_is
        var bypass_lan: Boolean = false
        var allow_connection_from_lan: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> resolve_destination = ProtoAdapter.BOOL.decode(reader)
            2 -> try {
              ipv6_mode = DomainStrategy.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number that DomainStrategy does not know is not an error. ipv6_mode keeps
              // its previous value, and the raw number is stored as a varint unknown field on tag
              // 2, so re-encoding still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> bypass_lan = ProtoAdapter.BOOL.decode(reader)
            4 -> allow_connection_from_lan = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RouteOptions(
          resolve_destination = resolve_destination,
          ipv6_mode = ipv6_mode,
          bypass_lan = bypass_lan,
          allow_connection_from_lan = allow_connection_from_lan,
          unknownFields = unknownFields
        )
      }

      // Drops only the preserved unknown bytes; all four known fields pass through unchanged.
      override fun redact(value: RouteOptions): RouteOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets instances travel in an Android Parcel, with ADAPTER encoding and decoding the parcelled
     * bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RouteOptions> = AndroidMessage.newCreator(ADAPTER)
  }
}
