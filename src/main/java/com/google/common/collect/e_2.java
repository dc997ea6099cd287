package com.google.common.collect;

/** Guava's ImmutableMap under the obfuscated names that the view model component uses. */
public final class e_2 {
    private e_2() {
    }

    /** ImmutableMap.Builder: {@code b} puts, {@code a} builds. */
    public static final class a_2<K, V> {
        private final ImmutableMap.Builder<K, V> builder;

        public a_2(int expectedSize) {
            builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public a_2<K, V> b(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public j_2<K, V> a() {
            return new j_2<>(builder.buildOrThrow());
        }
    }
}
