/*
 * Defines a proto3 message, handled by the Wire library, that carries tunnel start settings: an
 * IPv6 flag, a server port, server credentials, two routing flags and a stack name. The companion
 * ADAPTER turns instances into protobuf bytes and back. Its size and encode paths skip any field
 * that still holds its default, and decode starts from those same defaults, so an unset field and
 * a default field look the same on the wire. Tags the class does not declare are kept as
 * unknownFields bytes and written out again on encode. They also take part in equality and
 * hashing, and CREATOR builds Android Parcelable support on top of ADAPTER.
 */
package com.zenbefen.core.api.v2.tunnelservice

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
 * Each WireField tag number fixes where that value sits in the encoded bytes, so changing a tag
 * breaks compatibility with existing peers. OMIT_IDENTITY marks fields that are not written while
 * they equal their default (false, 0 or empty string).
 */
class TunnelStartRequest(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val ipv6: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "serverPort", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val server_port: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "serverUsername", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val server_username: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "serverPassword", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val server_password: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "strictRoute", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val strict_route: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "endpointIndependentNat", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val endpoint_independent_nat: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val stack: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TunnelStartRequest, Nothing>(ADAPTER, unknownFields) {
    // Any argument left out keeps this instance's value, including unknownFields, so a copy still
    // re-encodes the undeclared bytes unless they are replaced explicitly.
    fun copy(
        ipv6: Boolean = this.ipv6,
        server_port: Int = this.server_port,
        server_username: String = this.server_username,
        server_password: String = this.server_password,
        strict_route: Boolean = this.strict_route,
        endpoint_independent_nat: Boolean = this.endpoint_independent_nat,
        stack: String = this.stack,
        unknownFields: ByteString = this.unknownFields
    ): TunnelStartRequest =
        TunnelStartRequest(ipv6, server_port, server_username, server_password, strict_route, endpoint_independent_nat, stack, unknownFields)

    // unknownFields is compared first. Two messages with identical declared fields but different
    // undeclared bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TunnelStartRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (ipv6 != other.ipv6) return false
        if (server_port != other.server_port) return false
        if (server_username != other.server_username) return false
        if (server_password != other.server_password) return false
        if (strict_route != other.strict_route) return false
        if (endpoint_independent_nat != other.endpoint_independent_nat) return false
        if (stack != other.stack) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose hash works out to exactly 0 is recomputed on every call. Each step multiplies
    // by 37 and adds the next field: a running value of 2 followed by server_port 443 gives
    // 2*37+443 = 517.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ipv6.hashCode()
            // The Int is added directly rather than through hashCode(); any overflow wraps
            // silently, which is harmless for a hash.
            result = result * 37 + server_port
            result = result * 37 + server_username.hashCode()
            result = result * 37 + server_password.hashCode()
            result = result * 37 + strict_route.hashCode()
            result = result * 37 + endpoint_independent_nat.hashCode()
            result = result * 37 + stack.hashCode()
            hashCode = result
        }
        return result
    }

    // Booleans and the port are printed raw, while the three string fields go through Wire's
    // sanitize helper before they are joined.
    override fun toString(): String =
        mutableListOf<String>()
            .apply {
                add("ipv6=$ipv6")
                add("server_port=$server_port")
                add("server_username=${sanitize(server_username)}")
                add("server_password=${sanitize(server_password)}")
                add("strict_route=$strict_route")
                add("endpoint_independent_nat=$endpoint_independent_nat")
                add("stack=${sanitize(stack)}")
            }
            .joinToString(
                prefix = "TunnelStartRequest{",
                separator = ", ",
                postfix = "}"
            )

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    // DeprecationLevel.ERROR stops Kotlin callers from compiling a call here, and a call made any
    // other way throws; use copy to derive changed instances.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // JvmField exposes the adapter as a plain static field to Java callers. The type URL and
        // the proto path name the schema this adapter belongs to.
        @JvmField
        val ADAPTER: ProtoAdapter<TunnelStartRequest> = object : ProtoAdapter<TunnelStartRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TunnelStartRequest::class,
            "type.googleapis.com/tunnelservice.TunnelStartRequest",
            Syntax.PROTO_3,
            null,
            "v2/hcore/tunnelservice/tunnel.proto"
        ) {
            // The skip conditions must match both encode methods exactly, or the byte count
            // reserved for this message will differ from what is written. For example, server_port
            // 443 adds 3 bytes: 1 for the tag and 2 for the varint, because 443 exceeds 127. A
            // negative port costs 11 bytes, since protobuf writes negative int32 values as 10-byte
            // varints.
            override fun encodedSize(value: TunnelStartRequest): Int {
                var size = value.unknownFields.size
                if (value.ipv6 != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ipv6)
                if (value.server_port != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.server_port)
                if (value.server_username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.server_username)
                if (value.server_password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.server_password)
                if (value.strict_route != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.strict_route)
                if (value.endpoint_independent_nat != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.endpoint_independent_nat)
                if (value.stack != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.stack)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TunnelStartRequest) {
                // Each value is written only when it differs from its default, so an all-default
                // message with no unknown bytes encodes to zero bytes.
                if (value.ipv6 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ipv6)
                if (value.server_port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.server_port)
                if (value.server_username != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.server_username)
                if (value.server_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.server_password)
                if (value.strict_route != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.strict_route)
                if (value.endpoint_independent_nat != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.endpoint_independent_nat)
                if (value.stack != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stack)
                // The undeclared bytes go after the declared fields, which keeps them intact when
                // a decoded message is re-encoded.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from back to front. Writing unknownFields first
            // and then tags 7 down to 1 therefore yields the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: TunnelStartRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.stack != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.stack)
                if (value.endpoint_independent_nat != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.endpoint_independent_nat)
                if (value.strict_route != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.strict_route)
                if (value.server_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.server_password)
                if (value.server_username != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.server_username)
                if (value.server_port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.server_port)
                if (value.ipv6 != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ipv6)
            }

            // The locals start at the proto3 defaults, so any tag missing from the input leaves
            // its default. If a tag appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): TunnelStartRequest {
                var ipv6: Boolean = false
                var server_port: Int = 0
                var server_username: String = ""
                var server_password: String = ""
                var strict_route: Boolean = false
                var endpoint_independent_nat: Boolean = false
                var stack: String = ""
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields once
                // the loop ends, so the reader can close this message and return the bytes it
                // skipped.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up. Any other tag not
                    // listed here is buffered by readUnknownField and comes back as unknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> ipv6 = ProtoAdapter.BOOL.decode(reader)
                        2 -> server_port = ProtoAdapter.INT32.decode(reader)
                        3 -> server_username = ProtoAdapter.STRING.decode(reader)
                        4 -> server_password = ProtoAdapter.STRING.decode(reader)
                        5 -> strict_route = ProtoAdapter.BOOL.decode(reader)
                        6 -> endpoint_independent_nat = ProtoAdapter.BOOL.decode(reader)
                        7 -> stack = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TunnelStartRequest(
                    ipv6 = ipv6,
                    server_port = server_port,
                    server_username = server_username,
                    server_password = server_password,
                    strict_route = strict_route,
                    endpoint_independent_nat = endpoint_independent_nat,
                    stack = stack,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown-field bytes are replaced with ByteString.EMPTY; every declared field carries
            // over unchanged through copy.
            override fun redact(value: TunnelStartRequest): TunnelStartRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        ;

        // The Creator writes and reads parcels through ADAPTER, so a parcelled instance carries
        // its protobuf bytes, unknown fields included.
        @JvmField
        val CREATOR: Parcelable.Creator<TunnelStartRequest> = AndroidMessage.newCreator(ADAPTER)

        // Pinning the serial version at 0 keeps Java serialization from deriving a value from the
        // class shape.
        private const val serialVersionUID: Long = 0L
    }
}
