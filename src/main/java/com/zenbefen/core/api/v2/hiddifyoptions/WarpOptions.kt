/*
 * Holds one immutable set of string, boolean, port and nested-message options as a protobuf
 * message that can be written to and read from the proto3 wire format, and passed between Android
 * components as a Parcelable. Data moves through the companion ADAPTER: encodedSize and both
 * encode methods write each field only when it differs from its default, decode rebuilds an
 * instance from tagged fields, and redact strips unknown bytes and redacts the nested messages.
 * The IntRange, WarpWireguardConfig and WarpAccount fields are nested messages that their own
 * adapters handle. Instances are never mutated: copy builds a changed instance, and the hash is
 * cached once it has been computed.
 */
package com.zenbefen.core.api.v2.hiddifyoptions

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is optional with a proto3 default ("", false, 0 or null), and a field at its default
 * is treated as absent and is not written. unknownFields keeps the bytes of tags this class does
 * not declare, so re-encoding passes them through unchanged.
 */
public class WarpOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableWarp",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val enable_warp: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val mode: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.WarpWireguardConfig#ADAPTER",
    jsonName = "wireguardConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val wireguard_config: WarpWireguardConfig? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fakePackets",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val fake_packets: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.IntRange#ADAPTER",
    jsonName = "fakePacketSize",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  public val fake_packet_size: IntRange? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.IntRange#ADAPTER",
    jsonName = "fakePacketDelay",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  public val fake_packet_delay: IntRange? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fakePacketMode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  @JvmField
  public val fake_packet_mode: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cleanIp",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  @JvmField
  public val clean_ip: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "cleanPort",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  @JvmField
  public val clean_port: Int = 0,
  @field:WireField(
    tag = 12,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.WarpAccount#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  @JvmField
  public val account: WarpAccount? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WarpOptions, Nothing>(ADAPTER, unknownFields) {
  // Calling newBuilder always throws AssertionError, so new values must be built with the
  // constructor or with copy.
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when every declared field and the retained unknown bytes match. A
  // decoded message that carries extra unknown tags is therefore unequal to one built directly
  // with the same field values.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WarpOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (enable_warp != other.enable_warp) return false
    if (mode != other.mode) return false
    if (wireguard_config != other.wireguard_config) return false
    if (fake_packets != other.fake_packets) return false
    if (fake_packet_size != other.fake_packet_size) return false
    if (fake_packet_delay != other.fake_packet_delay) return false
    if (fake_packet_mode != other.fake_packet_mode) return false
    if (clean_ip != other.clean_ip) return false
    if (clean_port != other.clean_port) return false
    if (account != other.account) return false
    return true
  }

  // The hash starts from unknownFields and folds in each field in declaration order with
  // multiplier 37, using 0 for a null nested message, and is stored in the inherited hashCode
  // field. Because 0 means "not yet computed", a message whose hash happens to be 0 is recomputed
  // on every call. Caching is only valid because all fields are immutable vals.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + enable_warp.hashCode()
      result = result * 37 + mode.hashCode()
      result = result * 37 + (wireguard_config?.hashCode() ?: 0)
      result = result * 37 + fake_packets.hashCode()
      result = result * 37 + (fake_packet_size?.hashCode() ?: 0)
      result = result * 37 + (fake_packet_delay?.hashCode() ?: 0)
      result = result * 37 + fake_packet_mode.hashCode()
      result = result * 37 + clean_ip.hashCode()
      result = result * 37 + clean_port.hashCode()
      result = result * 37 + (account?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings pass through sanitize before printing. Nested messages appear only when non-null,
  // while the strings, the flag and the port are always listed, even at their defaults.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """enable_warp=$enable_warp"""
    result += """mode=${sanitize(mode)}"""
    if (wireguard_config != null) result += """wireguard_config=$wireguard_config"""
    result += """fake_packets=${sanitize(fake_packets)}"""
    if (fake_packet_size != null) result += """fake_packet_size=$fake_packet_size"""
    if (fake_packet_delay != null) result += """fake_packet_delay=$fake_packet_delay"""
    result += """fake_packet_mode=${sanitize(fake_packet_mode)}"""
    result += """clean_ip=${sanitize(clean_ip)}"""
    result += """clean_port=$clean_port"""
    if (account != null) result += """account=$account"""
    return result.joinToString(prefix = "WarpOptions{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, unknownFields included, so copy(clean_port =
  // 443) keeps every other field and the unknown bytes unchanged.
  public fun copy(
    id: String = this.id,
    enable_warp: Boolean = this.enable_warp,
    mode: String = this.mode,
    wireguard_config: WarpWireguardConfig? = this.wireguard_config,
    fake_packets: String = this.fake_packets,
    fake_packet_size: IntRange? = this.fake_packet_size,
    fake_packet_delay: IntRange? = this.fake_packet_delay,
    fake_packet_mode: String = this.fake_packet_mode,
    clean_ip: String = this.clean_ip,
    clean_port: Int = this.clean_port,
    account: WarpAccount? = this.account,
    unknownFields: ByteString = this.unknownFields,
  ): WarpOptions = WarpOptions(id, enable_warp, mode, wireguard_config, fake_packets,
      fake_packet_size, fake_packet_delay, fake_packet_mode, clean_ip, clean_port, account,
      unknownFields)

  public companion object {
    // ADAPTER is the one codec used by encodedSize, both encoders, decode, redact and the
    // Parcelable CREATOR. Nested fields delegate to the ADAPTER objects of their own types.
    @JvmField
    public val ADAPTER: ProtoAdapter<WarpOptions> = object : ProtoAdapter<WarpOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      WarpOptions::class, 
      "type.googleapis.com/hiddifyoptions.WarpOptions", 
      PROTO_3, 
      null, 
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // Sums the unknown bytes plus every field that would be written. The skip conditions here
      // must stay identical to those in both encode methods, or the length prefix of an enclosing
      // message would not match the bytes actually written.
      public override fun encodedSize(`value`: WarpOptions): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.enable_warp != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.enable_warp)
        if (value.mode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mode)
        if (value.wireguard_config != null) size +=
            WarpWireguardConfig.ADAPTER.encodedSizeWithTag(5, value.wireguard_config)
        if (value.fake_packets != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.fake_packets)
        if (value.fake_packet_size != null) size += IntRange.ADAPTER.encodedSizeWithTag(7,
            value.fake_packet_size)
        if (value.fake_packet_delay != null) size += IntRange.ADAPTER.encodedSizeWithTag(8,
            value.fake_packet_delay)
        if (value.fake_packet_mode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.fake_packet_mode)
        if (value.clean_ip != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.clean_ip)
        // clean_port is held as an Int but encoded as an unsigned varint. A port of 443 costs one
        // tag byte plus two varint bytes, 3 in total, while 0 costs nothing because it is skipped.
        if (value.clean_port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(11,
            value.clean_port)
        if (value.account != null) size += WarpAccount.ADAPTER.encodedSizeWithTag(12, value.account)
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknown bytes last. Any
      // field equal to its default writes nothing, so a default instance encodes to just its
      // unknown bytes, or to zero bytes if there are none.
      public override fun encode(writer: ProtoWriter, `value`: WarpOptions) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.enable_warp != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_warp)
        if (value.mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mode)
        if (value.wireguard_config != null) WarpWireguardConfig.ADAPTER.encodeWithTag(writer, 5,
            value.wireguard_config)
        if (value.fake_packets != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.fake_packets)
        if (value.fake_packet_size != null) IntRange.ADAPTER.encodeWithTag(writer, 7,
            value.fake_packet_size)
        if (value.fake_packet_delay != null) IntRange.ADAPTER.encodeWithTag(writer, 8,
            value.fake_packet_delay)
        if (value.fake_packet_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.fake_packet_mode)
        if (value.clean_ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.clean_ip)
        if (value.clean_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.clean_port)
        if (value.account != null) WarpAccount.ADAPTER.encodeWithTag(writer, 12, value.account)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start, so this method emits
      // unknown bytes first and then fields in descending tag order. The resulting byte sequence
      // matches the forward encoder's.
      public override fun encode(writer: ReverseProtoWriter, `value`: WarpOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.account != null) WarpAccount.ADAPTER.encodeWithTag(writer, 12, value.account)
        if (value.clean_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.clean_port)
        if (value.clean_ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.clean_ip)
        if (value.fake_packet_mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.fake_packet_mode)
        if (value.fake_packet_delay != null) IntRange.ADAPTER.encodeWithTag(writer, 8,
            value.fake_packet_delay)
        if (value.fake_packet_size != null) IntRange.ADAPTER.encodeWithTag(writer, 7,
            value.fake_packet_size)
        if (value.fake_packets != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.fake_packets)
        if (value.wireguard_config != null) WarpWireguardConfig.ADAPTER.encodeWithTag(writer, 5,
            value.wireguard_config)
        if (value.mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mode)
        if (value.enable_warp != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_warp)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // The locals start at the same defaults as the constructor, so any tag absent from the input
      // leaves that field at its default.
      public override fun decode(reader: ProtoReader): WarpOptions {
        var id: String = ""
        var enable_warp: Boolean = false
        var mode: String = ""
        var wireguard_config: WarpWireguardConfig? = null
        var fake_packets: String = ""
        var fake_packet_size: IntRange? = null
        var fake_packet_delay: IntRange? = null
        var fake_packet_mode: String = ""
        var clean_ip: String = ""
        var clean_port: Int = 0
        var account: WarpAccount? = null
        // forEachTag loops over each tag in the input and returns the bytes collected by
        // readUnknownField for any tag not listed here. When a known tag appears more than once,
        // each decode reassigns the local, so the last occurrence is kept, nested message fields
        // included.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> enable_warp = ProtoAdapter.BOOL.decode(reader)
            3 -> mode = ProtoAdapter.STRING.decode(reader)
            5 -> wireguard_config = WarpWireguardConfig.ADAPTER.decode(reader)
            6 -> fake_packets = ProtoAdapter.STRING.decode(reader)
            7 -> fake_packet_size = IntRange.ADAPTER.decode(reader)
            8 -> fake_packet_delay = IntRange.ADAPTER.decode(reader)
            9 -> fake_packet_mode = ProtoAdapter.STRING.decode(reader)
            10 -> clean_ip = ProtoAdapter.STRING.decode(reader)
            // UINT32 decodes into a signed Int and keeps the bit pattern as it is, so a value
            // above Int.MAX_VALUE is stored as a negative number.
            11 -> clean_port = ProtoAdapter.UINT32.decode(reader)
            12 -> account = WarpAccount.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments hand the decoded values and the collected unknown bytes to the
        // constructor. Nothing is validated here, so empty strings and a zero port come through
        // unchanged.
        return WarpOptions(
          id = id,
          enable_warp = enable_warp,
          mode = mode,
          wireguard_config = wireguard_config,
          fake_packets = fake_packets,
          fake_packet_size = fake_packet_size,
          fake_packet_delay = fake_packet_delay,
          fake_packet_mode = fake_packet_mode,
          clean_ip = clean_ip,
          clean_port = clean_port,
          account = account,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and each non-null nested message passed
      // through its own adapter's redact. Null nested fields stay null, and the scalar fields are
      // copied as they are because none of them is redacted here.
      public override fun redact(`value`: WarpOptions): WarpOptions = value.copy(
        wireguard_config = value.wireguard_config?.let(WarpWireguardConfig.ADAPTER::redact),
        fake_packet_size = value.fake_packet_size?.let(IntRange.ADAPTER::redact),
        fake_packet_delay = value.fake_packet_delay?.let(IntRange.ADAPTER::redact),
        account = value.account?.let(WarpAccount.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // CREATOR rebuilds instances from a Parcel by running the bytes through ADAPTER, so parcelling
    // follows the same encode and decode rules as the wire format.
    @JvmField
    public val CREATOR: Parcelable.Creator<WarpOptions> = AndroidMessage.newCreator(ADAPTER)

    // Fixed serial version used for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
