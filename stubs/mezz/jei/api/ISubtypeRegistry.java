// Stand-in for JEI 4's ISubtypeRegistry: per-item subtype interpreters.
package mezz.jei.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface ISubtypeRegistry {
    void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter);

    interface ISubtypeInterpreter {
        String apply(ItemStack itemStack);
    }
}
