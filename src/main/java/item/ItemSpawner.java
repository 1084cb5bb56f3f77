/*
 * Item that stores a spawn type string and a count, both set once by the constructor, and shows
 * one fixed translated tooltip line above whatever the inherited tooltip adds.
 */
package item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemSpawner extends Item {
	
	/**
	 * Spawn and Strength are public and non-final, so other code may read or change them after
	 * construction.
	 */
	public String Spawn;
	public int Strength;
	
	public ItemSpawner(String type, int many, Properties properties) {
		super(properties);
		Spawn = type;
		Strength = many;
	}
	
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) 
    {
        tooltip.add(new TranslationTextComponent("tooltip.mimedex.spawner_mi"));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
	
}
