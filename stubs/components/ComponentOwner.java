// Stand-in for Hilt's GeneratedComponentManagerHolder as Hilt's fragment bases implement it.
package components;

import dc.GeneratedComponentManager;

public interface ComponentOwner extends GeneratedComponentManager {
}
