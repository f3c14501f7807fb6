/*
 * Lasso item that stores a living mob in its stack NBT when used on the mob. It can respawn the
 * mob on a clicked block face and shows the stored details in its tooltip. doCapture writes the
 * keys mobName, mobData, mobHealth, mobMaxHealth and mobHostile; release and the tooltip read them
 * back. A static name cache, cleared on client language reloads by initNameCache, avoids
 * rebuilding entities just to get their names. canRelease is a hook that subclasses may override
 * to forbid release.
 */
package cn.sydetia.tinymobfarm.common.item;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.core.util.EntityHelper;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemLassoBase extends Item {

    /**
     * The registry name gets the mod namespace, and the full registry name doubles as the
     * translation key. For example, "ultimate_lasso" becomes "tinymobfarm:ultimate_lasso".
     */
    public ItemLassoBase(String name) {
        setRegistryName("tinymobfarm:" + name);
        this.func_77655_b(getRegistryName().toString());
        this.func_77625_d(1);
        this.func_77637_a(TinyMobFarm.creativeTabTinyMobFarm);
    }

    @Override
    public int getItemStackLimit(ItemStack stack) {
        return 1;
    }

    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
        // A lasso that already holds a mob refuses another, so a stored mob is never overwritten.
        if (NBTHelper.hasMob(stack)) {
            return false;
        }

        if (!(target instanceof EntityLiving)) {
            return false;
        }

        if (!target.func_70089_S())
            return true;

        if (target.func_184207_aI())
            return false;

        if (target.func_184218_aH())
            return false;

        // When this world flag is set, the method reports success without capturing, so doCapture
        // only runs when it is clear.
        if (player.field_70170_p.field_72995_K)
            return true;

        return doCapture(stack, player, target);
    }

    /**
     * Stores the mob in the stack and removes it from the world. A blacklisted mob, or one that
     * cannot be saved, is refused.
     */
    public boolean doCapture(ItemStack stack, EntityPlayer player, EntityLivingBase target) {
        NBTTagCompound mobData = new NBTTagCompound();
        // The target's save call fills mobData. If the mob is blacklisted or the save fails, the
        // method returns before anything is written to the stack.
        if (EntityHelper.isBlacklisted(target) || !target.func_184198_c(mobData))
            return false;

        NBTTagCompound nbt = NBTHelper.getBaseTag(stack);
        nbt.func_74778_a("mobName", target.func_70005_c_());
        nbt.func_74782_a("mobData", mobData);
        nbt.func_74780_a("mobHealth", target.func_110143_aJ());
        nbt.func_74780_a("mobMaxHealth", target.func_110138_aP());
        // Hostility is recorded as whether the mob implements IMob; the tooltip later reads it to
        // add the hostile line.
        nbt.func_74757_a("mobHostile", target instanceof IMob);
        // The updated tag is set back on the stack before the entity is removed, so the mob data
        // is stored before the entity leaves the world.
        stack.func_77982_d(nbt);
        target.func_70106_y();
        return true;
    }

    /** Releases the stored mob at the face used, where the lasso allows it. */
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        // PASS lets other click handling go ahead when the lasso is empty, release is disabled, or
        // the mob is farm-only.
        if (!NBTHelper.hasMob(stack) || !canRelease() || NBTHelper.isFarmOnly(stack))
            return EnumActionResult.PASS;
        if (world.field_72995_K)
            return EnumActionResult.SUCCESS;

        Entity mob = EntityList.func_75615_a(NBTHelper.getBaseTag(stack).func_74775_l("mobData"), world);
        // If no entity can be rebuilt from mobData, FAIL is returned and the stack keeps its data.
        if (mob == null)
            return EnumActionResult.FAIL;
        BlockPos spawn = pos.func_177972_a(facing);
        // The mob spawns in the block next to the clicked face, centred horizontally, with its own
        // yaw and pitch zero. For example, pos (10,64,-3) clicked on the top face gives (10.5, 65,
        // -2.5).
        mob.func_70012_b(spawn.func_177958_n() + 0.5, spawn.func_177956_o(), spawn.func_177952_p() + 0.5, mob.field_70177_z, 0.0F);
        world.func_72838_d(mob);
        // Clearing the whole tag drops every stored key, so the lasso can capture again.
        stack.func_77982_d(null);
        return EnumActionResult.SUCCESS;
    }

    @Override // Disable the enchantment table
    public boolean func_77616_k(ItemStack itemStack) {
        return false;
    }

    @Override // Disable the Anvil Combining
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    /**
     * Maps the stored mobName to its translated display name. It is static, so all lassos share
     * it.
     */
    private static final HashMap<String, String> nameCache = new HashMap<>();

    @SideOnly(Side.CLIENT)
    public static void initNameCache() {
        ((IReloadableResourceManager)Minecraft.func_71410_x().func_110442_L()).func_110542_a((ISelectiveResourceReloadListener) (IResourceManager manager, Predicate<IResourceType> predicate) -> {
            // Reloads that do not include languages leave the cache alone, because translated
            // names only change with the language.
            if (!predicate.test(VanillaResourceType.LANGUAGES)) {
                return;
            }
            nameCache.clear(); // language changed, so cached names should be cleared
        });
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        if (!NBTHelper.hasMob(stack)) {
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.capture"));
            return;
        }

        NBTTagCompound nbt = NBTHelper.getBaseTag(stack);
        String name = nbt.func_74779_i("mobName");

        // A display name stored in the NBT wins. Only when it is null is the cache checked, and
        // after that an entity is built from mobData.
        String translatedName = NBTHelper.getDisplayName(nbt);
        if (translatedName == null) {
            if (nameCache.containsKey(name)) {
                translatedName = nameCache.get(name);
            } else {
                Entity mob = EntityList.func_75615_a(nbt.func_74775_l("mobData"), world);

                if (mob != null)
                    translatedName = mob.func_70005_c_();

                // The result is cached even when the entity could not be built, so a failed lookup
                // is not retried until the next language reload.
                nameCache.put(name, translatedName);
            }
        }

        if (NBTHelper.isFarmOnly(stack)) {
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.farm_only"));
        } else if (canRelease()) {
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.release_mob"));
        }

        tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tinymobfarm.tooltip.mob_name", TextFormatting.GREEN + translatedName));

        if (nbt.func_74764_b("mobHealth")) {
            double health = nbt.func_74769_h("mobHealth");
            double maxHealth = nbt.func_74769_h("mobMaxHealth");

            // Both health values are cut to whole numbers. For example, 19.5 and 20.0 show as
            // "19/20".
            tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tinymobfarm.tooltip.health", ((int) health) + "/" + ((int) maxHealth)));
        }

        int maxDamage = stack.func_77958_k();
        // Items without a maximum damage skip the durability line entirely.
        if (maxDamage > 0) {
            int remaining = maxDamage - stack.func_77952_i();
            double ratio = (double) remaining / maxDamage;

            // Colour bands: above 0.66 green, above 0.33 yellow, otherwise red. For example, max
            // 100 with damage 40 gives 60 remaining, ratio 0.6, so it shows yellow "60/100".
            TextFormatting durColor = ratio > 0.66 ? TextFormatting.GREEN : (ratio > 0.33 ? TextFormatting.YELLOW : TextFormatting.RED);
            String durNumbers = durColor + String.valueOf(remaining) + TextFormatting.GRAY + "/" + durColor + maxDamage;

            tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("tinymobfarm.tooltip.mob_lasso_durability", durNumbers));
        }

        if (nbt.func_74767_n("mobHostile")) {
            tooltip.add(I18n.func_135052_a("tinymobfarm.tooltip.hostile"));
        }
    }

    /**
     * Hook for subclasses. The base lasso allows release, and both release and the tooltip's
     * release line check this.
     */
    public boolean canRelease() {
        return true;
    }

    /**
     * Ties this per-stack flag to whether a mob is stored.
     */
    public boolean func_77636_d(ItemStack stack) {
        return NBTHelper.hasMob(stack);
    }
}
