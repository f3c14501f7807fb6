/*
 * Runs a 3x8x3 multiblock mob farm whose master tile keeps eight lasso slots, two time-upgrade
 * slots and one multiplier slot in a single item handler. Each tick advances a progress counter
 * while any lasso holds a mob. When the counter reaches the cycle length set by the time upgrades,
 * the server calls TileEntityMobFarm.produceLoot for every lasso slot with the multiplier. A flip
 * in working state makes the server push an NBT snapshot to clients; each NBT read makes the
 * client rebuild its preview entities on the next tick. A GeckoLib predicate picks idle or work
 * animations, with random client-side pauses. assembleMultiblock surrounds the master with proxy
 * blocks that point back at it, and disassembleMultiblock removes them under a re-entrancy flag.
 */
package cn.sydetia.tinymobfarm.common.tileentity;

import cn.sydetia.tinymobfarm.common.TinyMobFarm;
import cn.sydetia.tinymobfarm.common.block.BlockClusterFarmProxy;
import cn.sydetia.tinymobfarm.common.item.ItemLassoBase;
import cn.sydetia.tinymobfarm.common.item.ItemMultiplierUpgrade;
import cn.sydetia.tinymobfarm.common.item.ItemTimeUpgrade;
import cn.sydetia.tinymobfarm.common.multiblock.IMultiblockMaster;
import cn.sydetia.tinymobfarm.core.upgrade.EnumMultiplierUpgrade;
import cn.sydetia.tinymobfarm.core.upgrade.EnumTimeUpgrade;
import cn.sydetia.tinymobfarm.core.util.NBTHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TileEntityClusterFarm extends TileEntity implements ITickable, IAnimatable, IMultiblockMaster {

    // Inventory layout:
    //   [0..LASSO_SLOTS-1]                lasso slots
    //   [LASSO_SLOTS..LASSO_SLOTS+TIME-1] time upgrades (2)
    //   [LASSO_SLOTS+TIME]                multiplier upgrade (1)
    public static final int LASSO_SLOTS = 8;
    public static final int TIME_SLOTS = 2;
    public static final int MULTIPLIER_SLOTS = 1;
    public static final int FIRST_LASSO_SLOT = 0;
    public static final int FIRST_TIME_SLOT = LASSO_SLOTS;
    /**
     * With 8 lasso and 2 time slots this is index 10, the last index of the 11-slot handler.
     */
    public static final int MULTIPLIER_SLOT = FIRST_TIME_SLOT + TIME_SLOTS;
    public static final int INVENTORY_SIZE = LASSO_SLOTS + TIME_SLOTS + MULTIPLIER_SLOTS;

    // Every position of the 3x8x3 column (x and z in -1..1, y in 0..7) relative
    // to the master, excluding the master itself: 71 proxy positions.
    public static final BlockPos[] PROXY_OFFSETS = buildProxyOffsets();

    /**
     * Walks dx, then dy, then dz, which gives 3*8*3 = 72 cells; skipping the origin leaves 71.
     * Assembly and disassembly both visit the cells in this order.
     */
    private static BlockPos[] buildProxyOffsets() {
        List<BlockPos> list = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = 0; dy <= 7; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    list.add(new BlockPos(dx, dy, dz));
                }
            }
        }
        return list.toArray(new BlockPos[0]);
    }

    // Each change marks the tile dirty, so the chunk saves it even when the working state stays.
    private final ItemStackHandler inventory = new ItemStackHandler(INVENTORY_SIZE) {
        @Override
        protected void onContentsChanged(int slot) {
            func_70296_d();
        }
    };

    // Sync & progress state
    private int currProgress;
    /**
     * Set by every NBT read and cleared on the next tick. Only the client rebuilds models in
     * between; the server simply clears the flag.
     */
    private boolean shouldUpdate;
    /**
     * It is not saved and starts false, so after a load with a filled lasso the first server tick
     * sees a flip and syncs.
     */
    private boolean lastWorking;       // last known isWorking() value (for sync on change)

    // GeckoLib state
    private final AnimationFactory animationFactory = new AnimationFactory(this);
    /**
     * The first predicate call sets the looping animation directly, with no start or stop
     * transition.
     */
    private boolean animInitialized = false;
    private boolean animWorking = false;

    // Disassembly guard: set during disassembleMultiblock() so that re-entrant
    // calls while proxies are being removed are skipped.
    private boolean disassembling = false;

    // Client-only model cache, invalidated when lasso contents change.
    @SideOnly(Side.CLIENT)
    private EntityLiving[] models;

    @SideOnly(Side.CLIENT)
    private String[] modelNames;

    // Per-slot render offsets, set through setListOffset.
    @SideOnly(Side.CLIENT)
    private int[] listOffsets;

    // Random animation pause ("hiccup") state
    @SideOnly(Side.CLIENT)
    private boolean animPaused;
    @SideOnly(Side.CLIENT)
    private boolean animHiccupInit;
    @SideOnly(Side.CLIENT)
    private int animTicksUntilHiccup;
    @SideOnly(Side.CLIENT)
    private int animPauseTicksLeft;

    /**
     * 4 seconds is 80 ticks at 20 ticks per second; the 1-second floor is 20 ticks.
     */
    private static final double BASE_CYCLE_SECONDS = 4.0;
    private static final double MIN_CYCLE_SECONDS = 1.0;

    @Override
    public void func_73660_a() {
        // After NBT has been read, rebuild the client-side preview models once.
        if (shouldUpdate) {
            if (field_145850_b.field_72995_K) updateModels();
            shouldUpdate = false;
        }

        if (field_145850_b.field_72995_K) {
            tickAnimHiccup();
        }

        // Both sides count progress, so the client can show a progress bar between syncs; only the
        // server produces loot.
        if (isWorking()) {
            currProgress++;
            doProgress();
        } else {
            // Taking out every filled lasso throws away partial progress.
            currProgress = 0;
        }

        // GeckoLib idle/work requires a sync to the client whenever isWorking flips
        if (!field_145850_b.field_72995_K) {
            boolean working = isWorking();
            if (working != lastWorking) {
                lastWorking = working;
                saveAndSync();
            }
        }
    }

    /**
     * At the end of a cycle, progress restarts on both sides, and on the server each filled lasso
     * yields its mob's loot, rolled once per multiplier. Lassos take no damage here.
     */
    private void doProgress() {
        // The counter is raised before this check, so a cycle lasts exactly max ticks. With 80
        // ticks, the 80th working tick resets the counter to 0 and yields loot.
        if (currProgress < getMaxProgress()) return;
        currProgress = 0;
        // The client only restarts its counter here; loot is made on the server alone.
        if (field_145850_b.field_72995_K) return;
        int multiplier = getFarmMultiplier();
        for (int i = FIRST_LASSO_SLOT; i < FIRST_LASSO_SLOT + LASSO_SLOTS; i++) {
            // Each lasso slot is passed as it is, filled or empty, and the one multiplier from the
            // upgrade slot applies to each of them.
            TileEntityMobFarm.produceLoot(field_145850_b, field_174879_c, inventory.getStackInSlot(i), multiplier);
        }
    }

    public boolean isWorking() {
        return hasWorkingLasso();
    }

    public boolean hasWorkingLasso() {
        for (int i = FIRST_LASSO_SLOT; i < FIRST_LASSO_SLOT + LASSO_SLOTS; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            // A single lasso holding a mob is enough for the whole farm to count as working.
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemLassoBase
                    && NBTHelper.hasMob(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each time upgrade subtracts its reduction from 4 seconds; the result is clamped to at least
     * 1 second and turned into ticks at 20 per second. With no upgrades this gives 80. If the
     * reductions total 1.25, it gives 2.75 s = 55 ticks. If they total 3.5, the clamp gives 20
     * ticks.
     */
    public int getMaxProgress() {
        double seconds = BASE_CYCLE_SECONDS;
        for (int i = FIRST_TIME_SLOT; i < FIRST_TIME_SLOT + TIME_SLOTS; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.func_190926_b()) continue;
            if (stack.func_77973_b() instanceof ItemTimeUpgrade) {
                EnumTimeUpgrade type = EnumTimeUpgrade.byMeta(stack.func_77960_j());
                seconds -= type.getReduction();
            }
        }
        seconds = Math.max(seconds, MIN_CYCLE_SECONDS);
        // The cast truncates, so a fractional tick count is rounded down.
        return (int) (seconds * 20);
    }

    public int getFarmMultiplier() {
        ItemStack stack = inventory.getStackInSlot(MULTIPLIER_SLOT);
        // An empty slot or a non-multiplier item gives a factor of 1.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemMultiplierUpgrade)) return 1;
        return EnumMultiplierUpgrade.byMeta(stack.func_77960_j()).getMultiplier();
    }

    /**
     * Inventory accessor for the GUI container & screen.
     */
    public ItemStackHandler getInventory() {
        return inventory;
    }

    /**
     * 0.0 -> idle; approaches 1.0 just before completion.
     */
    public double getScaledProgress() {
        // getMaxProgress never returns less than 20, and the counter resets on reaching it, so the
        // ratio stays in [0, 1); for example, 40 of 80 gives 0.5.
        int max = getMaxProgress();
        if (max <= 0) return 0.0;
        return (double) currProgress / max;
    }

    /**
     * Recompute the EntityLiving preview models from current lasso contents.
     * Only ever called client-side.
     */
    private void updateModels() {
        // The arrays are allocated on the first rebuild, so getModel returns null until then.
        if (models == null) {
            models = new EntityLiving[LASSO_SLOTS];
            modelNames = new String[LASSO_SLOTS];
        }
        for (int i = 0; i < LASSO_SLOTS; i++) {
            ItemStack stack = inventory.getStackInSlot(FIRST_LASSO_SLOT + i);
            if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemLassoBase)
                    || !NBTHelper.hasMob(stack)) {
                models[i] = null;
                modelNames[i] = null;
                continue;
            }
            NBTTagCompound base = NBTHelper.getBaseTag(stack);
            String name = base.func_74779_i("mobName");
            // A slot keeps its cached entity while the stored mobName is unchanged, so only a name
            // change creates a new entity.
            if (models[i] != null && name.equals(modelNames[i])) continue;

            // Builds a fresh entity in this world from the lasso's stored mobData tag.
            Entity spawned = EntityList.func_75615_a(
                    base.func_74775_l("mobData"), field_145850_b);
            // A null result or a non-living entity clears the slot, so the renderer gets null.
            if (spawned instanceof EntityLiving) {
                models[i] = (EntityLiving) spawned;
                modelNames[i] = name;
            } else {
                models[i] = null;
                modelNames[i] = null;
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public EntityLiving getModel(int slot) {
        // Takes a lasso index; since FIRST_LASSO_SLOT is 0, it matches the handler index that
        // getLasso uses.
        return models == null ? null : models[slot];
    }

    @SideOnly(Side.CLIENT)
    public ItemStack getLasso(int slot) {
        return inventory.getStackInSlot(slot);
    }

    @SideOnly(Side.CLIENT)
    public int getListOffset(int slot) {
        // Slots that were never set report an offset of 0.
        return listOffsets == null ? 0 : listOffsets[slot];
    }

    @SideOnly(Side.CLIENT)
    public void setListOffset(int slot, int value) {
        if (listOffsets == null) listOffsets = new int[LASSO_SLOTS];
        listOffsets[slot] = value;
    }

    /**
     * The first call only schedules the first pause. After that, the method alternates between
     * counting down to a pause and counting down the pause itself. Each pause ends by scheduling a
     * new interval.
     */
    private void tickAnimHiccup() {
        if (!animHiccupInit) {
            animTicksUntilHiccup = randomHiccupInterval();
            animHiccupInit = true;
            return;
        }
        // While paused, the animation predicate treats the farm as idle, so a pause plays
        // work_stop and resuming plays work_start.
        if (animPaused) {
            animPauseTicksLeft--;
            if (animPauseTicksLeft <= 0) {
                animPaused = false;
                animTicksUntilHiccup = randomHiccupInterval();
            }
        } else {
            animTicksUntilHiccup--;
            if (animTicksUntilHiccup <= 0) {
                animPaused = true;
                animPauseTicksLeft = randomPauseTicks();
            }
        }
    }

    /**
     * nextInt(481) gives 0..480, so the wait is 60..540 s, or 1200..10800 ticks.
     */
    private int randomHiccupInterval() {
        // 60~540s between hiccups, converted to ticks
        return (60 + field_145850_b.field_73012_v.nextInt(481)) * 20;
    }

    /**
     * 60 plus 0..60 gives 60..120 ticks, or 3..6 s at 20 ticks per second.
     */
    private int randomPauseTicks() {
        // 3~6s hiccup
        return 60 + field_145850_b.field_73012_v.nextInt(61);
    }

    /**
     * Push an NBT snapshot to nearby clients so the GUI and GeckoLib state stay in sync.
     */
    public void saveAndSync() {
        IBlockState blockState = field_145850_b.func_180495_p(field_174879_c);
        // Asks clients to redraw this single block.
        field_145850_b.func_175704_b(field_174879_c, field_174879_c);
        // Passing identical old and new states with flag 3 makes the server send this tile's
        // update packet to watching clients.
        field_145850_b.func_184138_a(field_174879_c, blockState, blockState, 3);
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // On the client this replaces the locally counted progress with the server's value at each
        // sync.
        this.currProgress = compound.func_74762_e("currProgress");
        this.inventory.deserializeNBT(compound.func_74775_l("inventory"));
        // The model rebuild is left to the next tick rather than done during the read.
        this.shouldUpdate = true;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // The progress and inventory keys are written before super adds the tile's own identity
        // keys to the same tag.
        compound.func_74768_a("currProgress", this.currProgress);
        compound.func_74782_a("inventory", this.inventory.serializeNBT());
        return super.func_189515_b(compound);
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the full save tag, so the client receives the inventory and the
        // progress.
        return new SPacketUpdateTileEntity(this.func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        // Goes through the ordinary NBT reader, so each sync also sets shouldUpdate.
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        // The initial chunk sync uses the same reader, with the same effects as a data packet.
        func_145839_a(tag);
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // The tile survives state changes of the same block and is replaced only when the block
        // itself changes.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    // ===================== GeckoLib =====================

    private PlayState animationPredicate(AnimationEvent<TileEntityClusterFarm> event) {
        // animPaused is changed only by the client's tick, so on the server this reduces to
        // isWorking.
        boolean working = isWorking() && !animPaused;
        AnimationController<?> controller = event.getController();

        if (!animInitialized) {
            controller.setAnimation(
                    new AnimationBuilder().addAnimation(working ? "work" : "idle", true)
            );
            animWorking = working;
            animInitialized = true;
            return PlayState.CONTINUE;
        }

        // On a change of state, a one-shot transition is queued before the new looping animation.
        if (working != animWorking) {
            if (working) {
                // idle -> work: play start once, then loop work
                controller.setAnimation(
                        new AnimationBuilder()
                                .addAnimation("work_start", false)
                                .addAnimation("work", true)
                );
            } else {
                // work -> idle: play stop once, then loop idle
                controller.setAnimation(
                        new AnimationBuilder()
                                .addAnimation("work_stop", false)
                                .addAnimation("idle", true)
                );
            }
            animWorking = working;
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The transition length of 0 switches animations without blending.
        data.addAnimationController(new AnimationController<>(this, "controller", 0,
                this::animationPredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.animationFactory;
    }

    // ===================== Rendering =====================

    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // Spans pos-(1,0,-1) to pos+(2,8,2), which covers the whole 3x8x3 column so rendering is
        // not culled while only part of it is in view.
        return new AxisAlignedBB(field_174879_c.func_177982_a(-1, 0, -1), field_174879_c.func_177982_a(2, 8, 2));
    }

    // ===================== Multi-block assembly =====================

    /**
     * Fills the 3x8x3 footprint around the master with proxy blocks pointing
     * back at this master. No-op on the client or if the proxy block isn't
     * registered yet.
     */
    public void assembleMultiblock() {
        // Does nothing when there is no world, on the client, or while the proxy block is unset.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        Block proxy = TinyMobFarm.clusterFarmProxy;
        if (proxy == null) return;
        for (BlockPos offset : PROXY_OFFSETS) {
            BlockPos proxyPos = this.field_174879_c.func_177971_a(offset);
            // Replaces whatever block stands in each of the 71 cells.
            field_145850_b.func_175656_a(proxyPos, proxy.func_176223_P());
            TileEntity te = field_145850_b.func_175625_s(proxyPos);
            // A proxy whose tile is of another type, or absent, keeps no master position.
            if (te instanceof TileEntityClusterFarmProxy) {
                ((TileEntityClusterFarmProxy) te).setMasterPos(this.field_174879_c);
            }
        }
    }

    /**
     * Removes every proxy block in the footprint.
     *
     * <p>Guarded by {@link #disassembling} so that re-entrant calls made while
     * the proxies are being removed return immediately.
     */
    public void disassembleMultiblock() {
        if (disassembling) return;            // already in progress
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        disassembling = true;
        for (BlockPos offset : PROXY_OFFSETS) {
            BlockPos proxyPos = this.field_174879_c.func_177971_a(offset);
            IBlockState state = field_145850_b.func_180495_p(proxyPos);
            // Only proxy blocks are removed; other blocks in the footprint stay.
            if (state.func_177230_c() instanceof BlockClusterFarmProxy) {
                field_145850_b.func_175698_g(proxyPos);
            }
        }
        disassembling = false;
    }

    @Override
    public boolean isDisassembling() {
        return disassembling;
    }
}
