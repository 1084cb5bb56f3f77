// Stand-in for Minecraft's CompoundNBT: a real typed map of tags; missing keys read as 0, "" or empty; see README.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    /**
     * Keys stay in insertion order, so keySet and toString follow it; the game's compound uses a
     * hash map with no set order.
     */
    private final Map<String, INBT> map = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    public INBT remove(String key) {
        return map.remove(key);
    }

    public INBT func_218657_a(String key, INBT value) {
        return map.put(key, value);
    }

    public INBT func_74781_a(String key) {
        return map.get(key);
    }

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    // has the key with a tag of the type id (99: any number)
    public boolean func_150297_b(String key, int type) {
        INBT t = map.get(key);
        if (t == null) {
            return false;
        }
        return t.getId() == type || (type == 99 && t instanceof NumberNBT);
    }

    public void func_74757_a(String key, boolean value) {
        map.put(key, new NumberNBT((byte) (value ? 1 : 0), 1, "b"));
    }

    public void func_74774_a(String key, byte value) {
        map.put(key, new NumberNBT(value, 1, "b"));
    }

    public void func_74768_a(String key, int value) {
        map.put(key, new NumberNBT(value, 3, ""));
    }

    public void func_74772_a(String key, long value) {
        map.put(key, new NumberNBT(value, 4, "L"));
    }

    public void func_74776_a(String key, float value) {
        map.put(key, new NumberNBT(value, 5, "f"));
    }

    public void func_74780_a(String key, double value) {
        map.put(key, new NumberNBT(value, 6, "d"));
    }

    public void func_74778_a(String key, String value) {
        map.put(key, new StringNBT(value));
    }

    public void func_186854_a(String key, UUID id) {
        long m = id.getMostSignificantBits();
        long l = id.getLeastSignificantBits();
        map.put(key, new IntArrayNBT(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    private NumberNBT number(String key) {
        INBT t = map.get(key);
        return t instanceof NumberNBT ? (NumberNBT) t : null;
    }

    public boolean func_74767_n(String key) {
        NumberNBT n = number(key);
        return n != null && n.intValue() != 0;
    }

    public byte func_74771_c(String key) {
        NumberNBT n = number(key);
        return n == null ? 0 : n.number().byteValue();
    }

    public int func_74762_e(String key) {
        NumberNBT n = number(key);
        // A float or double tag read as an int is truncated toward zero here, so -1.5 gives -1,
        // where the game floors it to -2.
        return n == null ? 0 : n.intValue();
    }

    public long func_74763_f(String key) {
        NumberNBT n = number(key);
        return n == null ? 0L : n.longValue();
    }

    public float func_74760_g(String key) {
        NumberNBT n = number(key);
        return n == null ? 0.0F : n.floatValue();
    }

    public double func_74769_h(String key) {
        NumberNBT n = number(key);
        return n == null ? 0.0D : n.doubleValue();
    }

    public String func_74779_i(String key) {
        INBT t = map.get(key);
        return t instanceof StringNBT ? ((StringNBT) t).getValue() : "";
    }

    // the compound under the key, or an empty one (not stored) when there is none
    public CompoundNBT func_74775_l(String key) {
        INBT t = map.get(key);
        return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT();
    }

    public boolean func_186855_b(String key) {
        INBT t = map.get(key);
        return t instanceof IntArrayNBT && ((IntArrayNBT) t).getValue().length == 4;
    }

    public UUID func_186857_a(String key) {
        // When the key holds no four-int array this stub returns a UUID of zeros, where the game
        // throws instead.
        if (!func_186855_b(key)) {
            return new UUID(0L, 0L);
        }
        int[] a = ((IntArrayNBT) map.get(key)).getValue();
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    @Override
    public CompoundNBT copy() {
        CompoundNBT c = new CompoundNBT();
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            c.map.put(e.getKey(), e.getValue().copy());
        }
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && map.equals(((CompoundNBT) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            String k = e.getKey();
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : new StringNBT(k).toString()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
