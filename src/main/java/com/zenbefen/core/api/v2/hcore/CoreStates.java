/*
 * Maps the core lifecycle states to protobuf codes and back: STOPPED 0, STARTING 1, STARTED 2,
 * STOPPING 3. Decoding passes through Companion.fromValue, and STOPPED is the proto3 default, so
 * an unset state reads as STOPPED.
 */
package com.zenbefen.core.api.v2.hcore;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CoreStates implements WireEnum {
  STOPPED(0),
  STARTING(1),
  STARTED(2),
  STOPPING(3);

  public static final Companion Companion;

  public static final ProtoAdapter<CoreStates> ADAPTER;

  /**
   * Made once from values() in declaration order and returned as-is by getEntries.
   */
  private static final EnumEntries<CoreStates> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  CoreStates(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  static {
    Companion = new Companion(null);
    ADAPTER = new EnumAdapter<CoreStates>(Reflection.getOrCreateKotlinClass(CoreStates.class),
        Syntax.PROTO_3, STOPPED) {
      @Override public CoreStates fromValue(int value) {
        return CoreStates.Companion.fromValue(value);
      }
    };
  }


  public static EnumEntries<CoreStates> getEntries() {
    return $ENTRIES;
  }

  /**
   * Delegates to the Companion lookup so callers can write CoreStates.fromValue(n).
   */
  public static final CoreStates fromValue(int value) {
      return Companion.fromValue(value);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final CoreStates fromValue(int value) {
      switch (value) {
        case 0:
          return CoreStates.STOPPED;
        case 1:
          return CoreStates.STARTING;
        case 2:
          return CoreStates.STARTED;
        case 3:
          return CoreStates.STOPPING;
        default:
          // Codes above 3 or below 0 return null; for example, fromValue(4) is null.
          return null;
      }
    }

    private Companion() {
    }
  }
}
