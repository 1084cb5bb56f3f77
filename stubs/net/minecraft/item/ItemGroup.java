// Stand-in for Minecraft's ItemGroup: a creative tab with a label and an icon; see README.
package net.minecraft.item;

public abstract class ItemGroup {
    /**
     * The label is dropped; Minecraft stores it and adds the tab to its tab list.
     */
    public ItemGroup(String label) {
    }

    public abstract ItemStack func_78016_d();
}
