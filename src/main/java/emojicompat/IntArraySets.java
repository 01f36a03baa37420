package emojicompat;

import java.util.Set;

import support.IntArraySetFactory;

public abstract class IntArraySets {
    /**
     * Each call returns whatever set IntArraySetFactory.create() gives.
     */
    public static Set<int[]> getIntArraySet() {
        return IntArraySetFactory.create();
    }
}
