// Stand-in for the Firebase components' Deferred: its DeferredHandler is told when the deferred value becomes available.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
