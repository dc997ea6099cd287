package com.google.common.collect;

import java.util.Map;

/** An ImmutableMap, as the type that the view model component's map is declared with. */
public final class j_2<K, V> extends ForwardingMap<K, V> {
    private final ImmutableMap<K, V> map;

    j_2(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }
}
