/*
 * Holds five string values (private_key, local_address_ipv4, local_address_ipv6, peer_public_key,
 * client_id) as an immutable proto3 message and converts it to and from protobuf bytes through the
 * companion ADAPTER. Size calculation, both encoders and the decoder treat an empty string as an
 * absent field. An empty value is never written, and a missing tag decodes to "". Tags the decoder
 * does not recognise are kept in unknownFields and written back on every encode. CREATOR reuses
 * the same adapter to move the message through an Android Parcel.
 */
package com.zenbefen.core.api.v2.hiddifyoptions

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

/**
 * Every field defaults to "", so WarpWireguardConfig() is a valid empty message. unknownFields
 * carries the raw bytes of tags this class does not define.
 */
class WarpWireguardConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "privateKey",
    schemaIndex = 0,
  )
  public val private_key: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localAddressIpv4",
    schemaIndex = 1,
  )
  public val local_address_ipv4: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localAddressIpv6",
    schemaIndex = 2,
  )
  public val local_address_ipv6: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "peerPublicKey",
    schemaIndex = 3,
  )
  public val peer_public_key: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientId",
    schemaIndex = 4,
  )
  public val client_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WarpWireguardConfig, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and throws AssertionError if it is reached; change values
   * with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance with only the named arguments replaced. unknownFields is carried over
   * unless it is passed, so encoding the copy still writes those extra tags.
   */
  public fun copy(
    private_key: String = this.private_key,
    local_address_ipv4: String = this.local_address_ipv4,
    local_address_ipv6: String = this.local_address_ipv6,
    peer_public_key: String = this.peer_public_key,
    client_id: String = this.client_id,
    unknownFields: ByteString = this.unknownFields,
  ): WarpWireguardConfig = WarpWireguardConfig(private_key, local_address_ipv4, local_address_ipv6,
      peer_public_key, client_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WarpWireguardConfig) return false
    // unknownFields is part of equality, so two messages with the same five strings but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (private_key != other.private_key) return false
    if (local_address_ipv4 != other.local_address_ipv4) return false
    if (local_address_ipv6 != other.local_address_ipv6) return false
    if (peer_public_key != other.peer_public_key) return false
    if (client_id != other.client_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cached field inherited from the message base class, where 0 means not
    // yet computed. A message whose hash really works out to 0 is therefore recomputed on every
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, so field
      // order matters. Swapping the IPv4 and IPv6 values generally gives a different result.
      result = result * 37 + private_key.hashCode()
      result = result * 37 + local_address_ipv4.hashCode()
      result = result * 37 + local_address_ipv6.hashCode()
      result = result * 37 + peer_public_key.hashCode()
      result = result * 37 + client_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """private_key=${sanitize(private_key)}"""
    result += """local_address_ipv4=${sanitize(local_address_ipv4)}"""
    result += """local_address_ipv6=${sanitize(local_address_ipv6)}"""
    result += """peer_public_key=${sanitize(peer_public_key)}"""
    result += """client_id=${sanitize(client_id)}"""
    return result.joinToString(prefix = "WarpWireguardConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * ADAPTER is the single codec used by encode, decode, redact and CREATOR. The type URL names
     * this message when it is packed into an Any, and PROTO_3 means default values are left out of
     * the output.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WarpWireguardConfig> = object :
        ProtoAdapter<WarpWireguardConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      WarpWireguardConfig::class, 
      "type.googleapis.com/hiddifyoptions.WarpWireguardConfig", 
      Syntax.PROTO_3, 
      null, 
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // The result must match exactly the bytes that encode writes, using the same empty-string
      // checks. For example, a private_key of "abc" alone adds 5 bytes: one tag byte, one length
      // byte and three characters.
      public override fun encodedSize(value: WarpWireguardConfig): Int {
        var size = value.unknownFields.size
        if (value.private_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.private_key)
        if (value.local_address_ipv4 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.local_address_ipv4)
        if (value.local_address_ipv6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.local_address_ipv6)
        if (value.peer_public_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.peer_public_key)
        if (value.client_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_id)
        return size
      }

      // Writes the set fields in ascending tag order, then appends the preserved unknown bytes
      // unchanged.
      public override fun encode(writer: ProtoWriter, value: WarpWireguardConfig) {
        if (value.private_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.private_key)
        if (value.local_address_ipv4 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.local_address_ipv4)
        if (value.local_address_ipv6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.local_address_ipv6)
        if (value.peer_public_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.peer_public_key)
        if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards. Unknown
      // bytes go first, then tags 5 down to 1, which yields the same byte order as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, value: WarpWireguardConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_id)
        if (value.peer_public_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.peer_public_key)
        if (value.local_address_ipv6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.local_address_ipv6)
        if (value.local_address_ipv4 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.local_address_ipv4)
        if (value.private_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.private_key)
      }

      // Every field starts at its proto3 default, so any tag absent from the input stays "".
      public override fun decode(reader: ProtoReader): WarpWireguardConfig {
        var private_key: String = ""
        var local_address_ipv4: String = ""
        var local_address_ipv6: String = ""
        var peer_public_key: String = ""
        var client_id: String = ""
        // forEachTag visits each tag in the input. If a tag repeats, the later value overwrites
        // the earlier one. Bytes routed to readUnknownField are collected and returned here as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> private_key = ProtoAdapter.STRING.decode(reader)
            2 -> local_address_ipv4 = ProtoAdapter.STRING.decode(reader)
            3 -> local_address_ipv6 = ProtoAdapter.STRING.decode(reader)
            4 -> peer_public_key = ProtoAdapter.STRING.decode(reader)
            5 -> client_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WarpWireguardConfig(
          private_key = private_key,
          local_address_ipv4 = local_address_ipv4,
          local_address_ipv6 = local_address_ipv6,
          peer_public_key = peer_public_key,
          client_id = client_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; all five string values are copied unchanged.
      public override fun redact(value: WarpWireguardConfig): WarpWireguardConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version id used if the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * The Parcel creator is built from ADAPTER, so a parcelled message travels as its encoded
     * protobuf bytes and is rebuilt by decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<WarpWireguardConfig> = AndroidMessage.newCreator(ADAPTER)
  }
}
