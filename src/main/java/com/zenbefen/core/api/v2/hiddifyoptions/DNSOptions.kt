/*
 * Holds a set of DNS settings as an immutable proto3 message that Wire can encode and Android can
 * pass through a Parcel: two server address strings, each paired with a DomainStrategy, plus three
 * on/off flags. The companion's ADAPTER does all the binary work. encodedSize and both encode
 * methods skip any field equal to its default (empty string, DomainStrategy.as_is or false), and
 * decode starts every field at that same default, so a skipped field reads back unchanged. Tags
 * and enum numbers the decoder does not recognize are collected into unknownFields and written
 * back out on encode, so they survive a round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each tag number and default declared here is repeated by hand in encodedSize, both encode
 * methods, decode and copy. Changing one without the others makes encoded bytes decode into the
 * wrong property or lose values. OMIT_IDENTITY matches the skip-when-default checks in the
 * adapter.
 */
class DNSOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "remoteDnsAddress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val remote_dns_address: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.DomainStrategy#ADAPTER",
    jsonName = "remoteDnsDomainStrategy",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val remote_dns_domain_strategy: DomainStrategy = DomainStrategy.as_is,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "directDnsAddress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val direct_dns_address: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.DomainStrategy#ADAPTER",
    jsonName = "directDnsDomainStrategy",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val direct_dns_domain_strategy: DomainStrategy = DomainStrategy.as_is,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "independentDnsCache",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val independent_dns_cache: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableFakeDns",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val enable_fake_dns: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableDnsRouting",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val enable_dns_routing: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DNSOptions, Nothing>(ADAPTER, unknownFields) {
  // This always throws, so copy is the only way to derive a changed instance.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared as well, so two messages with the same seven settings but different
  // retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DNSOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (remote_dns_address != other.remote_dns_address) return false
    if (remote_dns_domain_strategy != other.remote_dns_domain_strategy) return false
    if (direct_dns_address != other.direct_dns_address) return false
    if (direct_dns_domain_strategy != other.direct_dns_domain_strategy) return false
    if (independent_dns_cache != other.independent_dns_cache) return false
    if (enable_fake_dns != other.enable_fake_dns) return false
    if (enable_dns_routing != other.enable_dns_routing) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
  // that really comes out as 0 is therefore recomputed on every call, with the same value. Each
  // step folds in one value as result * 37 + its hash, starting from unknownFields, so messages
  // that equals treats as equal get equal hashes.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + remote_dns_address.hashCode()
      result = result * 37 + remote_dns_domain_strategy.hashCode()
      result = result * 37 + direct_dns_address.hashCode()
      result = result * 37 + direct_dns_domain_strategy.hashCode()
      result = result * 37 + independent_dns_cache.hashCode()
      result = result * 37 + enable_fake_dns.hashCode()
      result = result * 37 + enable_dns_routing.hashCode()
      hashCode = result
    }
    return result
  }

  // The address strings go through sanitize, while enums and booleans print directly.
  // unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """remote_dns_address=${sanitize(remote_dns_address)}"""
    result += """remote_dns_domain_strategy=$remote_dns_domain_strategy"""
    result += """direct_dns_address=${sanitize(direct_dns_address)}"""
    result += """direct_dns_domain_strategy=$direct_dns_domain_strategy"""
    result += """independent_dns_cache=$independent_dns_cache"""
    result += """enable_fake_dns=$enable_fake_dns"""
    result += """enable_dns_routing=$enable_dns_routing"""
    return result.joinToString(prefix = "DNSOptions{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, including unknownFields, so retained unknown
  // data is carried into the copy unless replaced; redact relies on this by passing only that one
  // argument.
  fun copy(
    remote_dns_address: String = this.remote_dns_address,
    remote_dns_domain_strategy: DomainStrategy = this.remote_dns_domain_strategy,
    direct_dns_address: String = this.direct_dns_address,
    direct_dns_domain_strategy: DomainStrategy = this.direct_dns_domain_strategy,
    independent_dns_cache: Boolean = this.independent_dns_cache,
    enable_fake_dns: Boolean = this.enable_fake_dns,
    enable_dns_routing: Boolean = this.enable_dns_routing,
    unknownFields: ByteString = this.unknownFields,
  ): DNSOptions = DNSOptions(remote_dns_address, remote_dns_domain_strategy, direct_dns_address, direct_dns_domain_strategy, independent_dns_cache, enable_fake_dns, enable_dns_routing, unknownFields)

  companion object {
    // LENGTH_DELIMITED means that when this message is nested in another it is written as a
    // length-prefixed block.
    @JvmField
    val ADAPTER: ProtoAdapter<DNSOptions> = object : ProtoAdapter<DNSOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      DNSOptions::class, 
      "type.googleapis.com/hiddifyoptions.DNSOptions", 
      Syntax.PROTO_3, 
      null,
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // The total is the byte count of unknownFields plus tag-and-value sizes for non-default
      // fields only. For example, with only enable_fake_dns set to true, tag 6 takes a one-byte
      // key and the bool a one-byte varint, giving 2 bytes plus the unknownFields size.
      override fun encodedSize(value: DNSOptions): Int {
        var size = value.unknownFields.size
        if (value.remote_dns_address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.remote_dns_address)
        if (value.remote_dns_domain_strategy != DomainStrategy.as_is) size += DomainStrategy.ADAPTER.encodedSizeWithTag(2, value.remote_dns_domain_strategy)
        if (value.direct_dns_address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.direct_dns_address)
        if (value.direct_dns_domain_strategy != DomainStrategy.as_is) size += DomainStrategy.ADAPTER.encodedSizeWithTag(4, value.direct_dns_domain_strategy)
        if (value.independent_dns_cache != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.independent_dns_cache)
        if (value.enable_fake_dns != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enable_fake_dns)
        if (value.enable_dns_routing != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.enable_dns_routing)
        return size
      }

      // Fields are written in ascending tag order, and unknownFields is appended last, so retained
      // unknown data always follows the known fields.
      override fun encode(writer: ProtoWriter, value: DNSOptions) {
        if (value.remote_dns_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.remote_dns_address)
        if (value.remote_dns_domain_strategy != DomainStrategy.as_is) DomainStrategy.ADAPTER.encodeWithTag(writer, 2, value.remote_dns_domain_strategy)
        if (value.direct_dns_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.direct_dns_address)
        if (value.direct_dns_domain_strategy != DomainStrategy.as_is) DomainStrategy.ADAPTER.encodeWithTag(writer, 4, value.direct_dns_domain_strategy)
        if (value.independent_dns_cache != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.independent_dns_cache)
        if (value.enable_fake_dns != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enable_fake_dns)
        if (value.enable_dns_routing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enable_dns_routing)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so these steps run in the
      // exact reverse of the forward encode. The bytes then come out in the same order: tags 1 to
      // 7, then unknownFields. Any field added to one encode must go into the other in mirrored
      // position.
      override fun encode(writer: ReverseProtoWriter, value: DNSOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.enable_dns_routing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enable_dns_routing)
        if (value.enable_fake_dns != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enable_fake_dns)
        if (value.independent_dns_cache != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.independent_dns_cache)
        if (value.direct_dns_domain_strategy != DomainStrategy.as_is) DomainStrategy.ADAPTER.encodeWithTag(writer, 4, value.direct_dns_domain_strategy)
        if (value.direct_dns_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.direct_dns_address)
        if (value.remote_dns_domain_strategy != DomainStrategy.as_is) DomainStrategy.ADAPTER.encodeWithTag(writer, 2, value.remote_dns_domain_strategy)
        if (value.remote_dns_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.remote_dns_address)
      }

      // Each local starts at the field's default, so an absent tag leaves it unchanged. A tag that
      // appears more than once is simply reassigned, so its last occurrence wins.
      override fun decode(reader: ProtoReader): DNSOptions {
        var remote_dns_address: String = ""
        var remote_dns_domain_strategy: DomainStrategy = DomainStrategy.as_is
        var direct_dns_address: String = ""
        var direct_dns_domain_strategy: DomainStrategy = DomainStrategy.as_is
        var independent_dns_cache: Boolean = false
        var enable_fake_dns: Boolean = false
        var enable_dns_routing: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> remote_dns_address = ProtoAdapter.STRING.decode(reader)
            // An enum number with no DomainStrategy constant makes the decode throw. The raw
            // number is then stored as an unknown varint under tag 2, and the property keeps its
            // previous value (as_is unless an earlier occurrence set it). Encoding later writes
            // that number back from unknownFields. Tag 4 below follows the same rule.
            2 -> try { remote_dns_domain_strategy = DomainStrategy.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            3 -> direct_dns_address = ProtoAdapter.STRING.decode(reader)
            4 -> try { direct_dns_domain_strategy = DomainStrategy.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            5 -> independent_dns_cache = ProtoAdapter.BOOL.decode(reader)
            6 -> enable_fake_dns = ProtoAdapter.BOOL.decode(reader)
            7 -> enable_dns_routing = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // forEachTag returns everything recorded by readUnknownField and addUnknownField; it
        // becomes the new message's unknownFields.
        return DNSOptions(remote_dns_address, remote_dns_domain_strategy, direct_dns_address, direct_dns_domain_strategy, independent_dns_cache, enable_fake_dns, enable_dns_routing, unknownFields)
      }

      // Only unknownFields is cleared; the addresses and flags are kept as they are.
      override fun redact(value: DNSOptions): DNSOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parceling goes through ADAPTER, so a parceled instance carries the same bytes as a Wire
    // encode, unknownFields included.
    @JvmField
    val CREATOR: Parcelable.Creator<DNSOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
