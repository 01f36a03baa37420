/*
 * Holds one immutable set of options as a proto3 message and converts it to and from protobuf
 * bytes and Android parcels. Callers build it through the constructor or copy, and ADAPTER in the
 * companion measures, writes and reads it, with encodedSize, both encode overloads and decode all
 * keyed by the same tag numbers 1 to 18. Scalar fields at their default are left out of the bytes,
 * nested messages are written only when non-null, and tags the decoder does not recognise are kept
 * in unknownFields and written back out. equals and hashCode cover every field plus unknownFields,
 * and redact builds a copy whose nested messages are redacted by their own adapters.
 */
package com.zenbefen.core.api.v2.hiddifyoptions

import android.os.Parcelable
import okio.ByteString
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

/**
 * Scalars default to false, empty string or 0 and the nested option messages default to null, so
 * ZenbefenOptions() is the all-default message and encodes to zero bytes. rules is a plain
 * constructor parameter here, and its stored field is declared in the body so the list can be
 * wrapped first. Tags 1 to 18 follow declaration order, with tag 10 belonging to rules.
 */
public class ZenbefenOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    jsonName = "enableFullConfig",
    schemaIndex = 0
  )
  @JvmField
  public val enable_full_config: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "logLevel",
    schemaIndex = 1
  )
  @JvmField
  public val log_level: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "logFile",
    schemaIndex = 2
  )
  @JvmField
  public val log_file: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    jsonName = "enableClashApi",
    schemaIndex = 3
  )
  @JvmField
  public val enable_clash_api: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "clashApiPort",
    schemaIndex = 4
  )
  @JvmField
  public val clash_api_port: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "webSecret",
    schemaIndex = 5
  )
  @JvmField
  public val web_secret: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 6
  )
  @JvmField
  public val region: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    jsonName = "blockAds",
    schemaIndex = 7
  )
  @JvmField
  public val block_ads: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    jsonName = "useXrayCoreWhenPossible",
    schemaIndex = 8
  )
  @JvmField
  public val use_xray_core_when_possible: Boolean = false,
  rules: List<Rule> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.WarpOptions#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 10
  )
  @JvmField
  public val warp: WarpOptions? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.WarpOptions#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 11
  )
  @JvmField
  public val warp2: WarpOptions? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.MuxOptions#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 12
  )
  @JvmField
  public val mux: MuxOptions? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.TLSTricks#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "tlsTricks",
    schemaIndex = 13
  )
  @JvmField
  public val tls_tricks: TLSTricks? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.DNSOptions#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "dnsOptions",
    schemaIndex = 14
  )
  @JvmField
  public val dns_options: DNSOptions? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.InboundOptions#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "inboundOptions",
    schemaIndex = 15
  )
  @JvmField
  public val inbound_options: InboundOptions? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.URLTestOptions#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "urlTestOptions",
    schemaIndex = 16
  )
  @JvmField
  public val url_test_options: URLTestOptions? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.RouteOptions#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "routeOptions",
    schemaIndex = 17
  )
  @JvmField
  public val route_options: RouteOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ZenbefenOptions, Nothing>(ADAPTER, unknownFields) {
  // REPEATED rather than OMIT_IDENTITY, so an empty list writes nothing and each element is
  // written as its own tag 10 record.
  @field:WireField(
    tag = 10,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.Rule#ADAPTER",
    label = REPEATED,
    schemaIndex = 9
  )
  // immutableCopyOf stores a read-only list, so the mutable list that decode fills, or any list a
  // caller passes in, cannot change the message afterwards. copy goes through the constructor and
  // gets the same treatment.
  @JvmField
  public val rules: List<Rule> = immutableCopyOf("rules", rules)

  // Always throws AssertionError, because there is no builder. To change a message, call copy with
  // the fields to replace.
  public override fun newBuilder(): Nothing {
    throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Field-by-field value equality that also compares unknownFields, so two messages decoded from
  // bytes that differ only in unrecognised tags are not equal. rules is compared as a list, so
  // element order matters.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZenbefenOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (enable_full_config != other.enable_full_config) return false
    if (log_level != other.log_level) return false
    if (log_file != other.log_file) return false
    if (enable_clash_api != other.enable_clash_api) return false
    if (clash_api_port != other.clash_api_port) return false
    if (web_secret != other.web_secret) return false
    if (region != other.region) return false
    if (block_ads != other.block_ads) return false
    if (use_xray_core_when_possible != other.use_xray_core_when_possible) return false
    if (rules != other.rules) return false
    if (warp != other.warp) return false
    if (warp2 != other.warp2) return false
    if (mux != other.mux) return false
    if (tls_tricks != other.tls_tricks) return false
    if (dns_options != other.dns_options) return false
    if (inbound_options != other.inbound_options) return false
    if (url_test_options != other.url_test_options) return false
    if (route_options != other.route_options) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and the cache stays valid because
    // every field is a val. A cached 0 means not yet computed, so a message whose hash truly comes
    // out as 0 recomputes on each call but still returns the same number.
    var result = hashCode
    if (result != 0) return result
    // Each step multiplies by 37 and adds the next field's hash in declaration order, and null
    // nested messages add 0. equals and hashCode must list the same fields, or equal messages
    // could hash differently.
    result = unknownFields.hashCode()
    result = result * 37 + enable_full_config.hashCode()
    result = result * 37 + log_level.hashCode()
    result = result * 37 + log_file.hashCode()
    result = result * 37 + enable_clash_api.hashCode()
    result = result * 37 + clash_api_port.hashCode()
    result = result * 37 + web_secret.hashCode()
    result = result * 37 + region.hashCode()
    result = result * 37 + block_ads.hashCode()
    result = result * 37 + use_xray_core_when_possible.hashCode()
    result = result * 37 + rules.hashCode()
    result = result * 37 + (warp?.hashCode() ?: 0)
    result = result * 37 + (warp2?.hashCode() ?: 0)
    result = result * 37 + (mux?.hashCode() ?: 0)
    result = result * 37 + (tls_tricks?.hashCode() ?: 0)
    result = result * 37 + (dns_options?.hashCode() ?: 0)
    result = result * 37 + (inbound_options?.hashCode() ?: 0)
    result = result * 37 + (url_test_options?.hashCode() ?: 0)
    result = result * 37 + (route_options?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // String fields go through sanitize, and booleans and the port print even at their defaults.
  // rules appears only when non-empty and nested messages only when non-null. unknownFields are
  // not shown. Example: ZenbefenOptions(region = "x") prints nine scalar entries and nothing for
  // the null nested fields.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enable_full_config=$enable_full_config"""
    result += """log_level=${sanitize(log_level)}"""
    result += """log_file=${sanitize(log_file)}"""
    result += """enable_clash_api=$enable_clash_api"""
    result += """clash_api_port=$clash_api_port"""
    result += """web_secret=${sanitize(web_secret)}"""
    result += """region=${sanitize(region)}"""
    result += """block_ads=$block_ads"""
    result += """use_xray_core_when_possible=$use_xray_core_when_possible"""
    if (rules.isNotEmpty()) result += """rules=$rules"""
    if (warp != null) result += """warp=$warp"""
    if (warp2 != null) result += """warp2=$warp2"""
    if (mux != null) result += """mux=$mux"""
    if (tls_tricks != null) result += """tls_tricks=$tls_tricks"""
    if (dns_options != null) result += """dns_options=$dns_options"""
    if (inbound_options != null) result += """inbound_options=$inbound_options"""
    if (url_test_options != null) result += """url_test_options=$url_test_options"""
    if (route_options != null) result += """route_options=$route_options"""
    return result.joinToString(prefix = "ZenbefenOptions{", separator = ", ", postfix = "}")
  }

  // Returns a new message with the named fields replaced and the rest taken from this one. Because
  // it runs through the constructor, rules is wrapped again, and unknownFields are kept unless
  // overridden.
  public fun copy(
    enable_full_config: Boolean = this.enable_full_config,
    log_level: String = this.log_level,
    log_file: String = this.log_file,
    enable_clash_api: Boolean = this.enable_clash_api,
    clash_api_port: Int = this.clash_api_port,
    web_secret: String = this.web_secret,
    region: String = this.region,
    block_ads: Boolean = this.block_ads,
    use_xray_core_when_possible: Boolean = this.use_xray_core_when_possible,
    rules: List<Rule> = this.rules,
    warp: WarpOptions? = this.warp,
    warp2: WarpOptions? = this.warp2,
    mux: MuxOptions? = this.mux,
    tls_tricks: TLSTricks? = this.tls_tricks,
    dns_options: DNSOptions? = this.dns_options,
    inbound_options: InboundOptions? = this.inbound_options,
    url_test_options: URLTestOptions? = this.url_test_options,
    route_options: RouteOptions? = this.route_options,
    unknownFields: ByteString = this.unknownFields,
  ): ZenbefenOptions = ZenbefenOptions(enable_full_config, log_level, log_file, enable_clash_api,
      clash_api_port, web_secret, region, block_ads, use_xray_core_when_possible, rules, warp,
      warp2, mux, tls_tricks, dns_options, inbound_options, url_test_options, route_options,
      unknownFields)

  public companion object {
    // LENGTH_DELIMITED is how this message is framed when it is nested in another. The type URL
    // names it when it is packed into Any, and the last argument is the path of its schema file.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZenbefenOptions> = object : ProtoAdapter<ZenbefenOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZenbefenOptions::class, 
      "type.googleapis.com/hiddifyoptions.ZenbefenOptions", 
      PROTO_3, 
      null, 
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      // Must count exactly the bytes encode writes, field for field under the same conditions,
      // because the size becomes the length prefix when this message is nested. Example: with only
      // log_level = "debug" set, the size is 1 key byte (tag 2, wire type 2, giving 0x12), 1
      // length byte and 5 bytes of text, 7 in all, plus unknownFields.size.
      public override fun encodedSize(`value`: ZenbefenOptions): Int {
        // Unknown bytes are counted first because encode writes them back unchanged.
        var size = value.unknownFields.size
        if (value.enable_full_config != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.enable_full_config)
        if (value.log_level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.log_level)
        if (value.log_file != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.log_file)
        if (value.enable_clash_api != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.enable_clash_api)
        // Example: clash_api_port = 8080 adds 3 bytes, the key 0x28 (tag 5, varint) and the
        // two-byte varint 0x90 0x3F.
        if (value.clash_api_port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5,
            value.clash_api_port)
        if (value.web_secret != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.web_secret)
        if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.region)
        if (value.block_ads != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.block_ads)
        if (value.use_xray_core_when_possible != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_xray_core_when_possible)
        // Needs no emptiness check, because an empty list adds 0.
        size += Rule.ADAPTER.asRepeated().encodedSizeWithTag(10, value.rules)
        // Only null means absent. A non-null nested message always adds at least its key and
        // length prefix, even if its own encoding is empty.
        if (value.warp != null) size += WarpOptions.ADAPTER.encodedSizeWithTag(11, value.warp)
        if (value.warp2 != null) size += WarpOptions.ADAPTER.encodedSizeWithTag(12, value.warp2)
        if (value.mux != null) size += MuxOptions.ADAPTER.encodedSizeWithTag(13, value.mux)
        if (value.tls_tricks != null) size += TLSTricks.ADAPTER.encodedSizeWithTag(14,
            value.tls_tricks)
        if (value.dns_options != null) size += DNSOptions.ADAPTER.encodedSizeWithTag(15,
            value.dns_options)
        if (value.inbound_options != null) size += InboundOptions.ADAPTER.encodedSizeWithTag(16, value.inbound_options)
        if (value.url_test_options != null) size += URLTestOptions.ADAPTER.encodedSizeWithTag(17, value.url_test_options)
        if (value.route_options != null) size += RouteOptions.ADAPTER.encodedSizeWithTag(18,
            value.route_options)
        return size
      }

      // Writes fields in ascending tag order with the same skip rules as encodedSize, then appends
      // unknownFields. Bytes read by decode therefore come back out together with any tags it did
      // not recognise.
      public override fun encode(writer: ProtoWriter, `value`: ZenbefenOptions) {
        if (value.enable_full_config != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.enable_full_config)
        if (value.log_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.log_level)
        if (value.log_file != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.log_file)
        if (value.enable_clash_api != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.enable_clash_api)
        if (value.clash_api_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
            value.clash_api_port)
        if (value.web_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.web_secret)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.region)
        if (value.block_ads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.block_ads)
        if (value.use_xray_core_when_possible != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_xray_core_when_possible)
        // Each Rule becomes a separate tag 10 record, one per element, in list order.
        Rule.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.rules)
        if (value.warp != null) WarpOptions.ADAPTER.encodeWithTag(writer, 11, value.warp)
        if (value.warp2 != null) WarpOptions.ADAPTER.encodeWithTag(writer, 12, value.warp2)
        if (value.mux != null) MuxOptions.ADAPTER.encodeWithTag(writer, 13, value.mux)
        if (value.tls_tricks != null) TLSTricks.ADAPTER.encodeWithTag(writer, 14, value.tls_tricks)
        if (value.dns_options != null) DNSOptions.ADAPTER.encodeWithTag(writer, 15,
            value.dns_options)
        if (value.inbound_options != null) InboundOptions.ADAPTER.encodeWithTag(writer, 16, value.inbound_options)
        if (value.url_test_options != null) URLTestOptions.ADAPTER.encodeWithTag(writer, 17, value.url_test_options)
        if (value.route_options != null) RouteOptions.ADAPTER.encodeWithTag(writer, 18,
            value.route_options)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order: unknownFields first, then tags 18 down to 1. The resulting bytes match the forward
      // overload. A new field must go in the mirrored position in both overloads and in
      // encodedSize.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZenbefenOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.route_options != null) RouteOptions.ADAPTER.encodeWithTag(writer, 18,
            value.route_options)
        if (value.url_test_options != null) URLTestOptions.ADAPTER.encodeWithTag(writer, 17, value.url_test_options)
        if (value.inbound_options != null) InboundOptions.ADAPTER.encodeWithTag(writer, 16, value.inbound_options)
        if (value.dns_options != null) DNSOptions.ADAPTER.encodeWithTag(writer, 15,
            value.dns_options)
        if (value.tls_tricks != null) TLSTricks.ADAPTER.encodeWithTag(writer, 14, value.tls_tricks)
        if (value.mux != null) MuxOptions.ADAPTER.encodeWithTag(writer, 13, value.mux)
        if (value.warp2 != null) WarpOptions.ADAPTER.encodeWithTag(writer, 12, value.warp2)
        if (value.warp != null) WarpOptions.ADAPTER.encodeWithTag(writer, 11, value.warp)
        Rule.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.rules)
        if (value.use_xray_core_when_possible != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_xray_core_when_possible)
        if (value.block_ads != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.block_ads)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.region)
        if (value.web_secret != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.web_secret)
        if (value.clash_api_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
            value.clash_api_port)
        if (value.enable_clash_api != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_clash_api)
        if (value.log_file != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.log_file)
        if (value.log_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.log_level)
        if (value.enable_full_config != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_full_config)
      }

      // Fields start at their defaults. A field absent from the input keeps its default, so an
      // empty input gives a message equal to ZenbefenOptions().
      public override fun decode(reader: ProtoReader): ZenbefenOptions {
        var enable_full_config: Boolean = false
        var log_level: String = ""
        var log_file: String = ""
        var enable_clash_api: Boolean = false
        var clash_api_port: Int = 0
        var web_secret: String = ""
        var region: String = ""
        var block_ads: Boolean = false
        var use_xray_core_when_possible: Boolean = false
        val rules = mutableListOf<Rule>()
        var warp: WarpOptions? = null
        var warp2: WarpOptions? = null
        var mux: MuxOptions? = null
        var tls_tricks: TLSTricks? = null
        var dns_options: DNSOptions? = null
        var inbound_options: InboundOptions? = null
        var url_test_options: URLTestOptions? = null
        var route_options: RouteOptions? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop, because it marks where this message's bytes end in the input.
        val token = reader.beginMessage()
        // nextTag returns -1 once this message's bytes are used up, which ends the loop. Each
        // other tag selects one field, and its value is read right away.
        while (true) when (val tag = reader.nextTag()) {
          -1 -> break
          // If a scalar tag appears twice, the last value wins, since each case just reassigns.
          1 -> enable_full_config = ProtoAdapter.BOOL.decode(reader)
          2 -> log_level = ProtoAdapter.STRING.decode(reader)
          3 -> log_file = ProtoAdapter.STRING.decode(reader)
          4 -> enable_clash_api = ProtoAdapter.BOOL.decode(reader)
          5 -> clash_api_port = ProtoAdapter.UINT32.decode(reader)
          6 -> web_secret = ProtoAdapter.STRING.decode(reader)
          7 -> region = ProtoAdapter.STRING.decode(reader)
          8 -> block_ads = ProtoAdapter.BOOL.decode(reader)
          9 -> use_xray_core_when_possible = ProtoAdapter.BOOL.decode(reader)
          // Each tag 10 record appends one Rule, so rules keep their wire order and duplicates are
          // kept.
          10 -> rules.add(Rule.ADAPTER.decode(reader))
          // A nested message that appears twice is replaced by the later one, because this
          // assignment does not merge the two.
          11 -> warp = WarpOptions.ADAPTER.decode(reader)
          12 -> warp2 = WarpOptions.ADAPTER.decode(reader)
          13 -> mux = MuxOptions.ADAPTER.decode(reader)
          14 -> tls_tricks = TLSTricks.ADAPTER.decode(reader)
          15 -> dns_options = DNSOptions.ADAPTER.decode(reader)
          16 -> inbound_options = InboundOptions.ADAPTER.decode(reader)
          17 -> url_test_options = URLTestOptions.ADAPTER.decode(reader)
          18 -> route_options = RouteOptions.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        // Tags outside 1 to 18 were saved by readUnknownField. endMessageAndGetUnknownFields
        // returns them as bytes, so the new message keeps them and encode can write them back.
        return ZenbefenOptions(
          enable_full_config = enable_full_config,
          log_level = log_level,
          log_file = log_file,
          enable_clash_api = enable_clash_api,
          clash_api_port = clash_api_port,
          web_secret = web_secret,
          region = region,
          block_ads = block_ads,
          use_xray_core_when_possible = use_xray_core_when_possible,
          rules = rules,
          warp = warp,
          warp2 = warp2,
          mux = mux,
          tls_tricks = tls_tricks,
          dns_options = dns_options,
          inbound_options = inbound_options,
          url_test_options = url_test_options,
          route_options = route_options,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy in which each Rule and each non-null nested message is replaced by its
      // adapter's redact result, and unknownFields is emptied. The scalar fields, strings
      // included, keep their values because none of them is passed to copy here.
      public override fun redact(`value`: ZenbefenOptions): ZenbefenOptions = value.copy(
        rules = value.rules.redactElements(Rule.ADAPTER),
        warp = value.warp?.let(WarpOptions.ADAPTER::redact),
        warp2 = value.warp2?.let(WarpOptions.ADAPTER::redact),
        mux = value.mux?.let(MuxOptions.ADAPTER::redact),
        tls_tricks = value.tls_tricks?.let(TLSTricks.ADAPTER::redact),
        dns_options = value.dns_options?.let(DNSOptions.ADAPTER::redact),
        inbound_options = value.inbound_options?.let(InboundOptions.ADAPTER::redact),
        url_test_options = value.url_test_options?.let(URLTestOptions.ADAPTER::redact),
        route_options = value.route_options?.let(RouteOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels carry the message through ADAPTER, so writing and reading a parcel follows the same
    // encode and decode rules, unknown fields included.
    @JvmField
    public val CREATOR: Parcelable.Creator<ZenbefenOptions> = AndroidMessage.newCreator(ADAPTER)

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
