/*
 * Holds five text values, private_key, local_address_ipv4, local_address_ipv6, peer_public_key and
 * client_id, and moves them between the protobuf wire format, Android parcels and a text form. All
 * byte work goes through the companion's ADAPTER, where encodedSize, the forward and reverse
 * encoders and decode each handle tags 1 to 5 with the same rules. Every field defaults to an
 * empty string, which is never written; a tag missing from the input decodes to an empty string,
 * so empty and absent cannot be told apart. Unread tags survive in unknownFields and are written
 * back after the known ones.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Each field also carries a dashed jsonName, which JSON adapters that read WireField annotations
 * use in place of the property name.
 */
public class WarpWireguardConfig(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "private-key",
    schemaIndex = 0,
  )
  public val private_key: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "local-address-ipv4",
    schemaIndex = 1,
  )
  public val local_address_ipv4: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "local-address-ipv6",
    schemaIndex = 2,
  )
  public val local_address_ipv6: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "peer-public-key",
    schemaIndex = 3,
  )
  public val peer_public_key: String = "",
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "client-id",
    schemaIndex = 4,
  )
  public val client_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WarpWireguardConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError; build changed values with copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WarpWireguardConfig) return false
    // Unknown bytes are part of equality, so a config decoded from input with an extra tag differs
    // from one built with the same five strings.
    if (unknownFields != other.unknownFields) return false
    if (private_key != other.private_key) return false
    if (local_address_ipv4 != other.local_address_ipv4) return false
    if (local_address_ipv6 != other.local_address_ipv6) return false
    if (peer_public_key != other.peer_public_key) return false
    if (client_id != other.client_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning unset; each step is result * 37 plus
    // the next field's hash in declaration order, so reordering these lines changes every hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + private_key.hashCode()
      result = result * 37 + local_address_ipv4.hashCode()
      result = result * 37 + local_address_ipv6.hashCode()
      result = result * 37 + peer_public_key.hashCode()
      result = result * 37 + client_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed, empty ones included, with sanitize applied to each string.
    result += """private_key=${sanitize(private_key)}"""
    result += """local_address_ipv4=${sanitize(local_address_ipv4)}"""
    result += """local_address_ipv6=${sanitize(local_address_ipv6)}"""
    result += """peer_public_key=${sanitize(peer_public_key)}"""
    result += """client_id=${sanitize(client_id)}"""
    return result.joinToString(prefix = "WarpWireguardConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(
    private_key: String = this.private_key,
    local_address_ipv4: String = this.local_address_ipv4,
    local_address_ipv6: String = this.local_address_ipv6,
    peer_public_key: String = this.peer_public_key,
    client_id: String = this.client_id,
    unknownFields: ByteString = this.unknownFields,
  ): WarpWireguardConfig = WarpWireguardConfig(private_key, local_address_ipv4, local_address_ipv6,
      peer_public_key, client_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<WarpWireguardConfig> = object :
        ProtoAdapter<WarpWireguardConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      WarpWireguardConfig::class, 
      "type.googleapis.com/hcore.WarpWireguardConfig", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(`value`: WarpWireguardConfig): Int {
        var size = value.unknownFields.size
        // A set field costs a key byte, a length prefix and its UTF-8 bytes: "abc" under tag 1
        // adds 1 + 1 + 3 = 5, while a 200-byte value needs a two-byte prefix and adds 203.
        if (value.private_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.private_key)
        if (value.local_address_ipv4 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.local_address_ipv4)
        if (value.local_address_ipv6 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.local_address_ipv6)
        if (value.peer_public_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.peer_public_key)
        if (value.client_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WarpWireguardConfig) {
        // These != "" checks must match encodedSize exactly, or the length an enclosing writer
        // puts before this message would not match the bytes that follow.
        if (value.private_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.private_key)
        if (value.local_address_ipv4 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.local_address_ipv4)
        if (value.local_address_ipv6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.local_address_ipv6)
        if (value.peer_public_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.peer_public_key)
        if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields last to first.
      public override fun encode(writer: ReverseProtoWriter, `value`: WarpWireguardConfig) {
        // The reverse writer prepends, so these unknown bytes end up after tag 5, matching the
        // forward encoder's output.
        writer.writeBytes(value.unknownFields)
        if (value.client_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_id)
        if (value.peer_public_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.peer_public_key)
        if (value.local_address_ipv6 != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.local_address_ipv6)
        if (value.local_address_ipv4 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.local_address_ipv4)
        if (value.private_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.private_key)
      }

      public override fun decode(reader: ProtoReader): WarpWireguardConfig {
        var private_key: String = ""
        var local_address_ipv4: String = ""
        var local_address_ipv6: String = ""
        var peer_public_key: String = ""
        var client_id: String = ""
        val token = reader.beginMessage()
        while (true) {
          // A repeated tag replaces the earlier string, so the last occurrence wins; any tag
          // outside 1 to 5 is kept by readUnknownField.
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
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
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are cleared; the five strings are copied as they are.
      public override fun redact(`value`: WarpWireguardConfig): WarpWireguardConfig =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    // Parcels are read and written through ADAPTER, so empty strings and unknown bytes follow the
    // same rules there as on the wire.
    @JvmField
    public val CREATOR: Parcelable.Creator<WarpWireguardConfig> = AndroidMessage.newCreator(ADAPTER)
  }
}
