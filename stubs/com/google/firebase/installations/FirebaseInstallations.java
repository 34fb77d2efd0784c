// Stand-in for Firebase Installations: one installation id, made on the first registration and handed to every waiting task.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseInstallations {
    public static final Object lockGenerateFid = new Object();

    private String id;
    private final List<Task<String>> waiting = new ArrayList<>();

    /** The installation id, as a task. */
    public Task<String> getId() {
        Task<String> task = new Task<>();
        synchronized (lockGenerateFid) {
            waiting.add(task);
        }
        doRegistrationOrRefresh(false);
        return task;
    }

    /** Registers (a new id when there is none) and completes the waiting tasks. */
    public void doRegistrationOrRefresh(boolean forceRefresh) {
        List<Task<String>> ready;
        String current;
        synchronized (lockGenerateFid) {
            if (id == null) {
                // This is a random UUID kept in memory only; Firebase persists a 22-character FID
                // across launches.
                id = UUID.randomUUID().toString();
            }
            current = id;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Task<String> task : ready) {
            task.q(current);
        }
    }
}
