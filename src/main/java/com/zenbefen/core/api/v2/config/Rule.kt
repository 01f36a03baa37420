/*
 * Rule is an immutable protobuf (proto3) message for one routing rule: a position, an on/off flag,
 * a name, an outbound choice and a network choice, plus fourteen string or Protocol lists that
 * hold matching criteria. The constructor turns every list argument into an immutable list, so a
 * Rule never changes after it is built. ADAPTER is the only path to and from bytes. It encodes
 * fields in tag order and drops scalars that equal their defaults. Its decode gathers values into
 * locals and then calls the constructor. Unknown tags and unrecognised enum numbers travel through
 * unchanged in unknownFields. CREATOR reuses ADAPTER's byte form to move a Rule through an Android
 * Parcel.
 */
package com.zenbefen.core.api.v2.config

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every constructor default matches the default that the adapter's decode starts from, and the
 * value that encode leaves off the wire. A field missing from the bytes therefore decodes to the
 * same value a caller gets by leaving the argument out. The class is extended by nothing and built
 * either directly or through copy.
 */
class Rule(
    list_order: Int = 0,
    enabled: Boolean = false,
    name: String = "",
    outbound: Outbound = Outbound.proxy,
    rule_sets: List<String> = emptyList(),
    package_names: List<String> = emptyList(),
    process_names: List<String> = emptyList(),
    process_paths: List<String> = emptyList(),
    network: Network = Network.all,
    port_ranges: List<String> = emptyList(),
    source_port_ranges: List<String> = emptyList(),
    protocols: List<Protocol> = emptyList(),
    ip_cidrs: List<String> = emptyList(),
    source_ip_cidrs: List<String> = emptyList(),
    domains: List<String> = emptyList(),
    domain_suffixes: List<String> = emptyList(),
    domain_keywords: List<String> = emptyList(),
    domain_regexes: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Rule, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is a protobuf uint32 held in a signed Int, so an encoded value above 2147483647 reads
     * back as a negative Int. A value of 0 is never written.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val list_order: Int = list_order

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val enabled: Boolean = enabled

    /**
     * An empty name is the proto3 default, so encode leaves it out entirely.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val name: String = name

    /**
     * Outbound.proxy is the value that is left off the wire. An encoded number that Outbound does
     * not know is kept in unknownFields, and this property keeps its previous value.
     */
    @WireField(
        tag = 4,
        adapter = "com.zenbefen.core.api.v2.config.Outbound#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val outbound: Outbound = outbound

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "rule_set",
        schemaIndex = 4,
    )
    /**
     * immutableCopyOf stores its own list. Changes the caller later makes to the list it passed in
     * do not reach this Rule, and this list cannot be mutated. The other list properties below are
     * built the same way.
     */
    val rule_sets: List<String> = immutableCopyOf("rule_sets", rule_sets)

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "package_name",
        schemaIndex = 5,
    )
    val package_names: List<String> = immutableCopyOf("package_names", package_names)

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "process_name",
        schemaIndex = 6,
    )
    val process_names: List<String> = immutableCopyOf("process_names", process_names)

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "process_path",
        schemaIndex = 7,
    )
    val process_paths: List<String> = immutableCopyOf("process_paths", process_paths)

    /**
     * Network.all is the default that is omitted on encode, and decode starts from it, which
     * mirrors outbound at tag 4.
     */
    @WireField(
        tag = 9,
        adapter = "com.zenbefen.core.api.v2.config.Network#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val network: Network = network

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "port_range",
        schemaIndex = 9,
    )
    val port_ranges: List<String> = immutableCopyOf("port_ranges", port_ranges)

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "source_port_range",
        schemaIndex = 10,
    )
    val source_port_ranges: List<String> = immutableCopyOf("source_port_ranges", source_port_ranges)

    /**
     * Each Protocol is written under tag 12 through the repeated adapter. On decode, an element
     * whose number is unknown lands in unknownFields instead of this list, so the list may be
     * shorter than what was sent.
     */
    @WireField(
        tag = 12,
        adapter = "com.zenbefen.core.api.v2.config.Protocol#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "protocol",
        schemaIndex = 11,
    )
    val protocols: List<Protocol> = immutableCopyOf("protocols", protocols)

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "ip_cidr",
        schemaIndex = 12,
    )
    val ip_cidrs: List<String> = immutableCopyOf("ip_cidrs", ip_cidrs)

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "source_ip_cidr",
        schemaIndex = 13,
    )
    val source_ip_cidrs: List<String> = immutableCopyOf("source_ip_cidrs", source_ip_cidrs)

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "domain",
        schemaIndex = 14,
    )
    val domains: List<String> = immutableCopyOf("domains", domains)

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "domain_suffix",
        schemaIndex = 15,
    )
    val domain_suffixes: List<String> = immutableCopyOf("domain_suffixes", domain_suffixes)

    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "domain_keyword",
        schemaIndex = 16,
    )
    val domain_keywords: List<String> = immutableCopyOf("domain_keywords", domain_keywords)

    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "domain_regex",
        schemaIndex = 17,
    )
    val domain_regexes: List<String> = immutableCopyOf("domain_regexes", domain_regexes)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws. It is hidden from Kotlin callers, so changes go through copy, which builds a
     * new Rule.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two rules with the same visible fields but different
     * preserved unknown bytes are not equal. List comparisons are element by element, so the same
     * entries in a different order also make the rules unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rule) return false
        if (unknownFields != other.unknownFields) return false
        if (list_order != other.list_order) return false
        if (enabled != other.enabled) return false
        if (name != other.name) return false
        if (outbound != other.outbound) return false
        if (rule_sets != other.rule_sets) return false
        if (package_names != other.package_names) return false
        if (process_names != other.process_names) return false
        if (process_paths != other.process_paths) return false
        if (network != other.network) return false
        if (port_ranges != other.port_ranges) return false
        if (source_port_ranges != other.source_port_ranges) return false
        if (protocols != other.protocols) return false
        if (ip_cidrs != other.ip_cidrs) return false
        if (source_ip_cidrs != other.source_ip_cidrs) return false
        if (domains != other.domains) return false
        if (domain_suffixes != other.domain_suffixes) return false
        if (domain_keywords != other.domain_keywords) return false
        if (domain_regexes != other.domain_regexes) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode slot, where 0 means not yet computed. A rule
     * whose hash really works out to 0 is recomputed on every call, which is correct but not
     * cached. Each step multiplies by 37 and adds the next field's hash, with Int overflow
     * wrapping silently. For example, a running result of 5 followed by list_order 2 gives 5*37+2
     * = 187. Equal rules always give equal hashes because the same fields are combined in the same
     * order as in equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list_order.hashCode()
            result = result * 37 + enabled.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + outbound.hashCode()
            result = result * 37 + rule_sets.hashCode()
            result = result * 37 + package_names.hashCode()
            result = result * 37 + process_names.hashCode()
            result = result * 37 + process_paths.hashCode()
            result = result * 37 + network.hashCode()
            result = result * 37 + port_ranges.hashCode()
            result = result * 37 + source_port_ranges.hashCode()
            result = result * 37 + protocols.hashCode()
            result = result * 37 + ip_cidrs.hashCode()
            result = result * 37 + source_ip_cidrs.hashCode()
            result = result * 37 + domains.hashCode()
            result = result * 37 + domain_suffixes.hashCode()
            result = result * 37 + domain_keywords.hashCode()
            result = result * 37 + domain_regexes.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The four leading scalars and network are always printed, even at their defaults. Lists show
     * up only when they are not empty. Strings and string lists go through sanitize, but protocols
     * is printed with its own toString. The result reads Rule{list_order=…, enabled=…, name=…,
     * outbound=…, network=…} with any non-empty lists placed between them in declaration order.
     */
    override fun toString(): String = buildList<String> {
        add("list_order=$list_order")
        add("enabled=$enabled")
        add("name=${sanitize(name)}")
        add("outbound=$outbound")
        if (rule_sets.isNotEmpty()) add("rule_sets=${sanitize(rule_sets)}")
        if (package_names.isNotEmpty()) add("package_names=${sanitize(package_names)}")
        if (process_names.isNotEmpty()) add("process_names=${sanitize(process_names)}")
        if (process_paths.isNotEmpty()) add("process_paths=${sanitize(process_paths)}")
        add("network=$network")
        if (port_ranges.isNotEmpty()) add("port_ranges=${sanitize(port_ranges)}")
        if (source_port_ranges.isNotEmpty()) add("source_port_ranges=${sanitize(source_port_ranges)}")
        if (protocols.isNotEmpty()) add("protocols=$protocols")
        if (ip_cidrs.isNotEmpty()) add("ip_cidrs=${sanitize(ip_cidrs)}")
        if (source_ip_cidrs.isNotEmpty()) add("source_ip_cidrs=${sanitize(source_ip_cidrs)}")
        if (domains.isNotEmpty()) add("domains=${sanitize(domains)}")
        if (domain_suffixes.isNotEmpty()) add("domain_suffixes=${sanitize(domain_suffixes)}")
        if (domain_keywords.isNotEmpty()) add("domain_keywords=${sanitize(domain_keywords)}")
        if (domain_regexes.isNotEmpty()) add("domain_regexes=${sanitize(domain_regexes)}")
    }.joinToString(prefix = "Rule{", separator = ", ", postfix = "}")

    /**
     * Every argument defaults to the current value, so copy(enabled = true) changes just that
     * field. The lists pass back through the constructor and are copied again. unknownFields is
     * carried over unless it is overridden, which redact relies on.
     */
    fun copy(
        list_order: Int = this.list_order,
        enabled: Boolean = this.enabled,
        name: String = this.name,
        outbound: Outbound = this.outbound,
        rule_sets: List<String> = this.rule_sets,
        package_names: List<String> = this.package_names,
        process_names: List<String> = this.process_names,
        process_paths: List<String> = this.process_paths,
        network: Network = this.network,
        port_ranges: List<String> = this.port_ranges,
        source_port_ranges: List<String> = this.source_port_ranges,
        protocols: List<Protocol> = this.protocols,
        ip_cidrs: List<String> = this.ip_cidrs,
        source_ip_cidrs: List<String> = this.source_ip_cidrs,
        domains: List<String> = this.domains,
        domain_suffixes: List<String> = this.domain_suffixes,
        domain_keywords: List<String> = this.domain_keywords,
        domain_regexes: List<String> = this.domain_regexes,
        unknownFields: ByteString = this.unknownFields,
    ): Rule = Rule(list_order, enabled, name, outbound, rule_sets, package_names, process_names,
            process_paths, network, port_ranges, source_port_ranges, protocols, ip_cidrs,
            source_ip_cidrs, domains, domain_suffixes, domain_keywords, domain_regexes,
            unknownFields)

    companion object {
        // The adapter is LENGTH_DELIMITED because Rule is a message. Its identity is null, which
        // messages do not use. The type URL and the .proto path identify the schema this adapter
        // speaks.
        @JvmField
        val ADAPTER: ProtoAdapter<Rule> = object : ProtoAdapter<Rule>(
            FieldEncoding.LENGTH_DELIMITED, 
            Rule::class, 
            "type.googleapis.com/config.Rule", 
            Syntax.PROTO_3, 
            null, 
            "v2/config/route_rule.proto"
        ) {
            // The result must equal the byte count that encode writes. Writers use it for the
            // length prefix when a Rule is nested, so the skip-if-default checks here have to
            // match encode line for line. For example, list_order = 1 with everything else at
            // default gives 2 bytes: one for the key (tag 1, varint) and one for the value. Any
            // empty list adds 0.
            override fun encodedSize(value: Rule): Int {
                var size = value.unknownFields.size
                if (value.list_order != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.list_order)
                if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                if (value.outbound != Outbound.proxy) size += Outbound.ADAPTER.encodedSizeWithTag(4, value.outbound)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.rule_sets)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.package_names)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.process_names)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.process_paths)
                if (value.network != Network.all) size += Network.ADAPTER.encodedSizeWithTag(9, value.network)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.port_ranges)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.source_port_ranges)
                size += Protocol.ADAPTER.asRepeated().encodedSizeWithTag(12, value.protocols)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.ip_cidrs)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.source_ip_cidrs)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.domains)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.domain_suffixes)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17, value.domain_keywords)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.domain_regexes)
                return size
            }

            // Fields go out in ascending tag order and the preserved unknown bytes go last. A
            // default scalar is skipped, and an empty list writes nothing.
            override fun encode(writer: ProtoWriter, value: Rule) {
                if (value.list_order != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.list_order)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.outbound != Outbound.proxy) Outbound.ADAPTER.encodeWithTag(writer, 4, value.outbound)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.rule_sets)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.package_names)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.process_names)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.process_paths)
                if (value.network != Network.all) Network.ADAPTER.encodeWithTag(writer, 9, value.network)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.port_ranges)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.source_port_ranges)
                Protocol.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.protocols)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.ip_cidrs)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.source_ip_cidrs)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.domains)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.domain_suffixes)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.domain_keywords)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.domain_regexes)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in exactly the
            // opposite order to the forward encode. unknownFields comes first here so that it ends
            // up last. Front to back, the finished bytes then match the forward encoder's output.
            // A change to one encode method needs the mirrored change in the other.
            override fun encode(writer: ReverseProtoWriter, value: Rule) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.domain_regexes)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.domain_keywords)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.domain_suffixes)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.domains)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.source_ip_cidrs)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.ip_cidrs)
                Protocol.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.protocols)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.source_port_ranges)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.port_ranges)
                if (value.network != Network.all) Network.ADAPTER.encodeWithTag(writer, 9, value.network)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.process_paths)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.process_names)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.package_names)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.rule_sets)
                if (value.outbound != Outbound.proxy) Outbound.ADAPTER.encodeWithTag(writer, 4, value.outbound)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                if (value.list_order != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.list_order)
            }

            // Locals start at the same defaults as the constructor, so a tag that never appears
            // leaves its field at default. A scalar tag that appears more than once keeps the last
            // value read. List tags append in wire order.
            override fun decode(reader: ProtoReader): Rule {
                var list_order: Int = 0
                var enabled: Boolean = false
                var name: String = ""
                var outbound: Outbound = Outbound.proxy
                val rule_sets = mutableListOf<String>()
                val package_names = mutableListOf<String>()
                val process_names = mutableListOf<String>()
                val process_paths = mutableListOf<String>()
                var network: Network = Network.all
                val port_ranges = mutableListOf<String>()
                val source_port_ranges = mutableListOf<String>()
                val protocols = mutableListOf<Protocol>()
                val ip_cidrs = mutableListOf<String>()
                val source_ip_cidrs = mutableListOf<String>()
                val domains = mutableListOf<String>()
                val domain_suffixes = mutableListOf<String>()
                val domain_keywords = mutableListOf<String>()
                val domain_regexes = mutableListOf<String>()
                // forEachTag runs the block once per field and returns the bytes collected by
                // addUnknownField and readUnknownField. Those bytes become the new Rule's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> list_order = ProtoAdapter.UINT32.decode(reader)
                        2 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        // An unrecognised Outbound number is not an error. It is recorded as a
                        // varint under tag 4 so that re-encoding writes it back out. Meanwhile
                        // outbound stays proxy, or keeps whatever an earlier tag-4 entry set.
                        4 -> try {
                            outbound = Outbound.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> rule_sets.add(ProtoAdapter.STRING.decode(reader))
                        6 -> package_names.add(ProtoAdapter.STRING.decode(reader))
                        7 -> process_names.add(ProtoAdapter.STRING.decode(reader))
                        8 -> process_paths.add(ProtoAdapter.STRING.decode(reader))
                        9 -> try {
                            network = Network.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> port_ranges.add(ProtoAdapter.STRING.decode(reader))
                        11 -> source_port_ranges.add(ProtoAdapter.STRING.decode(reader))
                        // tryDecode appends straight into protocols instead of returning a value.
                        // An unknown constant is saved as an unknown varint under tag 12, so the
                        // list holds only recognised values.
                        12 -> try {
                            Protocol.ADAPTER.tryDecode(reader, protocols)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        13 -> ip_cidrs.add(ProtoAdapter.STRING.decode(reader))
                        14 -> source_ip_cidrs.add(ProtoAdapter.STRING.decode(reader))
                        15 -> domains.add(ProtoAdapter.STRING.decode(reader))
                        16 -> domain_suffixes.add(ProtoAdapter.STRING.decode(reader))
                        17 -> domain_keywords.add(ProtoAdapter.STRING.decode(reader))
                        // readUnknownField keeps any tag outside 1–18 together with its bytes, so
                        // decoding and then re-encoding does not lose data from newer schemas.
                        18 -> domain_regexes.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The locals are still mutable lists here. The constructor's immutableCopyOf is
                // what makes the returned Rule's lists read-only.
                return Rule(list_order, enabled, name, outbound, rule_sets, package_names, process_names,
                        process_paths, network, port_ranges, source_port_ranges, protocols, ip_cidrs,
                        source_ip_cidrs, domains, domain_suffixes, domain_keywords, domain_regexes,
                        unknownFields)
            }

            // No field is marked redacted, so only the unknown fields are dropped.
            override fun redact(value: Rule): Rule = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Writing to a Parcel and reading back go through ADAPTER's byte form, so unknownFields
        // survives a parcel round trip like every other field.
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
