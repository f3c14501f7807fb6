// Stand-in for Forge 1.12.2's @SideOnly (the mod loader): marks client- or server-only code.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
