/*
 * Holds one outbound entry as an immutable protobuf (proto3) message: name and type strings,
 * URL-test time and delay, nested IP info, selection, group, security and visibility flags, host
 * and port, upload and download counters, and a detour string. New values are made with copy,
 * because the builder path always throws. The companion ADAPTER is the single codec. It computes
 * the encoded size, writes fields forward or in reverse, and reads tagged fields into locals
 * before building an instance. CREATOR builds on ADAPTER for Android parcels. Bytes for tags the
 * decoder does not know are kept in unknownFields and written back on encode, so they survive a
 * round trip.
 */
package com.zenbefen.core.api.v2.hcore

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
import java.time.Instant
import okio.ByteString

/**
 * Each constructor default equals the proto3 identity value that the adapter skips on encode and
 * falls back to on decode, so a field that is missing on the wire and one set to its default give
 * equal objects. Only group_selected_tag and group_selected_tag_display lack OMIT_IDENTITY. They
 * are nullable, so null means absent while any non-null string, even an empty one, is kept.
 * Declaration and schemaIndex order puts tags 13 and 14 between 7 and 8, and both encoders follow
 * that order.
 */
class OutboundInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val tag: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "urlTestTime",
        schemaIndex = 2,
    )
    val url_test_time: Instant? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "urlTestDelay",
        schemaIndex = 3,
    )
    val url_test_delay: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.zenbefen.core.api.v2.hcore.IpInfo#ADAPTER",
        schemaIndex = 4,
    )
    val ipinfo: IpInfo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isSelected",
        schemaIndex = 5,
    )
    val is_selected: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isGroup",
        schemaIndex = 6,
    )
    val is_group: Boolean = false,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupSelectedTag",
        schemaIndex = 7,
    )
    val group_selected_tag: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupSelectedTagDisplay",
        schemaIndex = 8,
    )
    val group_selected_tag_display: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isSecure",
        schemaIndex = 9,
    )
    val is_secure: Boolean = false,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isVisible",
        schemaIndex = 10,
    )
    val is_visible: Boolean = false,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val port: Int = 0,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val host: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tagDisplay",
        schemaIndex = 13,
    )
    val tag_display: String = "",
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14,
    )
    val upload: Long = 0L,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15,
    )
    val download: Long = 0L,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 16,
    )
    val detour: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OutboundInfo, Nothing>(ADAPTER, unknownFields) {
    // Every call throws AssertionError. Callers that need a modified instance must use copy, which
    // keeps unknownFields by default.
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality compares content field by field, starting with the unknown bytes. Two messages that
    // differ only in unread fields therefore count as different.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OutboundInfo) return false
        // ByteString compares by content, so equal unknown bytes held in separate buffers still
        // match.
        if (unknownFields != other.unknownFields) return false
        if (tag != other.tag) return false
        if (type != other.type) return false
        if (url_test_time != other.url_test_time) return false
        if (url_test_delay != other.url_test_delay) return false
        // Equality of the nested message relies on IpInfo's own equals. Two nulls are equal, and
        // null never equals a present IpInfo.
        if (ipinfo != other.ipinfo) return false
        if (is_selected != other.is_selected) return false
        if (is_group != other.is_group) return false
        if (group_selected_tag != other.group_selected_tag) return false
        if (group_selected_tag_display != other.group_selected_tag_display) return false
        if (is_secure != other.is_secure) return false
        if (is_visible != other.is_visible) return false
        if (port != other.port) return false
        if (host != other.host) return false
        if (tag_display != other.tag_display) return false
        if (upload != other.upload) return false
        if (download != other.download) return false
        if (detour != other.detour) return false
        return true
    }

    // The hash is computed lazily and cached in the inherited hashCode slot, where 0 means not yet
    // computed. Because every property is a val, the cache stays valid for the object's lifetime.
    // If the mixed result happens to be 0, it is recomputed on each call, but the value returned
    // is still the same.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash.
            // Reordering these lines changes every hash value, though equal objects still hash
            // alike.
            result = result * 37 + tag.hashCode()
            result = result * 37 + type.hashCode()
            // A null nullable field adds 0. Null and absent inputs therefore hash the same way as
            // in equals.
            result = result * 37 + (url_test_time?.hashCode() ?: 0)
            result = result * 37 + url_test_delay.hashCode()
            result = result * 37 + (ipinfo?.hashCode() ?: 0)
            result = result * 37 + is_selected.hashCode()
            result = result * 37 + is_group.hashCode()
            result = result * 37 + (group_selected_tag?.hashCode() ?: 0)
            result = result * 37 + (group_selected_tag_display?.hashCode() ?: 0)
            result = result * 37 + is_secure.hashCode()
            result = result * 37 + is_visible.hashCode()
            result = result * 37 + port.hashCode()
            result = result * 37 + host.hashCode()
            result = result * 37 + tag_display.hashCode()
            result = result * 37 + upload.hashCode()
            result = result * 37 + download.hashCode()
            result = result * 37 + detour.hashCode()
            // The hash is stored only after every field has been mixed in, so a partly built value
            // is never cached.
            super.hashCode = result
        }
        return result
    }

    // The text lists fields in declaration order. The four nullable fields appear only when
    // non-null, while every other field is printed even when it holds its default. String values
    // go through sanitize before being embedded, and the Instant and IpInfo use their own
    // toString.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """tag=${sanitize(tag)}"""
        result += """type=${sanitize(type)}"""
        if (url_test_time != null) result += """url_test_time=$url_test_time"""
        result += """url_test_delay=$url_test_delay"""
        if (ipinfo != null) result += """ipinfo=$ipinfo"""
        result += """is_selected=$is_selected"""
        result += """is_group=$is_group"""
        if (group_selected_tag != null) result += """group_selected_tag=${sanitize(group_selected_tag)}"""
        // A null group_selected_tag_display leaves this entry out entirely, while a non-null value
        // is printed after sanitize.
        if (group_selected_tag_display != null) result +=
                """group_selected_tag_display=${sanitize(group_selected_tag_display)}"""
        result += """is_secure=$is_secure"""
        result += """is_visible=$is_visible"""
        result += """port=$port"""
        result += """host=${sanitize(host)}"""
        result += """tag_display=${sanitize(tag_display)}"""
        result += """upload=$upload"""
        result += """download=$download"""
        result += """detour=${sanitize(detour)}"""
        // The output is wrapped as OutboundInfo{...}, with entries separated by a comma and a
        // space.
        return result.joinToString(prefix = "OutboundInfo{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so naming just one changes only that field.
    // For example, copy(port = 443) keeps all other fields and the unknown bytes. The argument
    // order must match the primary constructor's positional order.
    public fun copy(
        tag: String = this.tag,
        type: String = this.type,
        url_test_time: Instant? = this.url_test_time,
        url_test_delay: Int = this.url_test_delay,
        ipinfo: IpInfo? = this.ipinfo,
        is_selected: Boolean = this.is_selected,
        is_group: Boolean = this.is_group,
        group_selected_tag: String? = this.group_selected_tag,
        group_selected_tag_display: String? = this.group_selected_tag_display,
        is_secure: Boolean = this.is_secure,
        is_visible: Boolean = this.is_visible,
        port: Int = this.port,
        host: String = this.host,
        tag_display: String = this.tag_display,
        upload: Long = this.upload,
        download: Long = this.download,
        detour: String = this.detour,
        unknownFields: ByteString = this.unknownFields,
    ): OutboundInfo = OutboundInfo(tag, type, url_test_time, url_test_delay, ipinfo, is_selected, is_group,
            group_selected_tag, group_selected_tag_display, is_secure, is_visible, port, host, tag_display,
            upload, download, detour, unknownFields)

    public companion object {
        // A fixed serial version ties the Java-serialized form to this layout and no other.
        private const val serialVersionUID: Long = 0L

        // Messages use length-delimited encoding, so each nested occurrence is prefixed with its
        // byte length, and that length comes from encodedSize. The adapter declares proto3 syntax
        // and names the schema file it belongs to.
        @JvmField
        public val ADAPTER: ProtoAdapter<OutboundInfo> = object :
                ProtoAdapter<OutboundInfo>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    OutboundInfo::class, 
                    "type.googleapis.com/hcore.OutboundInfo", 
                    Syntax.PROTO_3, 
                    null, 
                    "v2/hcore/hcore.proto"
                ) {
            // Adds up the exact bytes that encode will produce. It applies the same skip rules
            // field by field, plus the raw unknown bytes. If this count and the encoders disagree,
            // a length prefix written for a nested copy of this message would not match its body.
            public override fun encodedSize(`value`: OutboundInfo): Int {
                var size = value.unknownFields.size
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                if (value.url_test_time != null) size +=
                        ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.url_test_time)
                if (value.url_test_delay != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(4, value.url_test_delay)
                // The nested message is sized without a null check. Wire's encodedSizeWithTag
                // counts nothing for a null value, and that matches encode, which writes nothing
                // for null.
                size += IpInfo.ADAPTER.encodedSizeWithTag(5, value.ipinfo)
                if (value.is_selected) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_selected)
                if (value.is_group) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_group)
                // Tags 13 and 14 have no emptiness check. A non-null empty string therefore still
                // costs a tag byte and a zero length byte, and it decodes back as a non-null value
                // rather than null.
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.group_selected_tag)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.group_selected_tag_display)
                if (value.is_secure) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_secure)
                if (value.is_visible) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_visible)
                // Port uses the unsigned 32-bit varint form but is held in a signed Int. Wire
                // values of 2^31 or more therefore come back as negative numbers, and negative
                // ports encode as large unsigned values.
                if (value.port != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.port)
                if (value.host != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.host)
                if (value.tag_display != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(12, value.tag_display)
                // Upload and download use plain INT64 varints, so a negative count takes ten bytes
                // on the wire.
                if (value.upload != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.upload)
                if (value.download != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.download)
                if (value.detour != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.detour)
                return size
            }

            // Forward encoding writes fields in schemaIndex order and appends the unknown bytes
            // last. The decoder dispatches on tag numbers, so the order on the wire does not
            // affect the decoded result.
            public override fun encode(writer: ProtoWriter, `value`: OutboundInfo) {
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.url_test_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.url_test_time)
                if (value.url_test_delay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                        value.url_test_delay)
                // No null check is needed here, because Wire's encodeWithTag writes nothing for a
                // null nested value.
                IpInfo.ADAPTER.encodeWithTag(writer, 5, value.ipinfo)
                if (value.is_selected) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_selected)
                if (value.is_group) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_group)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.group_selected_tag)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.group_selected_tag_display)
                if (value.is_secure) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_secure)
                if (value.is_visible) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_visible)
                if (value.port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.port)
                if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.host)
                if (value.tag_display != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.tag_display)
                if (value.upload != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.upload)
                if (value.download != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.download)
                if (value.detour != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.detour)
                // Writing the unknown bytes last places them after every known field, which is the
                // same final layout the reverse encoder produces.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends each write, so fields are emitted in the exact reverse
            // of the forward encoder. Unknown bytes go first here so that they end up last, and
            // both paths yield identical bytes. Adding a field means inserting it at the mirrored
            // position in both methods.
            public override fun encode(writer: ReverseProtoWriter, `value`: OutboundInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.detour != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.detour)
                if (value.download != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.download)
                if (value.upload != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.upload)
                if (value.tag_display != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
                        value.tag_display)
                if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.host)
                if (value.port != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.port)
                if (value.is_visible) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_visible)
                if (value.is_secure) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_secure)
                // Tag 14 comes before 13 here because it follows 13 in the forward order. Swapping
                // them would make the two encoders produce different bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.group_selected_tag_display)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.group_selected_tag)
                if (value.is_group) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_group)
                if (value.is_selected) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_selected)
                IpInfo.ADAPTER.encodeWithTag(writer, 5, value.ipinfo)
                if (value.url_test_delay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                        value.url_test_delay)
                if (value.url_test_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.url_test_time)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
            }

            // Each local starts at the same default as the constructor, so any field absent from
            // the input keeps its identity value, and the nullable fields stay null. If a tag
            // appears more than once, the later value overwrites the earlier one, including for
            // the nested IpInfo, which is replaced rather than merged.
            public override fun decode(reader: ProtoReader): OutboundInfo {
                var tag: String = ""
                var type: String = ""
                var url_test_time: Instant? = null
                var url_test_delay: Int = 0
                var ipinfo: IpInfo? = null
                var is_selected: Boolean = false
                var is_group: Boolean = false
                var group_selected_tag: String? = null
                var group_selected_tag_display: String? = null
                var is_secure: Boolean = false
                var is_visible: Boolean = false
                var port: Int = 0
                var host: String = ""
                var tag_display: String = ""
                var upload: Long = 0L
                var download: Long = 0L
                var detour: String = ""
                // Token of the started message, needed to collect its unknown fields at the end
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the bytes of this message are used up, which is the
                    // only way out of the loop. A malformed input surfaces as an exception thrown
                    // by the reader instead.
                    val fieldTag = reader.nextTag()
                    when (fieldTag) {
                        -1 -> break
                        1 -> tag = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        3 -> url_test_time = ProtoAdapter.INSTANT.decode(reader)
                        4 -> url_test_delay = ProtoAdapter.INT32.decode(reader)
                        // Only the last occurrence of tag 5 is kept, because each decode replaces
                        // the IpInfo read before it.
                        5 -> ipinfo = IpInfo.ADAPTER.decode(reader)
                        6 -> is_selected = ProtoAdapter.BOOL.decode(reader)
                        7 -> is_group = ProtoAdapter.BOOL.decode(reader)
                        13 -> group_selected_tag = ProtoAdapter.STRING.decode(reader)
                        14 -> group_selected_tag_display = ProtoAdapter.STRING.decode(reader)
                        8 -> is_secure = ProtoAdapter.BOOL.decode(reader)
                        9 -> is_visible = ProtoAdapter.BOOL.decode(reader)
                        // Decoded port values come from UINT32, so readings of 2^31 or more arrive
                        // as negative Ints, as noted for encodedSize.
                        10 -> port = ProtoAdapter.UINT32.decode(reader)
                        11 -> host = ProtoAdapter.STRING.decode(reader)
                        12 -> tag_display = ProtoAdapter.STRING.decode(reader)
                        15 -> upload = ProtoAdapter.INT64.decode(reader)
                        16 -> download = ProtoAdapter.INT64.decode(reader)
                        17 -> detour = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                // Ending the message with the token from beginMessage returns every unknown field
                // collected in the loop. Those bytes then become the new instance's unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return OutboundInfo(
                    tag = tag,
                    type = type,
                    url_test_time = url_test_time,
                    url_test_delay = url_test_delay,
                    ipinfo = ipinfo,
                    is_selected = is_selected,
                    is_group = is_group,
                    group_selected_tag = group_selected_tag,
                    group_selected_tag_display = group_selected_tag_display,
                    is_secure = is_secure,
                    is_visible = is_visible,
                    port = port,
                    host = host,
                    tag_display = tag_display,
                    upload = upload,
                    download = download,
                    detour = detour,
                    unknownFields = unknownFields
                )
            }

            // Redaction returns a copy where the time and the nested IpInfo pass through their own
            // adapters' redact and the unknown bytes are cleared. All other fields are copied
            // unchanged, because none of them is marked for redaction.
            public override fun redact(`value`: OutboundInfo): OutboundInfo = value.copy(
                url_test_time = value.url_test_time?.let { ProtoAdapter.INSTANT.redact(it) },
                ipinfo = value.ipinfo?.let { IpInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // The parcel creator rebuilds instances by decoding with ADAPTER. Anything that changes
        // the adapter's wire format also changes what parcels can be read back.
        @JvmField
        public val CREATOR: Parcelable.Creator<OutboundInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}
