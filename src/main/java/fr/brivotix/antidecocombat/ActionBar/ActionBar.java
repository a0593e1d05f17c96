package fr.brivotix.antidecocombat.ActionBar;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;

public class ActionBar {

    /**
     * Built once in the constructor, so the same packet can be sent to any number of players.
     */
    private Object ActionBarPacket;

    /**
     * Constructeur
     * @param Message Le message à sortir dans l'action bar
     */

    public ActionBar(String Message) {
        Preconditions.checkNotNull(Message);
        try {

            final Object parsedMessage = Reflection.getClass("{nms}.ChatComponentText").getConstructor(String.class).newInstance(Message);
            // GAME_INFO is the chat type shown in the action bar instead of the chat window.
            final Object barType = Reflection.getClass("{nms}.ChatMessageType").getField("GAME_INFO").get(null);

            ActionBarPacket = Reflection.getClass("{nms}.PacketPlayOutChat").getConstructor(Reflection.getClass("{nms}.IChatBaseComponent"), Reflection.getClass("{nms}.ChatMessageType")).newInstance(parsedMessage, barType);

        } catch (final IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException | NoSuchFieldException | InstantiationException e) {
            // On any failure the packet field stays null and the error is only printed.
            System.out.println("Erreur dans le packet");
        }
    }

    /**
     * Envoie le packet à un joueur
     * @param p Le joueur à qui envoyer le packet
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws SecurityException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */

    public void sendActionBar(final Player p) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException, InvocationTargetException, NoSuchMethodException {

        // getHandle returns the server-side player, which holds the playerConnection field.
        final Object player = p.getClass().getMethod("getHandle").invoke(p);


        final Object playerConnection = player.getClass().getField("playerConnection").get(player);


        // getMethod matches declared parameter types exactly, so sendPacket is looked up with
        // Packet, not PacketPlayOutChat.
        playerConnection.getClass().getMethod("sendPacket", Reflection.getClass("{nms}.Packet")).invoke(playerConnection, ActionBarPacket);

    }

}
