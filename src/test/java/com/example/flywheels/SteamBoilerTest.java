/*
 * Tests the boiler items end to end: the boiler screen with its water and fuel slots, fuel and
 * water turning into steam while the boiler is worn, the vent key and packet, and the jetpack lift
 * on the client. Each test reads and writes the player's SteamComponent, which start() fetches.
 * Boiler state lives in the stack's tag as WaterLevel plus an inventory written and read through
 * PortableSteamBoilerItem. Most checks wait a tick between an action and its effect, because
 * screens, packets and burning are handled during game ticks.
 */
package com.example.flywheels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flywheels.component.ModComponents;
import com.example.flywheels.component.SteamComponent;
import com.example.flywheels.config.ModConfig;
import com.example.flywheels.item.PortableSteamBoilerItem;
import com.example.flywheels.network.ModNetworking;
import com.example.flywheels.screen.BoilerScreen;
import com.example.flywheels.screen.BoilerScreenHandler;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_304;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J10–J12: the boilers, the manual vent and the steam jetpack. */
class SteamBoilerTest extends GameTest {
	/**
	 * The player's steam store, fetched again before each test by start().
	 */
	private SteamComponent steam;

	@BeforeEach
	void start() {
		steam = ModComponents.STEAM.get(player);
	}

	/**
	 * Builds a boiler stack of the given item with a three-slot inventory that holds the fuel in
	 * slot 0, and sets the given WaterLevel. Slots 1 and 2 start empty.
	 */
	private static class_1799 boiler(class_1792 item, class_1799 fuel, int waterLevel) {
		class_1799 stack = new class_1799(item);
		class_1277 inv = new class_1277(3);
		inv.method_5447(0, fuel);
		PortableSteamBoilerItem.writeInventory(stack, inv);
		stack.method_7948().method_10569("WaterLevel", waterLevel);
		return stack;
	}

	private static class_1799 waterBottle() {
		return class_1844.setPotion(new class_1799(class_1802.field_8574), class_1847.field_8991);
	}

	// J10: used from the hand, the boiler opens its screen; filled and worn, it makes steam.
	@Test
	void boilerOpensItsScreenAndBurnsCoalAndWaterIntoSteam() {
		class_1799 stack = new class_1799(ModItems.PORTABLE_STEAM_BOILER);
		player.setStackInHand(class_1268.field_5808, stack);
		player.interactItem(class_1268.field_5808);
		BoilerScreenHandler handler = assertInstanceOf(BoilerScreenHandler.class, player.currentScreenHandler);
		game.tick(1);
		assertInstanceOf(BoilerScreen.class, game.client.currentScreen);
		// A bucket put into slot 1 is poured in: WaterLevel becomes 5 and slot 2 then holds
		// field_8550.
		handler.field_7761.get(1).method_48931(new class_1799(class_1802.field_8705));
		// Two items go into hotbar slot 0, which this handler reaches as slot 30. Shift-clicking
		// moves both into fuel slot 0 and leaves the hotbar slot empty.
		player.method_31548().method_5447(0, new class_1799(class_1802.field_8713, 2));
		handler.method_7601(player, 30); // shift-click the coal from the hotbar
		assertEquals(5, stack.method_7969().method_10550("WaterLevel"));
		assertEquals(class_1802.field_8550, handler.field_7761.get(2).method_7677().method_7909());
		assertEquals(2, handler.field_7761.get(0).method_7677().method_7947());
		assertTrue(player.method_31548().method_5438(0).method_7960());

		// The same stack moves from the hand to the chest slot, so the later tag reads show what
		// the worn boiler did to it.
		player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
		player.equipStack(class_1304.field_6174, stack);
		// Twenty worn ticks give 1.0 steam and use one water level and one fuel item: water goes
		// from 5 to 4 and fuel from 2 to 1.
		game.tick(20);
		assertEquals(1.0f, steam.getSteam(), 1e-4);
		assertEquals(4, stack.method_7969().method_10550("WaterLevel"));
		class_1277 inv = new class_1277(3);
		PortableSteamBoilerItem.readInventory(stack, inv);
		assertEquals(1, inv.method_5438(0).method_7947());
	}

