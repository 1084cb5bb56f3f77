// Stand-in for Minecraft's ListNBT: a real list of tags; see README.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();

    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public INBT get(int i) {
        return list.get(i);
    }

    @Override
    public INBT set(int i, INBT tag) {
        return list.set(i, tag);
    }

    /**
     * Tags of mixed types are accepted here; the game's list keeps one tag type and throws when a
     * tag of another type is added or set.
     */
    @Override
    public void add(int i, INBT tag) {
        list.add(i, tag);
    }

    @Override
    public INBT remove(int i) {
        return list.remove(i);
    }

    @Override
    public int size() {
        return list.size();
    }

    // the compound at i, or an empty one when there is none
    public CompoundNBT func_150305_b(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundNBT) {
            return (CompoundNBT) list.get(i);
        }
        return new CompoundNBT();
    }

    @Override
    public ListNBT copy() {
        ListNBT l = new ListNBT();
        for (INBT t : list) {
            l.add(t.copy());
        }
        return l;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            sb.append(i == 0 ? "" : ",").append(list.get(i));
        }
        return sb.append(']').toString();
    }
}
