/*
 * Describes one profile entry as an immutable proto3 message: a string id, a name and a url, a
 * 64-bit last-update value, and three optional nested messages for options, subscription info and
 * an override options block. ADAPTER's encodedSize and both encode methods must check the same
 * defaults in the same way, so that empty strings, a zero last_update and null nested messages are
 * never written. decode rebuilds an instance from these tags and keeps every other tag as raw
 * unknown bytes, which encoding then appends again. MultiProfilesResponse decodes and redacts its
 * list entries through this ADAPTER, and CREATOR reuses it for Android parcels.
 */
package com.zenbefen.core.api.v2.profile

import android.os.Parcelable
import com.zenbefen.core.api.v2.hiddifyoptions.ZenbefenOptions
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
 * Tag numbering skips 2; a tag-2 value in the input is kept in unknownFields and written back
 * unchanged.
 */
class ProfileEntity(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val name: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val url: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "lastUpdate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val last_update: Long = 0L,
    @field:WireField(tag = 6, adapter = "com.zenbefen.core.api.v2.profile.ProfileOptions#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val options: ProfileOptions? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zenbefen.core.api.v2.profile.SubscriptionInfo#ADAPTER",
        jsonName = "subInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val sub_info: SubscriptionInfo? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zenbefen.core.api.v2.hiddifyoptions.ZenbefenOptions#ADAPTER",
        jsonName = "overrideZenbefenOptions",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val override_zenbefen_options: ZenbefenOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ProfileEntity, Nothing>(ADAPTER, unknownFields) {

  // Any argument left out keeps the current value, including unknownFields, so a copy still
  // carries unrecognised data unless it is given ByteString.EMPTY.
  fun copy(
      id: String = this.id,
      name: String = this.name,
      url: String = this.url,
      last_update: Long = this.last_update,
      options: ProfileOptions? = this.options,
      sub_info: SubscriptionInfo? = this.sub_info,
      override_zenbefen_options: ZenbefenOptions? = this.override_zenbefen_options,
      unknownFields: ByteString = this.unknownFields
  ): ProfileEntity = ProfileEntity(id, name, url, last_update, options, sub_info, override_zenbefen_options, unknownFields)

  // Nested messages are compared with their own equals, so equality is deep; unknownFields count
  // too.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfileEntity) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (url != other.url) return false
    if (last_update != other.last_update) return false
    if (options != other.options) return false
    if (sub_info != other.sub_info) return false
    if (override_zenbefen_options != other.override_zenbefen_options) return false
    return true
  }

  // The same lazy cache applies as in MultiProfilesResponse: 0 marks "not computed". A null nested
  // message contributes 0 to the running result * 37 + field sum.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + last_update.hashCode()
      result = result * 37 + (options?.hashCode() ?: 0)
      result = result * 37 + (sub_info?.hashCode() ?: 0)
      result = result * 37 + (override_zenbefen_options?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // The three strings and last_update always appear, even when empty or zero, while a null nested
  // message is left out instead of being printed as null.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """url=${sanitize(url)}"""
    result += """last_update=$last_update"""
    if (options != null) result += """options=$options"""
    if (sub_info != null) result += """sub_info=$sub_info"""
    if (override_zenbefen_options != null) result += """override_zenbefen_options=$override_zenbefen_options"""
    return result.joinToString(prefix = "ProfileEntity{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Declared length-delimited, so when this type is nested in another message it is written as a
     * length prefix followed by these bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ProfileEntity> = object : ProtoAdapter<ProfileEntity>(FieldEncoding.LENGTH_DELIMITED, ProfileEntity::class, "type.googleapis.com/profile.ProfileEntity", Syntax.PROTO_3, null, "v2/profile/profile.proto") {
      // Each addition mirrors one condition in encode; if they ever differ, the length prefix
      // written for a nested entry stops matching its content.
      override fun encodedSize(value: ProfileEntity): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
        // INT64 is a varint, so last_update = 1 costs 2 bytes (key plus one byte), while any
        // negative value, for example -1, takes 10 value bytes, or 11 in all.
        if (value.last_update != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.last_update)
        if (value.options != null) size += ProfileOptions.ADAPTER.encodedSizeWithTag(6, value.options)
        if (value.sub_info != null) size += SubscriptionInfo.ADAPTER.encodedSizeWithTag(7, value.sub_info)
        if (value.override_zenbefen_options != null) size += ZenbefenOptions.ADAPTER.encodedSizeWithTag(8, value.override_zenbefen_options)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: ProfileEntity) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
        if (value.last_update != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.last_update)
        if (value.options != null) ProfileOptions.ADAPTER.encodeWithTag(writer, 6, value.options)
        if (value.sub_info != null) SubscriptionInfo.ADAPTER.encodeWithTag(writer, 7, value.sub_info)
        if (value.override_zenbefen_options != null) ZenbefenOptions.ADAPTER.encodeWithTag(writer, 8, value.override_zenbefen_options)
        writer.writeBytes(value.unknownFields)
      }

      // Exact mirror of the forward encode: the reverse writer prepends, so unknownFields go first
      // and tag 1 goes last to produce the same final order.
      override fun encode(writer: ReverseProtoWriter, value: ProfileEntity) {
        writer.writeBytes(value.unknownFields)
        if (value.override_zenbefen_options != null) ZenbefenOptions.ADAPTER.encodeWithTag(writer, 8, value.override_zenbefen_options)
        if (value.sub_info != null) SubscriptionInfo.ADAPTER.encodeWithTag(writer, 7, value.sub_info)
        if (value.options != null) ProfileOptions.ADAPTER.encodeWithTag(writer, 6, value.options)
        if (value.last_update != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.last_update)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the same defaults the constructor uses, so a field absent from the input
      // matches a field that was explicitly left at its default.
      override fun decode(reader: ProtoReader): ProfileEntity {
        var id = ""
        var name = ""
        var url = ""
        var last_update = 0L
        var options: ProfileOptions? = null
        var sub_info: SubscriptionInfo? = null
        var override_zenbefen_options: ZenbefenOptions? = null
        // forEachTag loops until the input is used up and returns the collected unknown bytes,
        // which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> url = ProtoAdapter.STRING.decode(reader)
            5 -> last_update = ProtoAdapter.INT64.decode(reader)
            // A repeated tag 6, 7 or 8 replaces the earlier nested value outright; the two are not
            // merged.
            6 -> options = ProfileOptions.ADAPTER.decode(reader)
            7 -> sub_info = SubscriptionInfo.ADAPTER.decode(reader)
            8 -> override_zenbefen_options = ZenbefenOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Arguments are positional and must follow the constructor's parameter order.
        return ProfileEntity(id, name, url, last_update, options, sub_info, override_zenbefen_options, unknownFields)
      }

      // Only the nested messages are passed through their own adapters' redact, and unknownFields
      // are cleared; id, name, url and last_update are copied over unchanged.
      override fun redact(value: ProfileEntity): ProfileEntity = value.copy(
        options = value.options?.let(ProfileOptions.ADAPTER::redact),
        sub_info = value.sub_info?.let(SubscriptionInfo.ADAPTER::redact),
        override_zenbefen_options = value.override_zenbefen_options?.let(ZenbefenOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    
    /**
     * Parcel round trips encode and decode through ADAPTER, so unknownFields survive being
     * parcelled.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ProfileEntity> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
  }

  // Always throws an AssertionError; use copy to derive a changed entry.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
