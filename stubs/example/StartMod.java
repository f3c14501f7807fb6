// Example start (stand-in for Forge's mod loader): loads the mod as Forge would and prints what it registered.
package example;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.prototype.tileentitylimiter.managment.TELManager;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.startup.SubtypeRegistry;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

public class StartMod {
    public static final String MOD_CLASS = "cn.sydetia.tinymobfarm.common.TinyMobFarm";
    /** The mods whose stand-ins are here. */
    public static final String[] LOADED = {"geckolib3", "jei", "tileentitylimiter", "jeresources"};

    public static final SubtypeRegistry JEI_SUBTYPES = new SubtypeRegistry();

    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT;
        Object mod = load(side, LOADED);
        System.out.println("Loaded " + mod.getClass().getAnnotation(Mod.class).modid() + " as " + side);
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) System.out.println("item: " + item.getRegistryName());
        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection()) System.out.println("block: " + block.getRegistryName());
        GameRegistry.tileEntities.forEach((c, id) -> System.out.println("tile entity: " + id + " = " + c.getSimpleName()));
        System.out.println("gui handler: " + NetworkRegistry.INSTANCE.getGuiHandler(mod).getClass().getName());
        FMLInterModComms.messages.forEach(m -> System.out.println("IMC to " + m[0] + ": " + m[1] + " = " + m[2]));
        TELManager.getProxyResolvers().forEach(r -> System.out.println("proxy resolver: " + r.getClass().getName()));
        ModelLoader.customModels.forEach((k, v) -> System.out.println("item model: " + k + " -> " + v));
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.forEach((c, r) -> System.out.println("renderer: " + c.getSimpleName() + " -> " + r.getClass().getSimpleName()));
        JEI_SUBTYPES.interpreters.keySet().forEach(i -> System.out.println("JEI subtypes: " + i.getRegistryName()));
    }

    /** Forge's part: the mod id active, the proxy, the subscribers, the lifecycle events, and JEI's call on a client. */
    public static Object load(Side side, String... loaded) throws Exception {
        Class<?> modClass = Class.forName(MOD_CLASS);
        Loader.setup(modClass.getAnnotation(Mod.class).modid(), loaded);
        Object mod = modClass.newInstance();
        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        }
        List<Class<?>> classes = modClasses(modClass);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) MinecraftForge.EVENT_BUS.register(c);
        }
        // Fires just these three events, in this order; Forge also sends others, such as the
        // construction event, that no handler in the mod gets here.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
            }
        }
        if (side == Side.CLIENT) {
            for (Class<?> c : classes) {
                // Calls each JEI plugin on any client even when jei is not among the loaded mods,
                // whereas JEI calls plugins only when it is installed.
                if (c.isAnnotationPresent(JEIPlugin.class)) ((IModPlugin) c.newInstance()).registerItemSubtypes(JEI_SUBTYPES);
            }
        }
        return mod;
    }

    /** Every class beside the mod class, found as Forge's scan finds them (loaded, not initialised). */
    private static List<Class<?>> modClasses(Class<?> modClass) throws IOException, ClassNotFoundException {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().getPath());
        // Scans only the package part before .common, where Forge scans the whole mod source.
        String pkg = modClass.getPackage().getName().split("\\.common")[0].replace('.', '/');
        List<String> names;
        try (Stream<Path> files = Files.walk(root.resolve(pkg))) {
            names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        // Forge reads the annotations with ASM without loading any class; here each class is
        // loaded.
        for (String name : names) classes.add(Class.forName(name, false, modClass.getClassLoader()));
        return classes;
    }
}
