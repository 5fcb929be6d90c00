// Stand-in for Firebase Components' ComponentFactory: builds an instance from a container that resolves its dependencies.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
