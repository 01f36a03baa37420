/*
 * Describes one routing rule as seven string fields in an immutable protobuf message that can also
 * cross Android Parcel boundaries: a rule-set URL, domains, IP, port, network, protocol and
 * outbound. The companion ADAPTER sizes, encodes and decodes it, and treats an empty string as
 * unset. Empty fields are never written, and absent ones decode back to empty. Unrecognised tags
 * are kept in unknownFields by decode and written back by both encoders. The strings are stored
 * exactly as given, since nothing here parses or validates them, and changed rules are made with
 * copy.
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
 * Every field defaults to the empty string, so Rule() has nothing set and encodes to zero bytes.
 */
class Rule(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ruleSetUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val rule_set_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val domains: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val ip: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val port: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val network: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val protocol: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val outbound: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Rule, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so there is no builder; build variations with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new Rule in which only the named arguments differ, keeping unknownFields unless it
   * is passed; for example, copy(outbound = value) changes just outbound.
   */
  fun copy(
    rule_set_url: String = this.rule_set_url,
    domains: String = this.domains,
    ip: String = this.ip,
    port: String = this.port,
    network: String = this.network,
    protocol: String = this.protocol,
    outbound: String = this.outbound,
    unknownFields: ByteString = this.unknownFields,
  ): Rule = Rule(rule_set_url, domains, ip, port, network, protocol, outbound, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Rule) return false
    // Equality includes unknownFields, so rules decoded from inputs with different unrecognised
    // tags compare unequal even when all seven strings match.
    if (unknownFields != other.unknownFields) return false
    if (rule_set_url != other.rule_set_url) return false
    if (domains != other.domains) return false
    if (ip != other.ip) return false
    if (port != other.port) return false
    if (network != other.network) return false
    if (protocol != other.protocol) return false
    if (outbound != other.outbound) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field, where 0 means not yet computed; each
   * field is folded in with a multiply by 37, in the same order that equals checks them.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rule_set_url.hashCode()
      result = result * 37 + domains.hashCode()
      result = result * 37 + ip.hashCode()
      result = result * 37 + port.hashCode()
      result = result * 37 + network.hashCode()
      result = result * 37 + protocol.hashCode()
      result = result * 37 + outbound.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string goes through Wire's sanitize before it is placed after its name, and the parts
    // are then joined as Rule{name=value, ...}.
    result += """rule_set_url=${sanitize(rule_set_url)}"""
    result += """domains=${sanitize(domains)}"""
    result += """ip=${sanitize(ip)}"""
    result += """port=${sanitize(port)}"""
    result += """network=${sanitize(network)}"""
    result += """protocol=${sanitize(protocol)}"""
    result += """outbound=${sanitize(outbound)}"""
    return result.joinToString(prefix = "Rule{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * The single codec for Rule; its STRING fields and the message itself, when nested, use
     * length-delimited encoding.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Rule> = object : ProtoAdapter<Rule>(
      FieldEncoding.LENGTH_DELIMITED, 
      Rule::class, 
      "type.googleapis.com/hiddifyoptions.Rule", 
      PROTO_3, 
      null, 
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // Must match what encode writes. A non-empty field costs one key byte, a length varint and
      // its UTF-8 bytes, so a three-character ASCII rule_set_url with nothing else set gives 1 + 1
      // + 3 = 5.
      override fun encodedSize(value: Rule): Int {
        var size = value.unknownFields.size
        if (value.rule_set_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.rule_set_url)
        if (value.domains != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domains)
        if (value.ip != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip)
        if (value.port != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.port)
        if (value.network != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.network)
        if (value.protocol != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.protocol)
        if (value.outbound != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.outbound)
        return size
      }

      // Skips each empty string and writes the rest in ascending tag order.
      override fun encode(writer: ProtoWriter, value: Rule) {
        if (value.rule_set_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rule_set_url)
        if (value.domains != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domains)
        if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
        if (value.port != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.port)
        if (value.network != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.network)
        if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.protocol)
        if (value.outbound != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.outbound)
        // Unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode. Because ReverseProtoWriter fills its output from the end,
      // unknown bytes are written first and tags run from 7 down to 1, which yields the same byte
      // order as encode.
      override fun encode(writer: ReverseProtoWriter, value: Rule) {
        writer.writeBytes(value.unknownFields)
        if (value.outbound != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.outbound)
        if (value.protocol != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.protocol)
        if (value.network != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.network)
        if (value.port != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.port)
        if (value.ip != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip)
        if (value.domains != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domains)
        if (value.rule_set_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rule_set_url)
      }

      // Each local starts at the empty default, so a tag missing from the input decodes as unset.
      override fun decode(reader: ProtoReader): Rule {
        var rule_set_url: String = ""
        var domains: String = ""
        var ip: String = ""
        var port: String = ""
        var network: String = ""
        var protocol: String = ""
        var outbound: String = ""
        // forEachTag walks the tags in input order and returns the bytes of every tag handed to
        // readUnknownField; those bytes become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value here, so the last occurrence wins; the
            // same holds for the other six fields.
            1 -> rule_set_url = ProtoAdapter.STRING.decode(reader)
            2 -> domains = ProtoAdapter.STRING.decode(reader)
            3 -> ip = ProtoAdapter.STRING.decode(reader)
            4 -> port = ProtoAdapter.STRING.decode(reader)
            5 -> network = ProtoAdapter.STRING.decode(reader)
            6 -> protocol = ProtoAdapter.STRING.decode(reader)
            7 -> outbound = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Rule(
          rule_set_url = rule_set_url,
          domains = domains,
          ip = ip,
          port = port,
          network = network,
          protocol = protocol,
          outbound = outbound,
          unknownFields = unknownFields
        )
      }

      // Removes only unknownFields; all seven strings are kept, so a redacted Rule still prints
      // and encodes its URL, addresses and ports.
      override fun redact(value: Rule): Rule = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Built from ADAPTER, so parcelling a Rule writes and reads its protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Rule> = AndroidMessage.newCreator(ADAPTER)
  }
}
