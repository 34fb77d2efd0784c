// Stand-in for the Firebase components' Provider: get() hands out the value.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
