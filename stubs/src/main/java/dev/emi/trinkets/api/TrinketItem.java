// Stand-in for Trinkets' TrinketItem: an item worn in a trinket slot; used from the hand, it is equipped.
package dev.emi.trinkets.api;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class TrinketItem extends class_1792 implements Trinket {
	public TrinketItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
		class_1799 stack = user.method_5998(hand);
		if (TrinketsApi.getTrinketComponent(user).get().equip(stack)) return class_1271.method_29237(stack, world.method_8608());
		return super.method_7836(world, user, hand);
	}
}
