/*
 * Holds six proto3 fields, four 64-bit counters and two strings, as an immutable Android message,
 * and converts it to and from protobuf bytes through the companion ADAPTER. Size calculation, both
 * encoders and the decoder share one rule: a field equal to its default (0L or the empty string)
 * is left off the wire, so decoding restores that default when its tag is absent. Tags the decoder
 * does not recognise are kept as raw bytes in unknownFields and written back after the known
 * fields, so a message round-trips without losing them. CREATOR is built from ADAPTER to give
 * Parcelable support.
 */
package com.zenbefen.core.api.v2.profile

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
 * Each WireField tag must match the number used in ADAPTER's size, encode and decode branches; if
 * one is changed without the others, values land in the wrong property or end up in unknownFields.
 */
public class SubscriptionInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val upload: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val download: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val total: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val expire: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "webPageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val web_page_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "supportUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val support_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubscriptionInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, so new values must come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, including unknownFields, so a copied message
   * still writes out any unrecognised tags it carried.
   */
  public fun copy(
    upload: Long = this.upload,
    download: Long = this.download,
    total: Long = this.total,
    expire: Long = this.expire,
    web_page_url: String = this.web_page_url,
    support_url: String = this.support_url,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionInfo = SubscriptionInfo(upload, download, total, expire, web_page_url, support_url,
      unknownFields)

  /**
   * unknownFields is compared along with the six fields, so two messages with the same known
   * values but different extra tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (upload != other.upload) return false
    if (download != other.download) return false
    if (total != other.total) return false
    if (expire != other.expire) return false
    if (web_page_url != other.web_page_url) return false
    if (support_url != other.support_url) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed, so a
   * message whose combined hash really is 0 is recomputed on every call. Each step multiplies the
   * running value by 37 and adds the next field's hash, starting from unknownFields.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + upload.hashCode()
      result = result * 37 + download.hashCode()
      result = result * 37 + total.hashCode()
      result = result * 37 + expire.hashCode()
      result = result * 37 + web_page_url.hashCode()
      result = result * 37 + support_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the two strings go through sanitize; the counters are printed as plain numbers, giving
   * text such as SubscriptionInfo{upload=0, download=0, total=0, expire=0, ...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "upload=$upload"
    result += "download=$download"
    result += "total=$total"
    result += "expire=$expire"
    result += """web_page_url=${sanitize(web_page_url)}"""
    result += """support_url=${sanitize(support_url)}"""
    return result.joinToString(prefix = "SubscriptionInfo{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Length-delimited proto3 adapter registered under the shown type URL and proto path; it is
     * the only place where tag numbers are mapped to fields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionInfo> = object : ProtoAdapter<SubscriptionInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionInfo::class, 
      "type.googleapis.com/profile.SubscriptionInfo", 
      PROTO_3, 
      null, 
      "v2/profile/profile.proto"
    ) {
      // Must add up exactly the bytes that encode writes: all of unknownFields plus each
      // non-default field with its tag. Example: with only upload=1 set, the size is 0 for
      // unknownFields plus one tag byte and one varint byte, 2 in total.
      override fun encodedSize(value: SubscriptionInfo): Int {
        var size = value.unknownFields.size
        if (value.upload != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.upload)
        if (value.download != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.download)
        if (value.total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.total)
        if (value.expire != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.expire)
        if (value.web_page_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.web_page_url)
        if (value.support_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.support_url)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last.
      override fun encode(writer: ProtoWriter, value: SubscriptionInfo) {
        if (value.upload != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.upload)
        if (value.download != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.download)
        if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
        if (value.expire != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expire)
        if (value.web_page_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.web_page_url)
        if (value.support_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.support_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the order is inverted here
      // (unknownFields first, tag 1 last) to produce the same byte sequence as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SubscriptionInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.support_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.support_url)
        if (value.web_page_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.web_page_url)
        if (value.expire != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expire)
        if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
        if (value.download != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.download)
        if (value.upload != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.upload)
      }

      // The locals start at the defaults, so any tag missing from the input leaves its field at 0L
      // or "". If a tag appears more than once, the later value overwrites the earlier one, and
      // forEachTag returns the bytes gathered by readUnknownField as unknownFields.
      override fun decode(reader: ProtoReader): SubscriptionInfo {
        var upload: Long = 0L
        var download: Long = 0L
        var total: Long = 0L
        var expire: Long = 0L
        var web_page_url: String = ""
        var support_url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> upload = ProtoAdapter.INT64.decode(reader)
            2 -> download = ProtoAdapter.INT64.decode(reader)
            3 -> total = ProtoAdapter.INT64.decode(reader)
            4 -> expire = ProtoAdapter.INT64.decode(reader)
            5 -> web_page_url = ProtoAdapter.STRING.decode(reader)
            6 -> support_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionInfo(
          upload = upload,
          download = download,
          total = total,
          expire = expire,
          web_page_url = web_page_url,
          support_url = support_url,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; none of the six fields is marked for redaction, so all
      // their values are kept.
      override fun redact(value: SubscriptionInfo): SubscriptionInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcelable creator made from ADAPTER, so parcelling uses the same protobuf adapter as the
     * rest of the class.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SubscriptionInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
