// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Only records the call, whereas Minecraft's sends the particles to players and returns a
     * count.
     */
    public void sendParticles(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add(List.of("particle", particle, x, y, z, count));
    }
}
