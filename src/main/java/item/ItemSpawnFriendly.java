/*
 * Item that spawns Mi already tamed to the player and can also attach a new mount or rider to a Mi
 * the player owns. Its constructor stores a tooltip key, an entity name and a weapon string, and
 * the tooltip shows the stored key. Block use spawns on the server while func_225608_bj_() is
 * true, choosing the position and entity type as ItemSpawnEgg does with two extra names, then
 * tames the result. Entity use runs when the clicked entity's world has field_72995_K false,
 * branching on the stored entity name and the target's class; each success spawns the new entity
 * at the target's position, tames it, links it to the target with func_184220_m and takes one
 * item.
 */
package item;

import entities.EntityCarrymi;
import entities.EntityLoon;
import entities.EntityMi;
import entities.EntityPlane;
import entities.EntityTonk;
import entities.EntityTonkTurret;
import entities.ModEntities;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ItemSpawnFriendly extends Item{

	String tool;
	EntityType<?> defaultType;
	String weapon;

	String mi;

	public ItemSpawnFriendly(String tip, String Which, String wp, Item.Properties properties) {
		super(properties);
		this.mi = Which;
		this.tool = tip;
		this.weapon = wp;

	}

	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new TranslationTextComponent(tool));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	//Spawns the correct tamed Mi when used while sneaking
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();

		// Outside a ServerWorld the method returns SUCCESS without spawning; on the server it
		// returns PASS when func_225608_bj_() is false.
		if (!(world instanceof ServerWorld)) {
			return ActionResultType.SUCCESS;
		} else if(context.func_195999_j().func_225608_bj_()){
			ItemStack itemstack = context.func_195996_i();
			BlockPos blockpos = context.func_195995_a();
			Direction direction = context.func_196000_l();
			BlockState blockstate = world.func_180495_p(blockpos);
			BlockPos blockpos1;

			if (blockstate.func_196952_d(world, blockpos).func_197766_b()) {
				blockpos1 = blockpos;
			} else {
				blockpos1 = blockpos.func_177972_a(direction);
			}
			// Unlike ItemSpawnEgg this switch also handles "Loon" and "TonkTurret"; any other name
			// spawns the base MI type.
			EntityType<?> entityType = ModEntities.MI.get();
			switch(mi) {
			case "Commando":
				entityType = ModEntities.COMMANDO.get();
				break;
			case "Incinerator":
				entityType = ModEntities.INCINERATOR.get();
				break;
			case "Goob":
				entityType = ModEntities.GOOB.get();
				break;
			case "Loon":
				entityType = ModEntities.LOON.get();
				break;
			case "Billoo":
				entityType = ModEntities.BILLOO.get();
				break;
			case "Tonk":
				entityType = ModEntities.TONK.get();
				break;
			case "TonkTurret":
				entityType = ModEntities.TONK_TURRET.get();
				break;
			case "Carrymi":
				entityType = ModEntities.CARRYMI.get();
				break;
			case "Submirine":
				entityType = ModEntities.SUBMIRINE.get();
				break;
			case "Plane":
				entityType = ModEntities.PLANE.get();
				break;

			}
			// Spawns with SpawnReason.CONVERSION instead of SPAWN_EGG, and the Mi is tamed to the
			// using player right after.
			EntityMi mia = ((EntityType<EntityMi>) entityType).func_220331_a((ServerWorld) world, itemstack, context.func_195999_j(), blockpos1, SpawnReason.CONVERSION, true, !Objects.equals(blockpos, blockpos1));
			mia.tame(context.func_195999_j());
			itemstack.func_190918_g(1);
			return ActionResultType.CONSUME;
		}
		else{
			return ActionResultType.PASS;
		}
	}
	
	//When Right clicking an owned Mi, spawns a new mount or rider for it:
	//a Tonk Turret on a Tonk, a Tonk under a Tonk Turret, a Loon under a Mi, a Plane on a Carrymi
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity entity, Hand hand) {
		
		// The entity path reads the world from the clicked entity and returns PASS when its
		// field_72995_K flag is set, so the ServerWorld casts below run only when it is false.
		World world = entity.field_70170_p;
		if(world.field_72995_K) {
			return ActionResultType.PASS;
		}
		else if(mi == "TonkTurret" && (entity instanceof EntityTonk)){
			EntityTonk target = (EntityTonk)entity;
			// A turret is added only to a Tonk for which func_184207_aI() is false and whose owner
			// is the using player; the new turret calls func_184220_m with the Tonk, the reverse
			// of the Tonk and Loon branches.
			if(!target.func_184207_aI() && target.getOwner()==playerIn) {
				EntityMi mia = ModEntities.TONK_TURRET.get().func_220331_a((ServerWorld) world, stack, playerIn, entity.func_233580_cy_(), SpawnReason.CONVERSION, true, true);
				mia.tame(playerIn);
				mia.func_184220_m(entity);
				// Here the item is taken from the stack parameter, and these branches return
				// SUCCESS rather than the CONSUME used by block use.
				stack.func_190918_g(1);
				return ActionResultType.SUCCESS;
			}
			
		}
		else if(mi == "Tonk" && (entity instanceof EntityTonkTurret)){
			EntityMi target = (EntityMi)entity;
			// Here the targeted turret calls func_184220_m with the new Tonk, and the turret needs
			// func_184218_aH() false.
			if(!target.func_184218_aH() && target.getOwner()==playerIn) {
				EntityMi mia = ModEntities.TONK.get().func_220331_a((ServerWorld) world, stack, playerIn, entity.func_233580_cy_(), SpawnReason.CONVERSION, true, true);
				mia.tame(playerIn);
				entity.func_184220_m(mia);
				stack.func_190918_g(1);
				return ActionResultType.SUCCESS;
			}
			
		}
		else if(mi == "Loon" && (entity instanceof EntityMi)){
			EntityMi target = (EntityMi)entity;
			// Loons and Tonks are refused as targets, as is any Mi for which func_184218_aH() is
			// true.
			if(!target.func_184218_aH() && !(target instanceof EntityLoon) 
					&& !(target instanceof EntityTonk)
					 && target.getOwner()==playerIn) {
				EntityMi mia = ModEntities.LOON.get().func_220331_a((ServerWorld) world, stack, playerIn, entity.func_233580_cy_(), SpawnReason.CONVERSION, true, true);
				mia.tame(playerIn);
				entity.func_184220_m(mia);
				stack.func_190918_g(1);
				return ActionResultType.SUCCESS;
			}
			
		}
		else if(mi == "Plane" && (entity instanceof EntityCarrymi)){
			EntityMi target = (EntityMi)entity;
			// A Carrymi takes planes while func_184188_bt() has fewer than 3 entries; with 2
			// entries a plane is added, with 3 the use returns PASS.
			if(target.func_184188_bt().size() < 3 && target.getOwner()==playerIn) {
				EntityPlane mia = ModEntities.PLANE.get().func_220331_a((ServerWorld) world, stack, playerIn, entity.func_233580_cy_(), SpawnReason.CONVERSION, true, true);
				mia.tame(playerIn);
				mia.func_184220_m(entity);
				// Flying is cleared only after the plane has called func_184220_m with the
				// Carrymi.
				mia.Flying = false;
				stack.func_190918_g(1);
				return ActionResultType.SUCCESS;
			}
			
		}
		
        return ActionResultType.PASS;
	}
}
