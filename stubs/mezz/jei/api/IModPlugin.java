// Stand-in for JEI 4's IModPlugin: the plugin calls JEI makes at startup.
package mezz.jei.api;

public interface IModPlugin {
    default void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {}
}
