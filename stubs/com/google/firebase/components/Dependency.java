// Stand-in for Firebase Components' Dependency: the type a component needs, how (kind 1: required) and its injection (0: direct).
package com.google.firebase.components;

public final class Dependency {
    public final int kind;
    public final int injection;
    public final Class<?> type;

    public Dependency(int kind, int injection, Class<?> type) {
        this.kind = kind;
        this.injection = injection;
        this.type = type;
    }
}
