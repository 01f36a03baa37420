/*
 * Enumerates five setup modes, numbered 0 to 4, for proto3 exchange through Wire. Each constant
 * carries its number for encoding. Every decode path, including ADAPTER, resolves numbers through
 * the companion's lookup, which yields null for numbers outside 0 to 4.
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

public enum SetupMode implements WireEnum {
    OLD(0),
    GRPC_NORMAL(1),
    GRPC_BACKGROUND(2),
    GRPC_NORMAL_INSECURE(3),
    GRPC_BACKGROUND_INSECURE(4);

    public static final ProtoAdapter<SetupMode> ADAPTER;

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
         * The nested tests handle 0, 1 and 2 first. In the innermost block, 3 returns
         * GRPC_NORMAL_INSECURE and 4 returns GRPC_BACKGROUND_INSECURE, while anything else, such
         * as -1 or 5, returns null.
         */
        public final SetupMode fromValue(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            return SetupMode.GRPC_NORMAL_INSECURE;
                        }
                        if (i != 4) {
                            return null;
                        }
                        return SetupMode.GRPC_BACKGROUND_INSECURE;
                    }
                    return SetupMode.GRPC_BACKGROUND;
                }
                return SetupMode.GRPC_NORMAL;
            }
            return SetupMode.OLD;
        }
    }

    static {
        // OLD, as values()[0], becomes the adapter's proto3 identity value, so it must stay the
        // first constant with number 0.
        ADAPTER = new EnumAdapter<SetupMode>(Reflection.getOrCreateKotlinClass(SetupMode.class),
                Syntax.PROTO_3, values()[0]) {
            @Override
            // com.squareup.wire.EnumAdapter
            public SetupMode fromValue(int i) {
                return SetupMode.Companion.fromValue(i);
            }
        };
    }

    SetupMode(int i) {
        this.value = i;
    }

    public static final SetupMode fromValue(int i) {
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
