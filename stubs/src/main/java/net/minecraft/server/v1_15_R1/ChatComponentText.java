// Stand-in for a Minecraft server class.
package net.minecraft.server.v1_15_R1;

public class ChatComponentText implements IChatBaseComponent {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
