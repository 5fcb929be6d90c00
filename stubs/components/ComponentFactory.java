// Stand-in for Firebase Components' ComponentFactory: builds an instance from a container that resolves its dependencies.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
