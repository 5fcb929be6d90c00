// Stand-in for Firebase Components' ComponentContainer: hands out the instance registered for a type.
package com.google.firebase.components;

public interface ComponentContainer {
    Object get(Class<?> type);
}
