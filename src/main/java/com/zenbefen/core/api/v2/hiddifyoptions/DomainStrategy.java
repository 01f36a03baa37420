/*
 * Lists five domain-resolution strategies, numbered 0 to 4, as a proto3 enum for Wire. Constants
 * keep their number for encoding, and both the static fromValue and ADAPTER decode through the
 * companion, whose chain of checks returns null outside 0 to 4.
 */
package com.zenbefen.core.api.v2.hiddifyoptions;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DomainStrategy implements WireEnum {
    as_is(0),
    prefer_ipv4(1),
    prefer_ipv6(2),
    ipv4_only(3),
    ipv6_only(4);

    public static final ProtoAdapter<DomainStrategy> ADAPTER;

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
         * The checks compare against one number at a time; for example, 3 fails the first three
         * tests and returns ipv4_only, while 5 fails the test against 4 and returns null.
         */
        public final DomainStrategy fromValue(int i) {
            if (i == 0) {
                return DomainStrategy.as_is;
            }
            if (i == 1) {
                return DomainStrategy.prefer_ipv4;
            }
            if (i == 2) {
                return DomainStrategy.prefer_ipv6;
            }
            if (i == 3) {
                return DomainStrategy.ipv4_only;
            }
            if (i != 4) {
                return null;
            }
            return DomainStrategy.ipv6_only;
        }
    }

    static {
        // as_is, as values()[0], is the adapter's proto3 identity value, so it must stay the first
        // constant with number 0.
        ADAPTER = new EnumAdapter<DomainStrategy>(Reflection.getOrCreateKotlinClass(DomainStrategy.class),
                Syntax.PROTO_3, values()[0]) {
            @Override
            // com.squareup.wire.EnumAdapter
            public DomainStrategy fromValue(int i) {
                return DomainStrategy.Companion.fromValue(i);
            }
        };
    }

    DomainStrategy(int i) {
        this.value = i;
    }

    public static final DomainStrategy fromValue(int i) {
        return Companion.fromValue(i);
    }

    /**
     * Returns the shared list built once from values().
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
