// Stand-in for Forge 1.12.2's IForgeRegistryEntry (the mod loader): a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

/**
 * Setting a registry name twice overwrites it here, where Forge throws.
 */
public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            registryName = name;
            return (T) this;
        }
        public final T setRegistryName(String name) {
            String mod = Loader.activeModId();
            return setRegistryName(new ResourceLocation(name.indexOf(':') < 0 && mod != null ? mod + ":" + name : name));
        }
        public final ResourceLocation getRegistryName() { return registryName; }
    }
}
