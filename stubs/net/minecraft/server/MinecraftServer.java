// Stand-in for Minecraft's server: the mod only receives it from SERVER_STOPPED.
package net.minecraft.server;

public class MinecraftServer {
}
