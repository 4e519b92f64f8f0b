// Stand-in for Minecraft, recording sounds and particles.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean isClientSide;
    public final List<List<Object>> events = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }

    /**
     * Only posts the join event, whereas Minecraft's server level also adds the entity to the
     * world.
     */
    public boolean addFreshEntity(Entity entity) { return !NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled(); }

    public void addParticle(String particle, double x, double y, double z, double dx, double dy, double dz) {
        events.add(List.of("particle", particle, x, y, z, 1));
    }

    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        events.add(List.of("sound", sound, x, y, z, volume, pitch));
    }
}
