/*
 * Counts down combat timers once per run, and Main schedules it every 20 ticks, so each unit is
 * one second. With a timer of 3, the runs show 2, 1 and 0 on the action bar, and the next run ends
 * combat.
 */
package fr.brivotix.antidecocombat;

public class InCombatScheduler implements Runnable {

    @Override
    public void run() {
        if (Main.getInstance().getPlayerInfo() != null) {
            Main.getInstance().getPlayerInfo().entrySet().forEach(info -> {
                if (info.getValue().isInCombat()) {
                    int temps = info.getValue().getTempsrestant();
                    if (temps != 0) {
                        info.getValue().setTempsrestant(temps - 1);
                        info.getValue().sendActionBar();
                    } else {
                        info.getValue().setInCombat(false);
                        info.getValue().setTempsrestant(0);
                    }
                }
            });
        }
    }
}
