// Stand-in for a Minecraft server class.
package net.minecraft.server.v1_15_R1;

public class PacketPlayOutChat implements Packet {

    private final IChatBaseComponent message;
    private final ChatMessageType type;

    public PacketPlayOutChat(IChatBaseComponent message, ChatMessageType type) {
        this.message = message;
        this.type = type;
    }

    @Override
    public String toString() {
        return "(" + type + ") " + message;
    }
}
