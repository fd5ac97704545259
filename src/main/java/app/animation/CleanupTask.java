/*
 * Disposable that undoes a registration when run. The constructor that is called fixes kind, and
 * run switches on kind to choose the removal. The owner, item and key fields are shared by all
 * kinds, so their meaning changes with kind, and each branch of run casts them back to the types
 * its constructor took.
 */
package app.animation;

public final class CleanupTask implements runtime.Disposable {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object key;

    public CleanupTask(snapshots.TrackedCollection owner, Object key, ListItemData item) {
        kind = 0;
        this.owner = owner;
        this.key = key;
        this.item = item;
    }

    public CleanupTask(saveable.ItemRegistry owner, saveable.ItemEntry item, Object key) {
        kind = 1;
        this.owner = owner;
        this.item = item;
        this.key = key;
    }

    public CleanupTask(androidx.navigation.compose.n_2 navController,
                       navigation.NavBackStackEntry backStackEntry,
                       snapshots.TrackedCollection entries) {
        // For kind 2 the navigation controller is stored in key and the entries collection in
        // owner, so the default branch of run reads them from those fields.
        kind = 2;
        this.key = navController;
        this.item = backStackEntry;
        this.owner = entries;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((snapshots.TrackedCollection) owner).remove(key);
                ((ListItemData) item).items.remove(key);
                return;
            case 1:
                final saveable.ItemRegistry registry = (saveable.ItemRegistry) owner;
                final saveable.ItemEntry entry = (saveable.ItemEntry) item;
                // The registry drops the entry under the entry's own key, while the entry's items
                // drop the task's key.
                registry.unregister(entry.key);
                entry.items.remove(key);
                return;
            default:
                final navigation.NavListenerHost host = (androidx.navigation.compose.n_2) key;
                final navigation.NavBackStackEntry backStackEntry = (navigation.NavBackStackEntry) item;
                host.listeners().removeListener(backStackEntry);
                ((snapshots.TrackedCollection) owner).remove(backStackEntry);
        }
    }
}
