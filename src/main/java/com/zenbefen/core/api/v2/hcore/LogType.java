/*
 * Maps three log categories to the protobuf numbers 0 to 2 so Wire can encode and decode them.
 * Each constant stores its number for encoding, and the static fromValue, the companion and
 * ADAPTER all decode through one companion lookup, which returns null for any other number.
 */
package com.zenbefen.core.api.v2.hcore;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LogType implements WireEnum {
    CORE(0),
    SERVICE(1),
    CONFIG(2);

    public static final ProtoAdapter<LogType> ADAPTER;

    public static final Companion Companion = new Companion(null);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The nested tests return CORE, SERVICE or CONFIG for 0, 1 or 2; for example, 2 fails the
         * first two tests and returns CONFIG, while 7 fails all three and returns null.
         */
        public final LogType fromValue(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return LogType.CONFIG;
                }
                return LogType.SERVICE;
            }
            return LogType.CORE;
        }
    }

    static {
        // values()[0], which is CORE, becomes the adapter's proto3 identity value, so reordering
        // the constants would change the default.
        ADAPTER = new EnumAdapter<LogType>(Reflection.getOrCreateKotlinClass(LogType.class),
                Syntax.PROTO_3, values()[0]) {
            @Override
            // com.squareup.wire.EnumAdapter
            public LogType fromValue(int i) {
                return LogType.Companion.fromValue(i);
            }
        };
    }

    LogType(int i) {
        this.value = i;
    }

    public static final LogType fromValue(int i) {
        return Companion.fromValue(i);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
