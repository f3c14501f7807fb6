// Stand-in for JEI 4's subtype registry: an interpreter per item.
package mezz.jei.startup;

import java.util.HashMap;
import java.util.Map;
import mezz.jei.api.ISubtypeRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SubtypeRegistry implements ISubtypeRegistry {
    public final Map<Item, ISubtypeInterpreter> interpreters = new HashMap<>();

    /**
     * Replaces an earlier interpreter; JEI logs an error and keeps it.
     */
    public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter) { interpreters.put(item, interpreter); }

    public String getSubtypeInfo(ItemStack itemStack) {
        ISubtypeInterpreter i = interpreters.get(itemStack.func_77973_b());
        return i == null ? null : i.apply(itemStack);
    }
}
