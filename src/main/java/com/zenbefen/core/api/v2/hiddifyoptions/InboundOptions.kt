/*
 * Defines an immutable proto3 message for inbound settings: TUN flags, several port numbers, an
 * MTU, a strict-route flag and a stack name. Its companion adapter converts the message to and
 * from protobuf bytes, and a Parcelable creator reuses that adapter to pass instances between
 * Android components. A field left at its default (false, 0 or "") is never written, and decoding
 * starts from those same defaults, so an absent field and a default field read back the same. Tags
 * the adapter does not recognise are kept as raw bytes in unknownFields and are written out again
 * after the known fields.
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
import okio.ByteString

/**
 * Ports and the MTU are protobuf uint32 values held in a Kotlin Int, so wire values above
 * Int.MAX_VALUE read back as negative numbers. For example, 4294967295 decodes to -1, and -1
 * encodes back to that same 5-byte varint.
 */
class InboundOptions(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "enableTun", schemaIndex = 0)
    val enable_tun: Boolean = false,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "enableTunService", schemaIndex = 1)
    val enable_tun_service: Boolean = false,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "setSystemProxy", schemaIndex = 2)
    val set_system_proxy: Boolean = false,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "mixedPort", schemaIndex = 3)
    val mixed_port: Int = 0,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "tproxyPort", schemaIndex = 4)
    val tproxy_port: Int = 0,

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "redirectPort", schemaIndex = 5)
    val redirect_port: Int = 0,

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "directPort", schemaIndex = 6)
    val direct_port: Int = 0,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val mtu: Int = 0,

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "strictRoute", schemaIndex = 8)
    val strict_route: Boolean = false,

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "tunStack", schemaIndex = 9)
    val tun_stack: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<InboundOptions, Nothing>(ADAPTER, unknownFields) {

    // The adapter's four methods (encodedSize and the two encode methods) must test the same
    // fields under the same conditions; if they disagree, the size reserved for this message
    // inside an enclosing message will not match the bytes actually written.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InboundOptions> = object : ProtoAdapter<InboundOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            InboundOptions::class,
            "type.googleapis.com/hiddifyoptions.InboundOptions",
            Syntax.PROTO_3,
            null,
            "v2/hiddifyoptions/zenbefen_options.proto"
        ) {
            // Each field counts its key varint plus its payload. For example, enable_tun=true adds
            // 2 bytes (key 8, value 1), and mixed_port=2080 adds 3 (key 32 plus a 2-byte varint,
            // since 2080 is below 16384). A 6-character ASCII tun_stack adds 8 (key, length byte,
            // six bytes), so those three fields total 13 plus unknownFields.size.
            override fun encodedSize(value: InboundOptions): Int = value.run {
                var size = unknownFields.size
                if (enable_tun) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, enable_tun)
                if (enable_tun_service) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, enable_tun_service)
                if (set_system_proxy) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, set_system_proxy)
                if (mixed_port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, mixed_port)
                if (tproxy_port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, tproxy_port)
                // Tag 10 fits in a one-byte key (10 shl 3 = 80, below 128), so its position
                // between tags 5 and 6 changes neither the size nor the decoding. Fields are
                // written in declaration order, not tag order, and readers accept any order.
                if (redirect_port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, redirect_port)
                if (direct_port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, direct_port)
                if (mtu != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, mtu)
                if (strict_route) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, strict_route)
                if (tun_stack != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, tun_stack)
                size
            }

            // The forward writer emits known fields first and appends the preserved unknown bytes
            // at the end.
            override fun encode(writer: ProtoWriter, value: InboundOptions) {
                if (value.enable_tun) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_tun)
                if (value.enable_tun_service) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_tun_service)
                if (value.set_system_proxy) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.set_system_proxy)
                if (value.mixed_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.mixed_port)
                if (value.tproxy_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.tproxy_port)
                if (value.redirect_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.redirect_port)
                if (value.direct_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.direct_port)
                if (value.mtu != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.mtu)
                if (value.strict_route) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.strict_route)
                if (value.tun_stack != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.tun_stack)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the unknown fields first, then the fields in reverse order.
            override fun encode(writer: ReverseProtoWriter, value: InboundOptions) {
                writer.writeBytes(value.unknownFields)
                if (value.tun_stack != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.tun_stack)
                if (value.strict_route) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.strict_route)
                if (value.mtu != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.mtu)
                if (value.direct_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.direct_port)
                if (value.redirect_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.redirect_port)
                if (value.tproxy_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.tproxy_port)
                if (value.mixed_port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.mixed_port)
                if (value.set_system_proxy) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.set_system_proxy)
                if (value.enable_tun_service) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_tun_service)
                if (value.enable_tun) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_tun)
            }

            // The token from beginMessage bounds this message, and
            // endMessageAndGetUnknownFields(token) closes it and returns whatever readUnknownField
            // buffered. An empty input gives an instance with all defaults.
            override fun decode(reader: ProtoReader): InboundOptions {
                val token = reader.beginMessage()
                var enable_tun = false
                var enable_tun_service = false
                var set_system_proxy = false
                var mixed_port = 0
                var tproxy_port = 0
                var redirect_port = 0
                var direct_port = 0
                var mtu = 0
                var strict_route = false
                var tun_stack = ""

                while (true) {
                    // nextTag returns -1 once the message's bytes are used up. If a tag repeats,
                    // the assignment keeps the last value read.
                    val field = reader.nextTag()
                    if (field == -1) break
                    when (field) {
                        1 -> enable_tun = ProtoAdapter.BOOL.decode(reader)
                        2 -> enable_tun_service = ProtoAdapter.BOOL.decode(reader)
                        3 -> set_system_proxy = ProtoAdapter.BOOL.decode(reader)
                        4 -> mixed_port = ProtoAdapter.UINT32.decode(reader)
                        5 -> tproxy_port = ProtoAdapter.UINT32.decode(reader)
                        10 -> redirect_port = ProtoAdapter.UINT32.decode(reader)
                        6 -> direct_port = ProtoAdapter.UINT32.decode(reader)
                        7 -> mtu = ProtoAdapter.UINT32.decode(reader)
                        8 -> strict_route = ProtoAdapter.BOOL.decode(reader)
                        9 -> tun_stack = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(field)
                    }
                }
                // Unknown fields are gathered only after the loop ends, so every tag must be
                // consumed before the message is built.
                return InboundOptions(
                    enable_tun = enable_tun,
                    enable_tun_service = enable_tun_service,
                    set_system_proxy = set_system_proxy,
                    mixed_port = mixed_port,
                    tproxy_port = tproxy_port,
                    redirect_port = redirect_port,
                    direct_port = direct_port,
                    mtu = mtu,
                    strict_route = strict_route,
                    tun_stack = tun_stack,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field here is marked as sensitive, so redaction only drops the unknown bytes and
            // keeps every known value as it is.
            override fun redact(value: InboundOptions): InboundOptions = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels carry the protobuf encoding produced by ADAPTER, so a message survives a Parcel
         * round trip exactly when it survives encode followed by decode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InboundOptions> = AndroidMessage.newCreator(ADAPTER)

        /**
         * A fixed serialization id for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }

    // Every call throws AssertionError, so callers must use copy or the constructor to derive
    // changed instances.
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different preserved tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InboundOptions) return false

        return unknownFields == other.unknownFields &&
                enable_tun == other.enable_tun &&
                enable_tun_service == other.enable_tun_service &&
                set_system_proxy == other.set_system_proxy &&
                mixed_port == other.mixed_port &&
                tproxy_port == other.tproxy_port &&
                redirect_port == other.redirect_port &&
                direct_port == other.direct_port &&
                mtu == other.mtu &&
                strict_route == other.strict_route &&
                tun_stack == other.tun_stack
    }

    // The result is cached in the inherited hashCode field, and 0 stands for "not yet computed". A
    // message whose hash happens to come out as 0 is therefore recomputed on every call, with the
    // same result. Each step multiplies by 37 and adds the next field: Int fields add their raw
    // value, and Booleans add 1231 or 1237.
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result

        result = unknownFields.hashCode()
        result = result * 37 + enable_tun.hashCode()
        result = result * 37 + enable_tun_service.hashCode()
        result = result * 37 + set_system_proxy.hashCode()
        result = result * 37 + mixed_port
        result = result * 37 + tproxy_port
        result = result * 37 + redirect_port
        result = result * 37 + direct_port
        result = result * 37 + mtu
        result = result * 37 + strict_route.hashCode()
        result = result * 37 + tun_stack.hashCode()
        
        hashCode = result
        return result
    }

    // Every known field is printed, even when it holds its default, with tun_stack wrapped in
    // quotes. The unknown bytes are left out, so two unequal messages can print the same text.
    override fun toString(): String = buildString {
        append("InboundOptions{")
        append("enable_tun=").append(enable_tun).append(", ")
        append("enable_tun_service=").append(enable_tun_service).append(", ")
        append("set_system_proxy=").append(set_system_proxy).append(", ")
        append("mixed_port=").append(mixed_port).append(", ")
        append("tproxy_port=").append(tproxy_port).append(", ")
        append("redirect_port=").append(redirect_port).append(", ")
        append("direct_port=").append(direct_port).append(", ")
        append("mtu=").append(mtu).append(", ")
        append("strict_route=").append(strict_route).append(", ")
        append("tun_stack=").append("\"").append(tun_stack).append("\"")
        append('}')
    }

    // Each parameter defaults to the current value, and unknownFields is carried over unless it is
    // replaced. redact depends on exactly this to clear only the unknown bytes.
    fun copy(
        enable_tun: Boolean = this.enable_tun,
        enable_tun_service: Boolean = this.enable_tun_service,
        set_system_proxy: Boolean = this.set_system_proxy,
        mixed_port: Int = this.mixed_port,
        tproxy_port: Int = this.tproxy_port,
        redirect_port: Int = this.redirect_port,
        direct_port: Int = this.direct_port,
        mtu: Int = this.mtu,
        strict_route: Boolean = this.strict_route,
        tun_stack: String = this.tun_stack,
        unknownFields: ByteString = this.unknownFields
    ): InboundOptions = InboundOptions(
        enable_tun, enable_tun_service, set_system_proxy, mixed_port, tproxy_port,
        redirect_port, direct_port, mtu, strict_route, tun_stack, unknownFields
    )
}
