// Stand-in for Forge 1.12.2's GameRegistry (the mod loader): keeps tile entity ids by class.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    public static final Map<Class<? extends TileEntity>, ResourceLocation> tileEntities = new LinkedHashMap<>();

    public static void registerTileEntity(Class<? extends TileEntity> c, ResourceLocation id) { tileEntities.put(c, id); }
}
