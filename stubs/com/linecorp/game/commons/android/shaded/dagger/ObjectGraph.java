// The SDK's shaded copy of Dagger 1's ObjectGraph: hands on to Dagger 1.2.5.
package com.linecorp.game.commons.android.shaded.dagger;

public final class ObjectGraph {
    private final dagger.ObjectGraph graph;

    private ObjectGraph(dagger.ObjectGraph graph) {
        this.graph = graph;
    }

    public static ObjectGraph create(Object... modules) {
        return new ObjectGraph(dagger.ObjectGraph.create(modules));
    }

    public ObjectGraph plus(Object... modules) {
        return new ObjectGraph(graph.plus(modules));
    }

    public <T> T get(Class<T> type) {
        return graph.get(type);
    }
}
