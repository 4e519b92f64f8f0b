/*
 * Exercises the mod's changes to the Twilight Forest zombie scepter and its loyal zombies: an
 * experience price per summon, extra tooltip lines, a weaker tamed attack, effects reset on
 * joining a level, feeding exanimate essence, and equipping or taking back gear. loadMod runs once
 * to construct the mod and register its subscribers. JUnit then builds a fresh instance for each
 * test, so every test starts with a server level, a player holding one scepter with 30 experience,
 * and a zombie tamed by that player. Checks read returned interaction results, entity fields, and
 * the sounds and particles the level records in events.
 */
package cn.misano.betterlichscepters;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import cn.misano.betterlichscepters.item.BLSItemTags;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;
import twilightforest.entity.monster.LoyalZombie;
import twilightforest.init.TFItems;

class BetterLichSceptersTest {
    Level level = new ServerLevel();
    Player player = new Player(level);
    LoyalZombie zombie = new LoyalZombie(level);
    ItemStack scepter = new ItemStack(TFItems.ZOMBIE_SCEPTER.get(), 1);
    Item helmet = new Item(ItemTags.HEAD_ARMOR);

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    @BeforeEach
    void setUp() {
        // 30 leaves room for one paid summon; experienceGate lowers it to 9 to see use refused.
        player.totalExperience = 30;
        player.setItemInHand(MAIN_HAND, scepter);
        zombie.tame(player);
    }

    /**
     * The level passed decides the side: ZombieWandItem summons and spends a charge only when it
     * is not client side, while the player stays in the server level either way.
     */
    InteractionResult use(Level side) {
        return TFItems.ZOMBIE_SCEPTER.get().use(side, player, MAIN_HAND).result();
    }

    /**
     * Replaces the clicker's main hand with one of held; a null item makes an empty stack, so the
     * click is bare-handed. The result is PASS unless a listener cancels the interaction event.
     */
    InteractionResult click(Player clicker, Item held) {
        clicker.setItemInHand(MAIN_HAND, new ItemStack(held, 1));
        return clicker.interactOn(zombie, MAIN_HAND);
    }

    @Test
    void modStart() {
        // Reading the tag checks that the mod's tag class loads with this id.
        assertEquals("betterlichscepters:loyal_zombie_cannot_equip", BLSItemTags.LOYAL_ZOMBIE_CANNOT_EQUIP.location().toString());
    }

    @Test
    void experienceGate() {
        player.totalExperience = 9;
        // With 9 points use must fail before summoning, so nothing may be recorded in the level.
        assertEquals(FAIL, use(level));
        assertTrue(level.events.isEmpty());
        // In creative (instabuild) the same 9 points are enough and none are taken.
        player.getAbilities().instabuild = true;
        assertEquals(List.of(SUCCESS, 9), List.of(use(level), player.totalExperience));
    }

    @Test
    void experienceCostOnlyForASpentCharge() {
        player.setPos(1, 2, 3);
        // On the client side ZombieWandItem spends no charge.
        use(new Level(true));
        // Damage 8 leaves one of the 9 charges, so the next use spends the last one and the use
        // after it hits the damage >= CHARGES refusal.
        scepter.setDamageValue(8);
        use(level);
        int afterCost = player.totalExperience;
        use(level);
        // 20 to 25 left from 30 means the spent charge cost 5 to 10, and equality shows the
        // refused third use took nothing.
        assertTrue(afterCost >= 20 && afterCost <= 25 && afterCost == player.totalExperience);
        // Entry 1 must be the experience orb sound at the player's 1, 2, 3, with volume 0.5 and a
        // pitch starting 0.3 to 0.6; entry 0 is left to the summon.
        assertTrue(level.events.get(1).toString().matches("\\[sound, .*experience_orb.pickup, 1.0, 2.0, 3.0, 0.5, 0\\.[3-6].*"));
    }

    @Test
    void tooltip() {
        List<Component> tooltip = new ArrayList<>();
        TFItems.ZOMBIE_SCEPTER.get().appendHoverText(scepter, null, tooltip, null);
        // Entry 0 is the scepter's own description; entry 1 must be blank and entry 2 the price
        // text in colour 0x3F6233, read through the en_us map that ModLoader.load fills.
        assertEquals("", tooltip.get(1).getString());
        assertTrue(tooltip.get(2).getString().startsWith("Each summon costs") && tooltip.get(2).color() == 0x3F6233);
    }

    @Test
    void loyalZombieAttack() {
        LoyalZombie stray = new LoyalZombie(level);
        zombie.doHurtTarget(stray);
        stray.doHurtTarget(zombie);
        // The tamed zombie's hit takes the stray from 20 to 16, so 4 damage, while the untamed
        // stray still deals LoyalZombie's 7 and leaves 13.
        assertEquals(List.of(16F, 13F), List.of(stray.health, zombie.health));
    }

