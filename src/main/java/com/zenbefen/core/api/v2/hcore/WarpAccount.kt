/*
 * Holds an account id and access token pair and converts it to and from protobuf wire bytes, JSON
 * names and Android parcels. The companion ADAPTER does all sizing, encoding, decoding and
 * redaction, and CREATOR is built from ADAPTER so parceling uses the same encoding. Empty strings
 * are skipped on write and both fields default to empty on read. Unrecognized tags are collected
 * into unknownFields and written back on encode, keeping them across a round trip.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A WARP account id and access token pair.
 */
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
   * This always throws AssertionError; create values through the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep the current values, including unknownFields.
   */
  public fun copy(
    account_id: String = this.account_id,
    access_token: String = this.access_token,
    unknownFields: ByteString = this.unknownFields,
  ): WarpAccount = WarpAccount(account_id, access_token, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WarpAccount) return false
    // Unknown bytes are compared too, so equal ids and tokens with different preserved fields are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (account_id != other.account_id) return false
    if (access_token != other.access_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 marks it as not yet computed, so a true hash of 0 is
    // recomputed each time but stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are mixed with multiplier 37 in declaration order, so swapping the id and token
      // values generally changes the hash.
      result = result * 37 + account_id.hashCode()
      result = result * 37 + access_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize before printing; unknownFields are left out of the text.
    result += """account_id=${sanitize(account_id)}"""
    result += """access_token=${sanitize(access_token)}"""
    return result.joinToString(prefix = "WarpAccount{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WarpAccount> = object : ProtoAdapter<WarpAccount>(
      FieldEncoding.LENGTH_DELIMITED, 
      WarpAccount::class, 
      "type.googleapis.com/hcore.WarpAccount", 
      PROTO_3, 
      null, 
      "v2/hcore/hcore.proto"
    ) {
      // Must equal what encode writes; for account_id "ab" and an empty access_token this is one
      // tag byte, one length byte and two text bytes, so 4 plus the unknown bytes, with the token
      // omitted.
      public override fun encodedSize(`value`: WarpAccount): Int {
        var size = value.unknownFields.size
        if (value.account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.account_id)
        if (value.access_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.access_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WarpAccount): Unit {
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_id)
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.access_token)
        // Unknown bytes are appended after both known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from back to front, so writing unknown bytes, then tag 2, then
      // tag 1 yields the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: WarpAccount): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.access_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.access_token)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_id)
      }

      public override fun decode(reader: ProtoReader): WarpAccount {
        var account_id: String = ""
        var access_token: String = ""
        // Each tag read replaces that field's value, so if a field repeats, the last occurrence
        // wins; other tags are stored as unknown bytes.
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

      // Redaction clears only unknownFields; account_id and access_token are copied unchanged.
      public override fun redact(`value`: WarpAccount): WarpAccount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR reads and writes parcels through ADAPTER, so parcel contents match the protobuf
     * encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<WarpAccount> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
