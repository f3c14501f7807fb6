// Stand-in for Minecraft 1.12.2's SimpleReloadableResourceManager: keeps listeners and tells each of them on reload.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) { listeners.add(listener); }

    public void reload() {
        for (IResourceManagerReloadListener l : listeners) l.func_110549_a(this);
    }
}
