// Stand-in for Minecraft's CooldownTracker: per-item cooldowns in ticks, counted down by the player's tick; see README.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, Integer> left = new HashMap<>();

    public void func_185145_a(Item item, int ticks) {
        if (ticks > 0) {
            left.put(item, ticks);
        } else {
            left.remove(item);
        }
    }

    public boolean isCoolingDown(Item item) {
        return left.containsKey(item);
    }

    public void tick() {
        Iterator<Map.Entry<Item, Integer>> it = left.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Item, Integer> e = it.next();
            if (e.getValue() <= 1) {
                it.remove();
            } else {
                e.setValue(e.getValue() - 1);
            }
        }
    }
}
