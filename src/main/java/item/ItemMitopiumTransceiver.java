/*
 * Lets a player link a transceiver to one kind of Mi station and then call every owned Mi working
 * that kind of station. Sneak-clicking an owned Mi writes an integer code, and for controls the
 * station's coordinates, into the stack's tag; a later plain right-click on the server reads that
 * code, gathers matching Mi or planes in a large box around the player, and sets their action to a
 * target position. Until a code is stored the tag reads 0, so use does nothing.
 */
package item;

import block.ModBlocks;

import com.mimedex.ModSounds;

import entities.EntityMi;
import entities.EntityPlane;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMitopiumTransceiver extends Item
{
	public ItemMitopiumTransceiver(Properties properties)
	{
		super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		tooltip.add(new TranslationTextComponent("tooltip.mimedex.mitopium_transceiver"));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	// Sneak-clicking an owned Mi stores in "TypeComm" which kind of station it operates (1 mortar, 2 porter, 3 controls, 4 plane)
	@Override
	public net.minecraft.util.ActionResultType func_111207_a(ItemStack stack, net.minecraft.entity.player.PlayerEntity playerIn, LivingEntity entity, Hand hand)
	{
		if(entity.field_70170_p.field_72995_K) return ActionResultType.PASS;
		if(entity instanceof EntityMi && playerIn.func_225608_bj_())
		{
			EntityMi target = (EntityMi) entity;
			if(target.getOwner() == playerIn)
			{
				if(target.Objective == "Operate" && target.ObjectiveTarget != null)
				{
					// A station block must equal the default state of the active or inactive
					// variant exactly, so a block whose properties differ from its defaults
					// matches neither.
					if(entity.field_70170_p.func_180495_p(target.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P() || entity.field_70170_p.func_180495_p(target.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P())
					{
						playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0f, (field_77697_d.nextFloat() * 0.1f + 0.95f));
						stack.func_196082_o().func_74768_a("TypeComm", 1);
						return ActionResultType.SUCCESS;
					}
					else if(entity.field_70170_p.func_180495_p(target.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P() || entity.field_70170_p.func_180495_p(target.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P())
					{
						playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0f, (field_77697_d.nextFloat() * 0.1f + 0.95f));
						stack.func_196082_o().func_74768_a("TypeComm", 2);
						return ActionResultType.SUCCESS;
					}
					else if(entity.field_70170_p.func_180495_p(target.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P() || entity.field_70170_p.func_180495_p(target.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P())
					{
						playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0f, (field_77697_d.nextFloat() * 0.1f + 0.95f));
						stack.func_196082_o().func_74768_a("TypeComm", 3);
						// Controls are tied to one location, so the exact position is saved
						// alongside the code for findControllers to match later.
						stack.func_196082_o().func_74768_a("SpecificX", target.ObjectiveTarget.func_177958_n());
						stack.func_196082_o().func_74768_a("SpecificY", target.ObjectiveTarget.func_177956_o());
						stack.func_196082_o().func_74768_a("SpecificZ", target.ObjectiveTarget.func_177952_p());
						return ActionResultType.SUCCESS;
					}
				} else if (target instanceof EntityPlane) {
					stack.func_196082_o().func_74768_a("TypeComm", 4);
					playerIn.field_70170_p.func_217384_a(null, playerIn, ModSounds.SFX_CONFIRM.get(), SoundCategory.BLOCKS, 1.0f, (field_77697_d.nextFloat() * 0.1f + 0.95f));
				}
				return ActionResultType.PASS;
			}
		}
		return ActionResultType.PASS;
	}
	
	// Using the item sends every matching Mi of the stored kind to the player's position
	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, net.minecraft.entity.player.PlayerEntity playerIn, net.minecraft.util.Hand handIn)
	{
    	World world = worldIn;
    	boolean success = false;
    	ItemStack stack = playerIn.func_184586_b(handIn);
    	int r = stack.func_196082_o().func_74762_e("TypeComm");
		 if (!world.field_72995_K)
		 {
			 if(!playerIn.func_225608_bj_())
			 {
				List<EntityMi> list;
				// Plain use sends Mi to the block the player stands on; sneaking use does nothing
				// here.
				BlockPos there = playerIn.func_233580_cy_();
				r = stack.func_196082_o().func_74762_e("TypeComm");
				switch(r)
				{
					case 1:
						// Mortar users are aimed 12 blocks ahead of the player instead: standing
						// at (100, 64, 200) facing north sends them to (100, 64, 188).
						there = there.func_177967_a(playerIn.func_174811_aO(), 12);
						list = findTargets(playerIn, ModBlocks.MITOPIUM_MORTAR.get().func_176223_P());
						break;
					case 2:
						list = findTargets(playerIn, ModBlocks.MITOPIUM_PORTER.get().func_176223_P());
						break;
					case 3:
						// The position saved when the controls operator was selected is rebuilt
						// here, so only Mi tied to that one controls block respond.
						BlockPos tt = new BlockPos(stack.func_196082_o().func_74762_e("SpecificX"), stack.func_196082_o().func_74762_e("SpecificY"), stack.func_196082_o().func_74762_e("SpecificZ"));
						list = findControllers(playerIn, tt);
						break;
					case 4:
						// Planes are filtered by bomb cargo rather than by station, and each one
						// found gets the player's position as its action.
						List<EntityPlane> mil = findPlanes(playerIn);
						for(EntityMi mi : mil)
						{
							 mi.action = there;
							 success = true;
						}
						if(success)
						{
							worldIn.func_217384_a((PlayerEntity) null, playerIn, ModSounds.SFX_TRANSCEIVER.get(), SoundCategory.NEUTRAL, 1f, 1f);
							return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
						}
						else return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
					default:
						// Codes other than 1 to 4, including the 0 of an unlinked stack, return
						// without moving anything.
						return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
				}
				for(EntityMi mi : list)
				{
					 mi.action = there;
					 success = true;
				}
				// The transceiver sound plays only when at least one Mi was redirected; the
				// returned result is the same either way, success on the client and consume on the
				// server.
				if(success)
				{
					worldIn.func_217384_a((PlayerEntity) null, playerIn, ModSounds.SFX_TRANSCEIVER.get(), SoundCategory.NEUTRAL, 1f, 1f);
					return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
				}
			 }
		 }
		 return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
    }
	
	private List<EntityMi> findTargets(LivingEntity cast, BlockState activator)
	{
		// The search box is the player's bounding box grown 256 blocks each way horizontally and
		// 64 vertically; a Mi matches only if this player owns it, it is operating, and its
		// station block equals the given state, which callers pass as the active default, so Mi on
		// inactive stations are left out.
		return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(256.0D, 64.0D, 256.0D), (mi) ->
		{
			if(mi.getOwner() == cast && mi.Objective == "Operate" && cast.field_70170_p.func_180495_p(mi.ObjectiveTarget) == activator) return true;
			return false;
		});
	}
	
	private List<EntityMi> findControllers(LivingEntity cast, BlockPos specific)
	{
		return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(256.0D, 64.0D, 256.0D), (mi) ->
		{
			if(mi.getOwner() == cast && mi.Objective == "Operate")
			{
                // Coordinates are compared one by one, so only the Mi bound to that exact controls
                // block is returned.
                if (mi.ObjectiveTarget.func_177958_n() == specific.func_177958_n() && mi.ObjectiveTarget.func_177956_o() == specific.func_177956_o() && mi.ObjectiveTarget.func_177952_p() == specific.func_177952_p()) return true;
			}
			return false;
		});
	}

	private List<EntityPlane> findPlanes(LivingEntity cast) {
		return cast.field_70170_p.func_175647_a(EntityPlane.class, cast.func_174813_aQ().func_72314_b(256.0D, 64.0D, 256.0D), (mi) ->
		{
			// Owned planes with no bombs left are skipped.
			if(mi.getOwner() == cast && mi.CargoBombs > 0) return true;
			return false;
		});
	}
}
