// Stand-in for Minecraft's GameRules: boolean rules the mod reads, all at their usual defaults; see README.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

/**
 * Only four boolean rules exist here, reading their defaults until hostSet changes them; the game
 * also has integer rules and many more.
 */
public class GameRules {
    public static final RuleKey<BooleanValue> field_223599_b = new RuleKey<>("field_223599_b", true);
    public static final RuleKey<BooleanValue> field_223609_l = new RuleKey<>("field_223609_l", true);
    public static final RuleKey<BooleanValue> field_230127_D_ = new RuleKey<>("field_230127_D_", true);
    public static final RuleKey<BooleanValue> field_234896_G_ = new RuleKey<>("field_234896_G_", false);

    private final Map<RuleKey<?>, Boolean> values = new HashMap<>();

    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    public void hostSet(RuleKey<BooleanValue> key, boolean value) {
        values.put(key, value);
    }

    public static final class RuleKey<T extends RuleValue<T>> {
        public final String name;
        final boolean defaultValue;

        RuleKey(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public abstract static class RuleValue<T extends RuleValue<T>> {
    }

    public static class BooleanValue extends RuleValue<BooleanValue> {
    }
}
