// Stand-in for Forge 1.12.2's EventBus (the mod loader): calls @SubscribeEvent methods.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    /**
     * Registering the same target twice adds its handlers again here, so they run twice; Forge
     * ignores a repeated registration.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass && m.getParameterCount() == 1)
                listeners.add(new Object[] {m, isClass ? null : target});
    }
    public void post(Event event) {
        for (Object[] l : listeners) {
            Method m = (Method) l[0];
            try {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(l[1], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