	@Test
	void bucketAndBottleRefills() {
		class_1799 stack = new class_1799(ModItems.PORTABLE_STEAM_BOILER);
		player.setStackInHand(class_1268.field_5808, stack);
		player.interactItem(class_1268.field_5808);
		var slots = player.currentScreenHandler.field_7761;
		// Each water bottle adds one WaterLevel, and what it leaves behind stacks up in slot 2.
		slots.get(1).method_48931(waterBottle());
		assertEquals(1, stack.method_7969().method_10550("WaterLevel"));
		assertEquals(class_1802.field_8469, slots.get(2).method_7677().method_7909());
		slots.get(1).method_48931(waterBottle());
		assertEquals(2, stack.method_7969().method_10550("WaterLevel"));
		assertEquals(2, slots.get(2).method_7677().method_7947());
		// a bucket only goes into an empty boiler
		slots.get(2).method_48931(class_1799.field_8037);
		slots.get(1).method_48931(new class_1799(class_1802.field_8705));
		assertEquals(2, stack.method_7969().method_10550("WaterLevel"));
		assertEquals(class_1802.field_8705, slots.get(1).method_7677().method_7909());
	}

	@Test
	void eachBoilerBurnsItsFuelUpToItsCeiling() {
		// The limit is raised to 200 so it sits above every ceiling in the table and each boiler's
		// own ceiling is what stops it. The finally block puts it back to 100 for later tests.
		ModConfig.maxSteamPressure = 200;
		Object[][] cases = { // boiler, fuel, rate, ceiling
			{ModItems.PORTABLE_STEAM_BOILER, class_1802.field_8665, 0.05f, 120f},
			{ModItems.REINFORCED_STEAM_BOILER, class_1802.field_8713, 0.1f, 160f},
			{ModItems.AETHERIC_STEAM_BOILER, class_1802.field_8183, 0.15f, 180f},
			{ModItems.AETHERIC_STEAM_BOILER, ModItems.AETHER_CORE, 0.15f, 180f},
			{ModItems.AETHERIC_STEAM_BOILER, class_1802.field_8713, 0f, 180f}};
		try {
			for (Object[] c : cases) {
				float rate = (float) c[2], ceiling = (float) c[3];
				class_1799 stack = boiler((class_1792) c[0], new class_1799((class_1792) c[1], 3), 1);
				player.equipStack(class_1304.field_6174, stack);
				// Steam starts 1.5 rates under the ceiling, and only two of the three ticks add
				// steam. For the portable boiler that goes 119.925, 119.975, 120.025, ending half
				// a rate past 120.
				steam.setSteam(ceiling - 1.5f * rate);
				game.tick(3);
				assertEquals(ceiling - 1.5f * rate + 2 * rate, steam.getSteam(), 1e-3, c[0] + " " + c[1]);
				class_1277 inv = new class_1277(3);
				PortableSteamBoilerItem.readInventory(stack, inv);
				// A burning boiler uses one of its three fuel items. The aetheric boiler with
				// field_8713 has rate 0 and keeps all three.
				assertEquals(rate > 0 ? 2 : 3, inv.method_5438(0).method_7947());
			}
		} finally {
			ModConfig.maxSteamPressure = 100;
		}
	}

	/**
	 * Finds a registered key binding by its translation key and throws if none matches.
	 */
	private static class_304 key(String name) {
		return KeyBindingHelper.KEYS.stream().filter(k -> k.translationKey.equals(name)).findFirst().orElseThrow();
	}

