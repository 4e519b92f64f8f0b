// Stand-in for Twilight Forest.
package twilightforest.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class LoyalZombie extends TamableAnimal {
    public LoyalZombie(Level level) { super(new EntityType<>(LoyalZombie::registerAttributes), level); }
    public static AttributeSupplier.Builder registerAttributes() { return new AttributeSupplier.Builder(); }

    public boolean doHurtTarget(Entity target) { return target.hurt(7); }
}
