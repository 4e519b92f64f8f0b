// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player extends Entity {
    public int totalExperience;
    private final Abilities abilities = new Abilities();

    public Player(Level level) { super(level); }
    public Abilities getAbilities() { return abilities; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public void giveExperiencePoints(int points) { totalExperience = Math.max(totalExperience + points, 0); }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity));
        // An uncanceled event gives PASS here, whereas Minecraft goes on to the entity's own
        // interaction and the held item.
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    public static class Abilities { public boolean instabuild; }
}
