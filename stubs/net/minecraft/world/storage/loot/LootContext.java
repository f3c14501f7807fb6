// Stand-in for Minecraft 1.12.2's LootContext (the game): a roll's context (unread here).
package net.minecraft.world.storage.loot;

import net.minecraft.entity.Entity;
import net.minecraft.world.WorldServer;

public class LootContext {
    public static class Builder {
        public Builder(WorldServer world) {}

        public Builder func_186472_a(Entity e) { return this; }

        public LootContext func_186471_a() { return new LootContext(); }
    }
}