	// J11: key V on the client vents 50 steam: the player lurches forward, what is behind is scalded.
	@Test
	void manualVentLaunchesThePlayerAndBlastsWhatIsBehind() {
		player.equipStack(class_1304.field_6174, new class_1799(ModItems.PORTABLE_STEAM_BOILER));
		steam.setSteam(60);
		class_1309 behind = mob(0.5, -2.5), ahead = mob(0.5, 3.5);
		class_304 vent = key("key.flywheelsoffate.manual_vent");
		// A press and a release with no tick between them are enough to set off one vent.
		vent.setPressed(true);
		vent.setPressed(false);
		game.tick(2);
		// The vent spends 50 (60 - 50 = 10). The mob 3 blocks behind drops from 20 to 14 health,
		// while the one ahead is left alone.
		assertEquals(10f, steam.getSteam(), 1e-4);
		assertEquals(14f, behind.getHealth());
		assertEquals(20f, ahead.getHealth());
		assertTrue(behind.method_18798().field_1350 < -1, "knocked back, away from the player");
		assertTrue(player.method_23321() > 0.5 + 1, "launched forward (+z)");
	}

	@Test
	void ventRefusedBelow50OrWithoutABoiler() {
		class_1309 behind = mob(0.5, -2.5);
		player.equipStack(class_1304.field_6174, new class_1799(ModItems.PORTABLE_STEAM_BOILER));
		steam.setSteam(49.9f);
		// The packet is sent directly, skipping the key, so only the server's own checks can
		// refuse it.
		ClientPlayNetworking.send(ModNetworking.MANUAL_VENT_ID, PacketByteBufs.create());
		game.tick(1);
		assertEquals(49.9f, steam.getSteam(), 1e-4);
		// With the exo chestplate in the chest slot instead of a boiler, 80 steam is still not
		// enough to vent.
		player.equipStack(class_1304.field_6174, new class_1799(ModItems.STEAM_EXO_CHESTPLATE));
		steam.setSteam(80);
		ClientPlayNetworking.send(ModNetworking.MANUAL_VENT_ID, PacketByteBufs.create());
		game.tick(1);
		assertEquals(79.9f, steam.getSteam(), 1e-4); // only the tick's venting off
		assertEquals(20f, behind.getHealth());
		assertEquals(0.5, player.method_23321(), 1e-9);
	}

	// J12: a second jump in the air, with a boiler on, lifts the client's player and spends steam.
	@Test
	void jetpackLiftsOnASecondAirJumpAndSpendsSteam() {
		class_1799 boiler = new class_1799(ModItems.PORTABLE_STEAM_BOILER);
		player.equipStack(class_1304.field_6174, boiler);
		steam.setSteam(10);
		// A stone block under the origin in the client world gives the client player ground to
		// stand on before the jump.
		game.client.world.method_8652(new class_2338(0, -1, 0), class_2246.field_10340.method_9564(), 3);
		game.tick(1); // standing
		game.clientPlayer.method_5814(0.5, 4, 0.5); // jumped
		class_304 jump = game.client.field_1690.field_1903;
		// The first press in the air spends no steam. Only a fresh press after a release, while
		// falling, gives lift.
		jump.setPressed(true);
		game.tick(1);
		jump.setPressed(false);
		game.tick(1);
		assertTrue(game.clientPlayer.method_18798().field_1351 < 0, "falling");
		assertEquals(10f, steam.getSteam(), 1e-4);
		jump.setPressed(true);
		game.tick(1);
		// The client sets vertical speed 0.1 at once. The 0.65 steam charge shows up a tick later,
		// both on the server and in the synced client copy.
		assertEquals(0.1, game.clientPlayer.method_18798().field_1351, 1e-9);
		game.tick(1); // the server takes the packet
		assertEquals(10f - 0.65f, steam.getSteam(), 1e-4);
		assertEquals(10f - 0.65f, ModComponents.STEAM.get(game.clientPlayer).getSteam(), 1e-4);
	}
}
