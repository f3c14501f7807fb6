// Stand-in for Minecraft 1.12.2's NetworkManager (the game): a connection (unused here).
package net.minecraft.network;

public class NetworkManager {
}
