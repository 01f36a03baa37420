/*
 * Maps each outbound choice, proxy, direct, direct_with_fragment or block, to protobuf codes 0 to
 * 3 and back. Decoding runs through Companion.fromValue, and proxy, code 0, is what an unset
 * proto3 field decodes to.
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

public enum Outbound implements WireEnum {
  proxy(0),
  direct(1),
  direct_with_fragment(2),
  block(3);

  public static final Companion Companion;

  public static final ProtoAdapter<Outbound> ADAPTER;

  /**
   * Fixed at class initialization from values(), so getEntries never rebuilds it.
   */
  private static final EnumEntries<Outbound> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  Outbound(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  static {
    Companion = new Companion(null);
    ADAPTER = new EnumAdapter<Outbound>(Reflection.getOrCreateKotlinClass(Outbound.class),
        Syntax.PROTO_3, proxy) {
      @Override public Outbound fromValue(int value) {
        return Outbound.Companion.fromValue(value);
      }
    };
  }


  public static EnumEntries<Outbound> getEntries() {
    return $ENTRIES;
  }

  /**
   * Static shortcut to Companion.fromValue, so Java callers need not go through the Companion
   * field.
   */
  public static final Outbound fromValue(int value) {
      return Companion.fromValue(value);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Outbound fromValue(int value) {
      switch (value) {
        case 0:
          return Outbound.proxy;
        case 1:
          return Outbound.direct;
        case 2:
          return Outbound.direct_with_fragment;
        case 3:
          return Outbound.block;
        default:
          // A code with no constant, such as 4, returns null; nothing here throws.
          return null;
      }
    }

    private Companion() {
    }
  }
}
