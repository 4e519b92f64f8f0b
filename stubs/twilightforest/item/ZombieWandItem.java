// Stand-in for Twilight Forest.
package twilightforest.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import twilightforest.entity.monster.LoyalZombie;

public class ZombieWandItem extends Item {
    public static final int CHARGES = 9;

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.getDamageValue() >= CHARGES) {
            return InteractionResultHolder.fail(stack);
        }
        if (!level.isClientSide()) {
            LoyalZombie zombie = new LoyalZombie(level);
            zombie.setPos(player.getX(), player.getY(), player.getZ());
            zombie.tame(player);
            level.addFreshEntity(zombie);
            stack.setDamageValue(stack.getDamageValue() + 1);
        }
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.twilightforest.scepter.desc"));
    }
}
