/*
 * Holds a proto3 message with two string fields, account_id and access_token, and lets it travel
 * as an Android Parcelable. The companion ADAPTER computes sizes, encodes and decodes the binary
 * form. CREATOR is built from that same adapter, so parceling uses the same byte layout. Fields
 * equal to the empty string are left out on encode and read back as empty when absent.
 * Unrecognised tags are kept in unknownFields and written back out, so they survive a decode and
 * re-encode.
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

public class WarpAccount(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "accountId",
        schemaIndex = 0,
    )
    public val account_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "accessToken",
        schemaIndex = 1,
    )
    public val access_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WarpAccount, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers cannot build a modified message through a builder; copy is the way
     * to change fields.
     */
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        account_id: String = this.account_id,
        access_token: String = this.access_token,
        unknownFields: ByteString = this.unknownFields,
    ): WarpAccount = WarpAccount(account_id, access_token, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WarpAccount) return false
        // Unknown field bytes count toward equality, so two messages with identical known fields
        // but different preserved unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (account_id != other.account_id) return false
        if (access_token != other.access_token) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the superclass field, with 0 meaning not yet computed; a message
        // whose real hash is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The fields are folded in a fixed order with multiplier 37, which keeps the result
            // consistent with equals.
            result = result * 37 + account_id.hashCode()
            result = result * 37 + access_token.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both values are passed through sanitize before being joined, for example giving
        // WarpAccount{account_id=..., access_token=...}; unknownFields are not shown.
        result += """account_id=${sanitize(account_id)}"""
        result += """access_token=${sanitize(access_token)}"""
        return result.joinToString(prefix = "WarpAccount{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<WarpAccount> = object :
                ProtoAdapter<WarpAccount>(
                FieldEncoding.LENGTH_DELIMITED, 
                WarpAccount::class, 
                "type.googleapis.com/hiddifyoptions.WarpAccount", 
                Syntax.PROTO_3, 
                null, 
                "v2/hiddifyoptions/zenbefen_options.proto"
            ) {
            override fun encodedSize(value: WarpAccount): Int {
                var size = value.unknownFields.size
                // Each non-empty field adds its tag and length prefix to the raw unknown byte
                // count, so a message with both fields empty and no unknown bytes has size 0.
                if (value.account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.account_id)
                if (value.access_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.access_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: WarpAccount) {
                if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_id)
                if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.access_token)
                // Unknown bytes go after the known fields in the forward writer.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: WarpAccount) {
                // The reverse writer fills from the end, so writing in the opposite order yields
                // the same layout as the forward encode: field 1, then field 2, then unknown
                // bytes.
                writer.writeBytes(value.unknownFields)
                if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.access_token)
                if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_id)
            }

            override fun decode(reader: ProtoReader): WarpAccount {
                var account_id: String = ""
                var access_token: String = ""
                // forEachTag returns the bytes that were routed to readUnknownField; if a tag
                // repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> account_id = ProtoAdapter.STRING.decode(reader)
                        2 -> access_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WarpAccount(
                    account_id = account_id,
                    access_token = access_token,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknownFields, so account_id and access_token keep their
            // values in the result.
            override fun redact(value: WarpAccount): WarpAccount = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<WarpAccount> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
