// Stand-in for Minecraft 1.12.2's Entity (the game): position, size, name, riding and NBT.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public Entity field_184239_as;
    public final List<Entity> field_184244_h = new ArrayList<>();
    private String customName = "";

    public Entity(World w) { field_70170_p = w; }
    protected abstract void func_70037_a(NBTTagCompound c);
    protected abstract void func_70014_b(NBTTagCompound c);
    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { field_70128_L = true; }
    /**
     * Always succeeds and leaves any earlier vehicle's passenger list alone, unlike Minecraft,
     * which checks first and dismounts.
     */
    public boolean func_184220_m(Entity vehicle) {
        field_184239_as = vehicle;
        return vehicle.field_184244_h.add(this);
    }
    public boolean func_184207_aI() { return !field_184244_h.isEmpty(); }
    public boolean func_184218_aH() { return field_184239_as != null; }
    public String func_70005_c_() {
        ResourceLocation id = EntityList.func_191301_a(this);
        return !customName.isEmpty() ? customName : I18n.func_135052_a("entity." + (id == null ? "generic" : id.func_110623_a()) + ".name");
    }
    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }
    protected void func_70105_a(float w, float h) {
        field_70130_N = w;
        field_70131_O = h;
    }
    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }
    /**
     * Pitch is dropped here; Minecraft stores it.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70177_z = yaw;
    }
    public double func_70092_e(double x, double y, double z) {
        x -= field_70165_t;
        y -= field_70163_u;
        z -= field_70161_v;
        return x * x + y * y + z * z;
    }
    public EnumFacing func_174811_aO() { return EnumFacing.func_176733_a(field_70177_z); }
    public boolean func_184198_c(NBTTagCompound c) {
        ResourceLocation id = EntityList.func_191301_a(this);
        // Riding entities are written too; Minecraft skips them here.
        if (field_70128_L || id == null) return false;
        c.func_74778_a("id", id.toString());
        func_189511_e(c);
        return true;
    }
    public NBTTagCompound func_189511_e(NBTTagCompound c) {
        // Writes only position, name and subclass data; Minecraft also saves motion, rotation,
        // UUID and more.
        NBTTagList pos = new NBTTagList();
        for (double d : new double[] {field_70165_t, field_70163_u, field_70161_v}) pos.func_74742_a(new NBTTagDouble(d));
        c.func_74782_a("Pos", pos);
        if (!customName.isEmpty()) c.func_74778_a("CustomName", customName);
        func_70014_b(c);
        return c;
    }
    public void func_70020_e(NBTTagCompound c) {
        NBTTagList pos = c.func_150295_c("Pos", 6);
        field_70165_t = pos.func_150309_d(0);
        field_70163_u = pos.func_150309_d(1);
        field_70161_v = pos.func_150309_d(2);
        customName = c.func_74779_i("CustomName");
        func_70037_a(c);
    }
}
