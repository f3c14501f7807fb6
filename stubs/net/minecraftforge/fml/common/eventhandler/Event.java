// Stand-in for Forge 1.12.2's Event (the mod loader): an event posted on a bus.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
