// Stand-in for the game's start: loads the mod, plays a short session on a server level and prints it.
package net.minecraft.server;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import twilightforest.entity.monster.LoyalZombie;
import twilightforest.init.TFItems;

public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.totalExperience = 30;
        player.setItemInHand(MAIN_HAND, new ItemStack(TFItems.ZOMBIE_SCEPTER.get(), 1));
        for (int use = 0; use < 2; use++) {
            System.out.println("Scepter use: " + TFItems.ZOMBIE_SCEPTER.get().use(level, player, MAIN_HAND).result() + ", experience " + player.totalExperience + " of 30");
        }
        List<Component> tooltip = new ArrayList<>();
        TFItems.ZOMBIE_SCEPTER.get().appendHoverText(player.getMainHandItem(), null, tooltip, null);
        tooltip.forEach(line -> System.out.printf("Tooltip: #%06X %s%n", line.color(), line.getString()));
        LoyalZombie zombie = (LoyalZombie) level.entities.get(0);
        zombie.hurt(10);
        for (Item held : Arrays.asList(null, TFItems.EXANIMATE_ESSENCE.get(), new Item(ItemTags.HEAD_ARMOR), new Item(), null)) {
            player.setItemInHand(MAIN_HAND, new ItemStack(held, 1));
            System.out.println("Click: " + player.interactOn(zombie, MAIN_HAND) + "; zombie: " + zombie.health + " health, "
                    + zombie.equipment.values().stream().filter(stack -> !stack.isEmpty()).count() + " pieces worn, " + zombie.effects.values());
        }
        LoyalZombie stray = new LoyalZombie(level);
        zombie.doHurtTarget(stray);
        System.out.println("Its hit takes a zombie with no owner from 20 to " + stray.health + " health. Sounds and particles: " + level.events);
    }
}
