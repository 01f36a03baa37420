/*
 * Maps the network kind, all, tcp or udp, to protobuf codes 0 to 2 and back. ADAPTER decodes by
 * calling Companion.fromValue, and all is the proto3 default, so an unset field reads as all.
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

public enum Network implements WireEnum {
  all(0),
  tcp(1),
  udp(2);

  public static final Companion Companion;

  public static final ProtoAdapter<Network> ADAPTER;

  /**
   * Created once from values() in declaration order; getEntries returns this same list every time.
   */
  private static final EnumEntries<Network> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  Network(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  static {
    Companion = new Companion(null);
    ADAPTER = new EnumAdapter<Network>(Reflection.getOrCreateKotlinClass(Network.class),
        Syntax.PROTO_3, all) {
      @Override public Network fromValue(int value) {
        return Network.Companion.fromValue(value);
      }
    };
  }


  public static EnumEntries<Network> getEntries() {
    return $ENTRIES;
  }

  public static final Network fromValue(int value) {
      return Companion.fromValue(value);
  }

  public static final class Companion {
    /**
     * Its argument is ignored; it just runs the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Network fromValue(int value) {
      switch (value) {
        case 0:
          return Network.all;
        case 1:
          return Network.tcp;
        case 2:
          return Network.udp;
        default:
          // Any other code, such as 3, yields null rather than an exception.
          return null;
      }
    }

    private Companion() {
    }
  }
}
