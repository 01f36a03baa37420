/*
 * Holds a connection-test URL and a test interval as an immutable proto3 message and converts it
 * to and from bytes through the companion ADAPTER. An empty URL and an interval of 0 are the
 * defaults: they are not written when encoding and are what decode yields when a field is missing.
 * Unrecognised tags are kept in unknownFields and written back on encode. CREATOR moves instances
 * across Android parcels using the same adapter.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * The interval is a plain Long with no unit or range check here, so any value is stored and
 * encoded as given. A negative interval takes 10 varint bytes on the wire.
 */
class URLTestOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    jsonName = "connectionTestUrl",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val connection_test_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 1,
    jsonName = "urlTestInterval",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val url_test_interval: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<URLTestOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy or the constructor to get a changed value.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is URLTestOptions) return false
    // Unknown bytes count toward equality, matching what hashCode mixes in.
    if (unknownFields != other.unknownFields) return false
    if (connection_test_url != other.connection_test_url) return false
    if (url_test_interval != other.url_test_interval) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the inherited hashCode field; 0 means not yet
    // cached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + connection_test_url.hashCode()
      result = result * 37 + url_test_interval.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The URL text passes through sanitize before printing, while the interval is printed as is.
    result += """connection_test_url=${sanitize(connection_test_url)}"""
    result += """url_test_interval=$url_test_interval"""
    return result.joinToString(prefix = "URLTestOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    connection_test_url: String = this.connection_test_url,
    url_test_interval: Long = this.url_test_interval,
    unknownFields: ByteString = this.unknownFields,
  ): URLTestOptions = URLTestOptions(connection_test_url, url_test_interval, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<URLTestOptions> = object : ProtoAdapter<URLTestOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      URLTestOptions::class,
      "type.googleapis.com/hiddifyoptions.URLTestOptions",
      Syntax.PROTO_3,
      null,
      "v2/hiddifyoptions/zenbefen_options.proto"
    ) {
      public override fun encodedSize(`value`: URLTestOptions): Int {
        var size = value.unknownFields.size
        // Defaults add nothing. For example, a three-character URL adds 1 key byte, 1 length byte
        // and 3 data bytes, 5 in all, and an interval of 1000 adds 1 key byte plus a 2-byte
        // varint.
        if (value.connection_test_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_test_url)
        if (value.url_test_interval != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.url_test_interval)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: URLTestOptions) {
        // Skips default values with the same tests as encodedSize and writes tag 1 before tag 2,
        // then the unknown bytes, so the output length matches encodedSize.
        if (value.connection_test_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.connection_test_url)
        if (value.url_test_interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.url_test_interval)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: URLTestOptions) {
        // This writer builds its output from the end. The order here is therefore reversed
        // (unknown bytes, then tag 2, then tag 1), which gives the same bytes as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.url_test_interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.url_test_interval)
        if (value.connection_test_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.connection_test_url)
      }

      public override fun decode(reader: ProtoReader): URLTestOptions {
        var connection_test_url: String = ""
        var url_test_interval: Long = 0L
        val token = reader.beginMessage()
        while (true) {
          // Loops until nextTag returns -1. A repeated tag overwrites the earlier value, and any
          // other tag is kept as an unknown field.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> connection_test_url = ProtoAdapter.STRING.decode(reader)
            2 -> url_test_interval = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return URLTestOptions(
          connection_test_url = connection_test_url,
          url_test_interval = url_test_interval,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Leaves the URL and interval unchanged and only clears unknownFields.
      public override fun redact(`value`: URLTestOptions): URLTestOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<URLTestOptions> = AndroidMessage.newCreator(ADAPTER)
  }
}
