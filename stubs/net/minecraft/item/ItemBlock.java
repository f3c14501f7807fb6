// Stand-in for Minecraft 1.12.2's ItemBlock (the game): the item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block b) { field_150939_a = b; }
    public Block func_179223_d() { return field_150939_a; }
    public String func_77658_a() { return field_150939_a.func_149739_a(); }
    public CreativeTabs func_77640_w() { return field_150939_a.func_149708_J(); }
    public EnumActionResult func_180614_a(EntityPlayer pl, World w, BlockPos p, EnumHand h, EnumFacing f, float x, float y, float z) {
        if (!w.func_180495_p(p).func_177230_c().func_176200_f(w, p)) p = p.func_177972_a(f);
        ItemStack stack = pl.func_184586_b(h);
        // Skips the player-edit and world placement checks that Minecraft also runs.
        if (stack.func_190926_b() || !field_150939_a.func_176196_c(w, p)) return EnumActionResult.FAIL;
        // Metadata 0 is passed here; Minecraft passes the stack's metadata.
        IBlockState s = field_150939_a.func_180642_a(w, p, f, x, y, z, 0, pl);
        w.func_180501_a(p, s, 11);
        field_150939_a.func_180633_a(w, p, s, pl, stack);
        stack.func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