    @Test
    void joiningALevel() {
        LoyalZombie shown = new LoyalZombie(new Level(true));
        for (LoyalZombie joining : List.of(zombie, shown)) {
            joining.addEffect(new MobEffectInstance(DAMAGE_BOOST, 9000, 3));
            joining.level().addFreshEntity(joining);
        }
        // On the server, strength 3 for 9000 ticks must become strength 0 for 1200, which
        // addEffect alone cannot do because it keeps the higher amplifier; the client copy keeps
        // 9000.
        assertEquals(List.of(new MobEffectInstance(DAMAGE_BOOST, 1200, 0), 9000), List.of(zombie.effects.get(DAMAGE_BOOST), shown.effects.get(DAMAGE_BOOST).duration()));
        // The server records one poof burst of 20 through sendParticles and the client one
        // particle through addParticle, both at 0, 0, 0 because no position was set.
        assertEquals("[[particle, minecraft:poof, 0.0, 0.0, 0.0, 20]][[particle, minecraft:poof, 0.0, 0.0, 0.0, 1]]", level.events + "" + shown.level().events);
    }

    @Test
    void feedingEssence() {
        // Health 10 and speed 4 give the essence something to heal and an effect to lower.
        zombie.hurt(10);
        zombie.addEffect(new MobEffectInstance(MOVEMENT_SPEED, 9000, 4));
        assertEquals(CONSUME, click(player, TFItems.EXANIMATE_ESSENCE.get()));
        // Speed drops from amplifier 4 to 2 while strength and resistance are added, all for 2400
        // ticks, so the old speed is replaced, not merged.
        assertEquals(Map.of(MOVEMENT_SPEED, new MobEffectInstance(MOVEMENT_SPEED, 2400, 2), DAMAGE_BOOST, new MobEffectInstance(DAMAGE_BOOST, 2400, 1),
                DAMAGE_RESISTANCE, new MobEffectInstance(DAMAGE_RESISTANCE, 2400, 2)), zombie.effects);
        // Health must be back at the 20 cap, the zombie infect sound recorded first, and the
        // single essence used up.
        assertEquals(List.of(20F, "minecraft:entity.zombie.infect", true), List.of(zombie.health, level.events.get(0).get(1), player.getMainHandItem().isEmpty()));
        player.getAbilities().instabuild = true;
        click(player, TFItems.EXANIMATE_ESSENCE.get());
        assertFalse(player.getMainHandItem().isEmpty());
    }

    @Test
    void equipping() {
        // The four armor tags map to the four armor slots; the untagged item goes to the main
        // hand.
        List<Item> pieces = List.of(helmet, new Item(ItemTags.CHEST_ARMOR), new Item(ItemTags.LEG_ARMOR), new Item(ItemTags.FOOT_ARMOR), new Item());
        List<EquipmentSlot> slots = List.of(HEAD, CHEST, LEGS, FEET, MAINHAND);
        for (int i = 0; i < slots.size(); i++) {
            assertEquals(CONSUME, click(player, pieces.get(i)));
            // Each piece must land in its slot, be marked as a guaranteed drop, and leave the
            // player's hand empty.
            assertTrue(zombie.getItemBySlot(slots.get(i)).is(pieces.get(i)) && zombie.guaranteedDrops.contains(slots.get(i)) && player.getMainHandItem().isEmpty());
        }
        player.getAbilities().instabuild = true;
        click(player, new Item(ItemTags.HEAD_ARMOR));
        // After a second head item in creative, the player's hand must hold the first helmet taken
        // off the zombie.
        assertTrue(player.getMainHandItem().is(helmet));
        zombie.setItemSlot(MAINHAND, ItemStack.EMPTY);
        click(player, pieces.get(4));
        // With the zombie's main hand emptied, a creative player hands over the plain item and
        // still holds it.
        assertTrue(player.getMainHandItem().is(pieces.get(4)));
    }

    @Test
    void takingBack() {
        zombie.setItemSlot(HEAD, new ItemStack(helmet, 1));
        zombie.setItemSlot(MAINHAND, scepter);
        // A bare-hand click must take the main-hand scepter first and leave the helmet on.
        assertEquals(CONSUME, click(player, null));
        assertTrue(player.getMainHandItem().is(TFItems.ZOMBIE_SCEPTER.get()) && zombie.getItemBySlot(HEAD).is(helmet));
        click(player, null);
        assertTrue(player.getMainHandItem().is(helmet));
        // With nothing left to take, the click passes.
        assertEquals(PASS, click(player, null));
    }

    @Test
    void refusals() {
        // Each refusal must leave the zombie bare: an item tagged loyal_zombie_cannot_equip, a
        // player who is not the owner, and no owner after tame(null).
        assertEquals(PASS, click(player, new Item(ItemTags.HEAD_ARMOR, BLSItemTags.LOYAL_ZOMBIE_CANNOT_EQUIP)));
        assertEquals(PASS, click(new Player(level), helmet));
        zombie.tame(null);
        assertEquals(PASS, click(player, helmet));
        assertTrue(zombie.equipment.isEmpty());
    }
}
