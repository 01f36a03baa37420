/*
 * Maps each extension response kind to its protobuf integer and back, so Wire can encode and
 * decode it. Decoding goes from ADAPTER through Companion.fromValue, and NOTHING, code 0, is the
 * proto3 default.
 */
package com.zenbefen.core.api.extension;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ExtensionResponseType implements WireEnum {
  NOTHING(0),
  UPDATE_UI(1),
  SHOW_DIALOG(2),
  END(3);

  public static final Companion Companion;

  public static final ProtoAdapter<ExtensionResponseType> ADAPTER;

  /**
   * Built once from values() while the class initializes, and returned unchanged by getEntries.
   */
  private static final EnumEntries<ExtensionResponseType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  ExtensionResponseType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  static {
    Companion = new Companion(null);
    ADAPTER = new EnumAdapter<ExtensionResponseType>(Reflection.getOrCreateKotlinClass(ExtensionResponseType.class),
        Syntax.PROTO_3, NOTHING) {
      @Override public ExtensionResponseType fromValue(int value) {
        return ExtensionResponseType.Companion.fromValue(value);
      }
    };
  }


  public static EnumEntries<ExtensionResponseType> getEntries() {
    return $ENTRIES;
  }

  public static final ExtensionResponseType fromValue(int value) {
      return Companion.fromValue(value);
  }

  public static final class Companion {
    /**
     * Ignores its marker argument and delegates to the private constructor; the static block uses
     * it to make the single Companion.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ExtensionResponseType fromValue(int value) {
      switch (value) {
        case 0:
          return ExtensionResponseType.NOTHING;
        case 1:
          return ExtensionResponseType.UPDATE_UI;
        case 2:
          return ExtensionResponseType.SHOW_DIALOG;
        case 3:
          return ExtensionResponseType.END;
        default:
          // Codes outside 0 to 3 give null instead of throwing, so fromValue(4) or fromValue(-1)
          // returns null and callers must handle it.
          return null;
      }
    }

    private Companion() {
    }
  }
}
