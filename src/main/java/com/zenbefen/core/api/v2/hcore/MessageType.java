/*
 * Defines fifteen status and error codes, numbered 0 to 14, that are exchanged as a proto3 enum
 * through Wire. Each constant stores its wire number and getValue hands it to the encoder. Every
 * decode path, meaning the static fromValue, the companion and ADAPTER, resolves numbers through
 * the companion's switch. The constants are declared in numeric order, but lookup never relies on
 * their position in values().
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

public enum MessageType implements WireEnum {
    EMPTY(0),
    EMPTY_CONFIGURATION(1),
    START_COMMAND_SERVER(2),
    CREATE_SERVICE(3),
    START_SERVICE(4),
    UNEXPECTED_ERROR(5),
    ALREADY_STARTED(6),
    ALREADY_STOPPED(7),
    INSTANCE_NOT_FOUND(8),
    INSTANCE_NOT_STOPPED(9),
    INSTANCE_NOT_STARTED(10),
    ERROR_BUILDING_CONFIG(11),
    ERROR_PARSING_CONFIG(12),
    ERROR_READING_CONFIG(13),
    ERROR_EXTENSION(14);

    public static final ProtoAdapter<MessageType> ADAPTER;

    public static final Companion Companion = new Companion(null);
    /**
     * Built once from values() when the class initialises and returned by getEntries in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Each case pairs one number with the constant declared with it; for example, 11 returns
         * ERROR_BUILDING_CONFIG. Numbers below 0 or above 14 reach default and yield null, so
         * callers must handle null. A new constant needs a matching case here, or its number will
         * decode as null.
         */
        public final MessageType fromValue(int i) {
            switch (i) {
                case 0:
                    return MessageType.EMPTY;
                case 1:
                    return MessageType.EMPTY_CONFIGURATION;
                case 2:
                    return MessageType.START_COMMAND_SERVER;
                case 3:
                    return MessageType.CREATE_SERVICE;
                case 4:
                    return MessageType.START_SERVICE;
                case 5:
                    return MessageType.UNEXPECTED_ERROR;
                case 6:
                    return MessageType.ALREADY_STARTED;
                case 7:
                    return MessageType.ALREADY_STOPPED;
                case 8:
                    return MessageType.INSTANCE_NOT_FOUND;
                case 9:
                    return MessageType.INSTANCE_NOT_STOPPED;
                case 10:
                    return MessageType.INSTANCE_NOT_STARTED;
                case 11:
                    return MessageType.ERROR_BUILDING_CONFIG;
                case 12:
                    return MessageType.ERROR_PARSING_CONFIG;
                case 13:
                    return MessageType.ERROR_READING_CONFIG;
                case 14:
                    return MessageType.ERROR_EXTENSION;
                default:
                    return null;
            }
        }
    }

    static {
        // EMPTY (0) must stay the first declared constant, because values()[0] becomes the
        // adapter's proto3 identity value.
        // The adapter hands decoding to Companion.fromValue, so the switch above is the only
        // mapping. A null from it is how the adapter sees an unknown number.
        ADAPTER = new EnumAdapter<MessageType>(Reflection.getOrCreateKotlinClass(MessageType.class),
                Syntax.PROTO_3, values()[0]) {
            @Override
            // com.squareup.wire.EnumAdapter
            public MessageType fromValue(int i) {
                return MessageType.Companion.fromValue(i);
            }
        };
    }

    MessageType(int i) {
        this.value = i;
    }

    /**
     * Delegates to the companion so callers can decode without referring to Companion.
     */
    public static final MessageType fromValue(int i) {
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
