/*
 * Maps log levels TRACE through FATAL to protobuf codes 0 to 5 and back. Codes rise in the listed
 * order, so comparing getValue() compares levels. Decoding goes through Companion.fromValue, and
 * TRACE, code 0, is the proto3 default.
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

public enum LogLevel implements WireEnum {
  TRACE(0),
  DEBUG(1),
  INFO(2),
  WARNING(3),
  ERROR(4),
  FATAL(5);

  public static final Companion Companion;

  public static final ProtoAdapter<LogLevel> ADAPTER;

  /**
   * Built once at class init from values(); getEntries returns it.
   */
  private static final EnumEntries<LogLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  LogLevel(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  static {
    Companion = new Companion(null);
    ADAPTER = new EnumAdapter<LogLevel>(Reflection.getOrCreateKotlinClass(LogLevel.class),
        Syntax.PROTO_3, TRACE) {
      @Override public LogLevel fromValue(int value) {
        return LogLevel.Companion.fromValue(value);
      }
    };
  }


  public static EnumEntries<LogLevel> getEntries() {
    return $ENTRIES;
  }

  public static final LogLevel fromValue(int value) {
      return Companion.fromValue(value);
  }

  public static final class Companion {
    /**
     * Ignores the marker and runs the private constructor for the single Companion made in the
     * static block.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final LogLevel fromValue(int value) {
      switch (value) {
        case 0:
          return LogLevel.TRACE;
        case 1:
          return LogLevel.DEBUG;
        case 2:
          return LogLevel.INFO;
        case 3:
          return LogLevel.WARNING;
        case 4:
          return LogLevel.ERROR;
        case 5:
          return LogLevel.FATAL;
        default:
          // A code outside 0 to 5, such as 6, returns null rather than throwing.
          return null;
      }
    }

    private Companion() {
    }
  }
}
