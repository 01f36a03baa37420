/*
 * Holds a set of TLS handshake tweak settings as an immutable proto3 message and converts it to
 * and from bytes through the companion ADAPTER. Three settings are plain booleans and three are
 * nested range messages handled by IntRange.ADAPTER. A field left at its default (false or null)
 * is not written when encoding and is what decode yields when that tag is missing. Bytes under
 * tags this class does not know are kept in unknownFields, compared in equals, hashed and written
 * back on encode, so a round trip preserves them.
 */
package com.zenbefen.core.api.v2.hiddifyoptions

import android.os.Parcelable

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.AndroidMessage

import okio.ByteString

/**
 * Every property is a val, so changing a setting needs copy. Tags 1 to 6 in these annotations must
 * match the tags used in ADAPTER's size, encode and decode branches.
 */
class TLSTricks(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
    jsonName = "enableFragment",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val enable_fragment: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.IntRange#ADAPTER",
    schemaIndex = 1,
    jsonName = "fragmentSize",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val fragment_size: IntRange? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.IntRange#ADAPTER",
    schemaIndex = 2,
    jsonName = "fragmentSleep",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val fragment_sleep: IntRange? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
    jsonName = "mixedSniCase",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val mixed_sni_case: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
    jsonName = "enablePadding",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val enable_padding: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.zenbefen.core.api.v2.hiddifyoptions.IntRange#ADAPTER",
    schemaIndex = 5,
    jsonName = "paddingSize",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val padding_size: IntRange? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TLSTricks, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so there is no builder path; callers make changed values with copy or the
  // constructor.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TLSTricks) return false
    // Unknown fields take part in equality, so two messages with the same six settings but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (enable_fragment != other.enable_fragment) return false
    if (fragment_size != other.fragment_size) return false
    if (fragment_sleep != other.fragment_sleep) return false
    if (mixed_sni_case != other.mixed_sni_case) return false
    if (enable_padding != other.enable_padding) return false
    if (padding_size != other.padding_size) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really comes out as 0 is recomputed on each call and gives the same
    // result, because no field can change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so the same value in a different
      // field gives a different hash. A null range adds 0.
      result = result * 37 + enable_fragment.hashCode()
      result = result * 37 + (fragment_size?.hashCode() ?: 0)
      result = result * 37 + (fragment_sleep?.hashCode() ?: 0)
      result = result * 37 + mixed_sni_case.hashCode()
      result = result * 37 + enable_padding.hashCode()
      result = result * 37 + (padding_size?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enable_fragment=$enable_fragment"""
    // Null ranges are left out of the text while the booleans always appear. For example, with no
    // range set the result is TLSTricks{enable_fragment=true, mixed_sni_case=false,
    // enable_padding=false}.
    if (fragment_size != null) result += """fragment_size=$fragment_size"""
    if (fragment_sleep != null) result += """fragment_sleep=$fragment_sleep"""
    result += """mixed_sni_case=$mixed_sni_case"""
    result += """enable_padding=$enable_padding"""
    if (padding_size != null) result += """padding_size=$padding_size"""
    return result.joinToString(prefix = "TLSTricks{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(enable_padding = true) changes one
  // setting and keeps the rest, unknownFields included.
  public fun copy(
    enable_fragment: Boolean = this.enable_fragment,
    fragment_size: IntRange? = this.fragment_size,
    fragment_sleep: IntRange? = this.fragment_sleep,
    mixed_sni_case: Boolean = this.mixed_sni_case,
    enable_padding: Boolean = this.enable_padding,
    padding_size: IntRange? = this.padding_size,
    unknownFields: ByteString = this.unknownFields,
  ): TLSTricks = TLSTricks(enable_fragment, fragment_size, fragment_sleep, mixed_sni_case,
      enable_padding, padding_size, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TLSTricks> = object : ProtoAdapter<TLSTricks>(
      FieldEncoding.LENGTH_DELIMITED,
      TLSTricks::class,
      "type.googleapis.com/hiddifyoptions.TLSTricks",
      Syntax.PROTO_3,
      null,
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      public override fun encodedSize(`value`: TLSTricks): Int {
        // Starts from the preserved unknown bytes, then adds only fields that differ from their
        // default. For example, enable_fragment = true adds one key byte plus one varint byte, 2
        // bytes in all, while false adds nothing.
        var size = value.unknownFields.size
        if (value.enable_fragment != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_fragment)
        if (value.fragment_size != null) size +=
            IntRange.ADAPTER.encodedSizeWithTag(2, value.fragment_size)
        if (value.fragment_sleep != null) size +=
            IntRange.ADAPTER.encodedSizeWithTag(3, value.fragment_sleep)
        if (value.mixed_sni_case != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.mixed_sni_case)
        if (value.enable_padding != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enable_padding)
        if (value.padding_size != null) size +=
            IntRange.ADAPTER.encodedSizeWithTag(6, value.padding_size)
        return size
      }

      // Writes tags in ascending order and skips defaults with the same tests as encodedSize, so
      // the bytes written match the size computed there. Unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: TLSTricks) {
        if (value.enable_fragment != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.enable_fragment)
        if (value.fragment_size != null) IntRange.ADAPTER.encodeWithTag(writer, 2,
            value.fragment_size)
        if (value.fragment_sleep != null) IntRange.ADAPTER.encodeWithTag(writer, 3,
            value.fragment_sleep)
        if (value.mixed_sni_case != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.mixed_sni_case)
        if (value.enable_padding != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.enable_padding)
        if (value.padding_size != null) IntRange.ADAPTER.encodeWithTag(writer, 6,
            value.padding_size)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TLSTricks) {
        // A reverse writer fills its output from the end. Unknown bytes are therefore written
        // first and the tags run from 6 down to 1, giving the same byte order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.padding_size != null) IntRange.ADAPTER.encodeWithTag(writer, 6,
            value.padding_size)
        if (value.enable_padding != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.enable_padding)
        if (value.mixed_sni_case != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.mixed_sni_case)
        if (value.fragment_sleep != null) IntRange.ADAPTER.encodeWithTag(writer, 3,
            value.fragment_sleep)
        if (value.fragment_size != null) IntRange.ADAPTER.encodeWithTag(writer, 2,
            value.fragment_size)
        if (value.enable_fragment != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.enable_fragment)
      }

      public override fun decode(reader: ProtoReader): TLSTricks {
        // Locals start at the defaults, so a field missing from the input stays false or null.
        var enable_fragment: Boolean = false
        var fragment_size: IntRange? = null
        var fragment_sleep: IntRange? = null
        var mixed_sni_case: Boolean = false
        var enable_padding: Boolean = false
        var padding_size: IntRange? = null
        val token = reader.beginMessage()
        while (true) {
          // Reads until nextTag returns -1 at the end of the message. When a tag appears more than
          // once, the later value replaces the earlier one, and any other tag goes to
          // readUnknownField.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> enable_fragment = ProtoAdapter.BOOL.decode(reader)
            2 -> fragment_size = IntRange.ADAPTER.decode(reader)
            3 -> fragment_sleep = IntRange.ADAPTER.decode(reader)
            4 -> mixed_sni_case = ProtoAdapter.BOOL.decode(reader)
            5 -> enable_padding = ProtoAdapter.BOOL.decode(reader)
            6 -> padding_size = IntRange.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields must run after the loop, with the token from beginMessage,
        // to close the message and return the bytes of every unrecognised tag.
        return TLSTricks(
          enable_fragment = enable_fragment,
          fragment_size = fragment_size,
          fragment_sleep = fragment_sleep,
          mixed_sni_case = mixed_sni_case,
          enable_padding = enable_padding,
          padding_size = padding_size,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Keeps the three booleans unchanged, passes each non-null range through
      // IntRange.ADAPTER.redact, and drops all unknown bytes.
      public override fun redact(`value`: TLSTricks): TLSTricks = value.copy(
        fragment_size = value.fragment_size?.let(IntRange.ADAPTER::redact),
        fragment_sleep = value.fragment_sleep?.let(IntRange.ADAPTER::redact),
        padding_size = value.padding_size?.let(IntRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Android rebuilds a TLSTricks from a parcel through this, decoding the parcelled bytes with
    // ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<TLSTricks> = AndroidMessage.newCreator(ADAPTER)
  }
}
