// Stand-in for Forge 1.12.2's FMLClientHandler: selective resource reload.
package net.minecraftforge.fml.client;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraftforge.client.resource.IResourceType;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    public Predicate<IResourceType> reloading = t -> true;

    public static FMLClientHandler instance() { return INSTANCE; }

    public void refreshResources(IResourceType... types) {
        // No types reloads everything here; in Forge an empty list selects no type.
        reloading = types.length == 0 ? t -> true : Arrays.asList(types)::contains;
        try {
            ((SimpleReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).reload();
        } finally {
            reloading = t -> true;
        }
    }
}
