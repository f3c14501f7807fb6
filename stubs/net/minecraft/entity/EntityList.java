// Stand-in for Minecraft 1.12.2's EntityList (the game): entity ids and factories.
package net.minecraft.entity;

import java.util.*;
import java.util.function.Function;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<ResourceLocation, Function<World, Entity>> factories = new HashMap<>();
    private static final Map<Class<? extends Entity>, ResourceLocation> ids = new HashMap<>();

    public static void register(ResourceLocation id, Class<? extends Entity> c, Function<World, Entity> factory) {
        factories.put(id, factory);
        ids.put(c, id);
    }
    public static Entity func_75615_a(NBTTagCompound c, World w) {
        Function<World, Entity> f = factories.get(new ResourceLocation(c.func_74779_i("id")));
        // An unknown id gives null without the warning Minecraft logs.
        if (f == null) return null;
        Entity e = f.apply(w);
        e.func_70020_e(c);
        return e;
    }
    public static ResourceLocation func_191301_a(Entity e) { return ids.get(e.getClass()); }
}
