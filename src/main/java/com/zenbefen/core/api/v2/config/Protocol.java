/*
 * Maps six protocol kinds to protobuf codes 0 to 5 and back, so Wire can read and write them.
 * ADAPTER overrides fromValue to defer to Companion.fromValue, and tls, code 0, is the proto3
 * default, so a missing field reads as tls.
 */
package com.zenbefen.core.api.v2.config;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Protocol implements WireEnum {
  tls(0),
  http(1),
  quic(2),
  stun(3),
  dns(4),
  bittorrent(5);

  public static final Companion Companion;

  public static final ProtoAdapter<Protocol> ADAPTER;

  /**
   * Computed once from values(); getEntries returns this same list.
   */
  private static final EnumEntries<Protocol> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  Protocol(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  static {
    Companion = new Companion(null);
    ADAPTER = new EnumAdapter<Protocol>(Reflection.getOrCreateKotlinClass(Protocol.class),
        Syntax.PROTO_3, tls) {
      @Override public Protocol fromValue(int value) {
        return Protocol.Companion.fromValue(value);
      }
    };
  }


  public static EnumEntries<Protocol> getEntries() {
    return $ENTRIES;
  }

  /**
   * Same lookup as Companion.fromValue, reachable without naming the Companion.
   */
  public static final Protocol fromValue(int value) {
      return Companion.fromValue(value);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Protocol fromValue(int value) {
      switch (value) {
        case 0:
          return Protocol.tls;
        case 1:
          return Protocol.http;
        case 2:
          return Protocol.quic;
        case 3:
          return Protocol.stun;
        case 4:
          return Protocol.dns;
        case 5:
          return Protocol.bittorrent;
        default:
          // Out-of-range codes, for example 6 or -1, return null, and callers must check for it
          // before use.
          return null;
      }
    }

    private Companion() {
    }
  }
}
