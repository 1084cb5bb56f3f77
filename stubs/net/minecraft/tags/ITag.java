// Stand-in for Minecraft's ITag: a fixed set of members; see README.
package net.minecraft.tags;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableSet;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;

public interface ITag<T> {
    boolean func_230235_a_(T element);

    interface INamedTag<T> extends ITag<T> {
        ResourceLocation getName();
    }

    // Members are resolved on first use, so a tag may name blocks of a class not yet loaded.
    static <T> INamedTag<T> hostTag(String name, Supplier<Set<T>> members) {
        Supplier<Set<T>> memo = Suppliers.memoize(() -> ImmutableSet.copyOf(members.get()));
        ResourceLocation id = new ResourceLocation(name);
        return new INamedTag<T>() {
            @Override
            public boolean func_230235_a_(T element) {
                return memo.get().contains(element);
            }

            @Override
            public ResourceLocation getName() {
                return id;
            }

            @Override
            public String toString() {
                return "#" + name;
            }
        };
    }
}
