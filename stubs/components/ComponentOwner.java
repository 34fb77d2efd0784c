// Stand-in for Hilt's GeneratedComponentManagerHolder as Hilt's fragment bases implement it. It keeps this
// name: the real holder (in hilt-core) also asks for componentManager(), which these fragment bases lack.
package components;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentOwner extends GeneratedComponentManager<Object> {
}
