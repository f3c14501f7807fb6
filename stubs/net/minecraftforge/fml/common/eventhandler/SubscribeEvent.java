// Stand-in for Forge 1.12.2's @SubscribeEvent (the mod loader): marks an event handler method.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
