package cn.sydetia.tinymobfarm;

import example.StartMod;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/** Loads the mod through the example start, with the game data the tests use: two mobs and a loot table. */
public final class TestGame {
    public static final ResourceLocation ZOMBIE = new ResourceLocation("test", "zombie");
    public static final ResourceLocation COW = new ResourceLocation("test", "cow");
    public static final ResourceLocation ZOMBIE_LOOT = new ResourceLocation("test", "entities/zombie");
    public static final Item FLESH = new Item().setRegistryName("test:flesh");

    /** A hostile mob with a loot table of one flesh and two more. */
    public static class Zombie extends EntityLiving implements IMob {
        public Zombie(World world) { super(world); }

        @Override
        protected ResourceLocation func_184647_J() { return ZOMBIE_LOOT; }
    }

    /** A passive mob without loot. */
    public static class Cow extends EntityLiving {
        public Cow(World world) { super(world); }
    }

    /** Registered as the CustomNPCs NPC, which the dragon model replaces when it is named Dragon. */
    public static class Npc extends EntityLiving {
        public Npc(World world) { super(world); }
    }

    /** A one-slot inventory tile, offered through the item handler capability. */
    public static class Chest extends TileEntity {
        public final ItemStackHandler inv = new ItemStackHandler(1);

        @Override
        public <T> T getCapability(Capability<T> cap, EnumFacing side) {
            return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(inv) : null;
        }
    }

    public static void load(Side side) throws Exception {
        load(side, StartMod.LOADED);
    }

    public static void load(Side side, String... loadedMods) throws Exception {
        StartMod.load(side, loadedMods);
        EntityList.register(ZOMBIE, Zombie.class, Zombie::new);
        EntityList.register(COW, Cow.class, Cow::new);
        EntityList.register(new ResourceLocation("customnpcs", "customnpc"), Npc.class, Npc::new);
        new WorldServer().func_184146_ak().register(ZOMBIE_LOOT, new LootTable(new ItemStack(FLESH), new ItemStack(FLESH, 2)));
    }

    /** A lasso stack that captured a fresh zombie through the lasso's own right-click. */
    public static ItemStack capture(Item lasso, EntityPlayer player) {
        ItemStack stack = new ItemStack(lasso);
        Zombie zombie = new Zombie(player.field_70170_p);
        player.field_70170_p.func_72838_d(zombie);
        lasso.func_111207_a(stack, player, zombie, EnumHand.MAIN_HAND);
        return stack;
    }
}
