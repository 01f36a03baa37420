/*
 * Holds one response with an optional account, a log string and an optional config, and moves it
 * between the protobuf wire format, Android parcels and a text form. The companion's ADAPTER does
 * all the byte work: encodedSize, both encoders and decode each handle the same three tags, so a
 * field added to one of them must be added to all. A field equal to its default, null or empty
 * text, is never written, and it decodes back to that default when absent. Tags it does not know
 * are kept as raw bytes in unknownFields and written back on encode.
 */
package com.zenbefen.core.api.v2.hcore

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class WarpGenerationResponse(
  @WireField(
    tag = 1,
    adapter = "com.zenbefen.core.api.v2.hcore.WarpAccount#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val account: WarpAccount? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val log: String = "",
  @WireField(
    tag = 3,
    adapter = "com.zenbefen.core.api.v2.hcore.WarpWireguardConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val config: WarpWireguardConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<WarpGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; make new values with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WarpGenerationResponse) return false
    // Unknown field bytes count toward equality, so two responses with the same three fields but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (account != other.account) return false
    if (log != other.log) return false
    if (config != other.config) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored hash of 0 means not yet computed, so a response whose fields hash to exactly 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (account?.hashCode() ?: 0)
      result = result * 37 + log.hashCode()
      result = result * 37 + (config?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null messages are left out of the text, while log is always shown, even when empty.
    if (account != null) result += """account=$account"""
    result += """log=${sanitize(log)}"""
    if (config != null) result += """config=$config"""
    return result.joinToString(prefix = "WarpGenerationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    account: WarpAccount? = this.account,
    log: String = this.log,
    config: WarpWireguardConfig? = this.config,
    unknownFields: ByteString = this.unknownFields,
  ): WarpGenerationResponse = WarpGenerationResponse(account, log, config, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<WarpGenerationResponse> = object :
        ProtoAdapter<WarpGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      WarpGenerationResponse::class, 
      "type.googleapis.com/hcore.WarpGenerationResponse", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      public override fun encodedSize(`value`: WarpGenerationResponse): Int {
        var size = value.unknownFields.size
        if (value.account != null) size += WarpAccount.ADAPTER.encodedSizeWithTag(1, value.account)
        // This must use the same skip conditions as encode; for log "ok" it adds 4 bytes: one key
        // byte for tag 2, one length byte and two bytes of text.
        if (value.log != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.log)
        if (value.config != null) size += WarpWireguardConfig.ADAPTER.encodedSizeWithTag(3, value.config)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WarpGenerationResponse) {
        if (value.account != null) WarpAccount.ADAPTER.encodeWithTag(writer, 1, value.account)
        if (value.log != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.log)
        if (value.config != null) WarpWireguardConfig.ADAPTER.encodeWithTag(writer, 3, value.config)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields last to first.
      public override fun encode(writer: ReverseProtoWriter, `value`: WarpGenerationResponse) {
        // Writing the unknown bytes first here puts them after tag 1 in the finished message,
        // which is the same layout the forward encoder gives.
        writer.writeBytes(value.unknownFields)
        if (value.config != null) WarpWireguardConfig.ADAPTER.encodeWithTag(writer, 3, value.config)
        if (value.log != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.log)
        if (value.account != null) WarpAccount.ADAPTER.encodeWithTag(writer, 1, value.account)
      }

      public override fun decode(reader: ProtoReader): WarpGenerationResponse {
        var account: WarpAccount? = null
        var log: String = ""
        var config: WarpWireguardConfig? = null
        val token = reader.beginMessage()
        while (true) {
          // nextTag gives -1 at the end of this message; a repeated tag overwrites the earlier
          // value, so for account or config the last one read wins whole and is not merged.
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            1 -> account = WarpAccount.ADAPTER.decode(reader)
            2 -> log = ProtoAdapter.STRING.decode(reader)
            3 -> config = WarpWireguardConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The token from beginMessage is handed back to close this message and collect the bytes
        // of every tag that readUnknownField skipped.
        return WarpGenerationResponse(
          account = account,
          log = log,
          config = config,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested messages go through their own adapters' redact and the unknown bytes are dropped;
      // log is copied unchanged.
      public override fun redact(`value`: WarpGenerationResponse): WarpGenerationResponse =
          value.copy(
        account = value.account?.let(WarpAccount.ADAPTER::redact),
        config = value.config?.let(WarpWireguardConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels are written and read through ADAPTER, so they follow the same default-skipping and
    // unknown-byte rules as the wire format.
    @JvmField
    public val CREATOR: Parcelable.Creator<WarpGenerationResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
