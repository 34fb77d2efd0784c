// Stand-in for Hilt's GeneratedComponentManagerHolder as Hilt's fragment bases implement it.
package components;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentOwner extends GeneratedComponentManager {
}
