// Stand-in for a Minecraft server class.
package net.minecraft.server.v1_15_R1;

public interface Packet {
}
