/*
 * Keeps one lazily made UUID string per process in the shared INSTANCE.
 */
package app.mlmodel;

import java.util.UUID;

/**
 * The process's instance id: a random UUID made on first request, the same one after.
 */
public final class InstanceIds {
    public static final InstanceIds INSTANCE = new InstanceIds();
    private String id;

    /**
     * Synchronized, so two first calls at once cannot each make and hand out a different id.
     */
    public synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
