// Stand-in for Minecraft 1.12.2's TileEntityRendererDispatcher: tile class -> TESR map.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.tileentity.TileEntity;

/**
 * A null tile entity throws here, unlike Minecraft, which returns null; superclass matches are not
 * cached.
 */
public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();

    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity te) {
        for (Class<?> c = te.getClass(); c != null; c = c.getSuperclass()) {
            TileEntitySpecialRenderer<?> r = field_147559_m.get(c);
            if (r != null) return (TileEntitySpecialRenderer<T>) r;
        }
        return null;
    }
}
