/*
 * Maps the response status codes OK, FAILED and AUTH_NEED to protobuf integers 0, 1 and 2 and
 * back. Wire's adapter decodes through Companion.fromValue, and OK is the proto3 default, so a
 * message that omits the field decodes as OK.
 */
package com.zenbefen.core.api.v2.hcommon;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ResponseCode implements WireEnum {
  OK(0),
  FAILED(1),
  AUTH_NEED(2);

  public static final Companion Companion;

  public static final ProtoAdapter<ResponseCode> ADAPTER;

  /**
   * Initialized once from values(); getEntries hands back this list.
   */
  private static final EnumEntries<ResponseCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  ResponseCode(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  static {
    Companion = new Companion(null);
    ADAPTER = new EnumAdapter<ResponseCode>(Reflection.getOrCreateKotlinClass(ResponseCode.class),
        Syntax.PROTO_3, OK) {
      @Override public ResponseCode fromValue(int value) {
        return ResponseCode.Companion.fromValue(value);
      }
    };
  }


  public static EnumEntries<ResponseCode> getEntries() {
    return $ENTRIES;
  }

  public static final ResponseCode fromValue(int value) {
      return Companion.fromValue(value);
  }

  public static final class Companion {
    /**
     * Discards the marker and calls the private constructor; in this file only the static block
     * calls it.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ResponseCode fromValue(int value) {
      switch (value) {
        case 0:
          return ResponseCode.OK;
        case 1:
          return ResponseCode.FAILED;
        case 2:
          return ResponseCode.AUTH_NEED;
        default:
          // Unknown codes such as 3 return null, not an exception.
          return null;
      }
    }

    private Companion() {
    }
  }
}
