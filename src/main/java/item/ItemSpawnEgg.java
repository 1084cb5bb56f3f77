/*
 * Spawn-egg style item that creates a Mi of a configured kind where the player clicks and then
 * sets it up from a configured weapon string. The constructor stores the tooltip key, the entity
 * name read by the switch and the weapon string; the tooltip shows the stored key. Outside a
 * ServerWorld a use only returns SUCCESS; on the server it picks a spawn position, spawns the
 * entity with SPAWN_EGG, applies the leader, hunting leader, friendly or plain weapon setup, takes
 * one item and returns CONSUME.
 */
package item;

import entities.EntityMi;
import entities.ModEntities;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ItemSpawnEgg extends Item{

	String tool;

	EntityType<?> defaultType;
	String weapon;

	String mi;


	public ItemSpawnEgg(String tip, String Which, String wp, Item.Properties properties) {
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

	//Spawns the correct Mi and equips it with the correct weapon
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();

		if (!(world instanceof ServerWorld)) {
			return ActionResultType.SUCCESS;
		} else {
			ItemStack itemstack = context.func_195996_i();
			BlockPos blockpos = context.func_195995_a();
			Direction direction = context.func_196000_l();
			BlockState blockstate = world.func_180495_p(blockpos);
			BlockPos blockpos1;

			// Depending on this test of the clicked block's shape, the spawn position is either
			// the clicked position or the one derived from it with the clicked face's direction.
			if (blockstate.func_196952_d(world, blockpos).func_197766_b()) {
				blockpos1 = blockpos;
			} else {
				blockpos1 = blockpos.func_177972_a(direction);
			}
			// Names missing from this switch, including "Loon" and "TonkTurret" which
			// ItemSpawnFriendly handles, keep the base MI type.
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
			case "Tonk":
				entityType = ModEntities.TONK.get();
				break;
			case "Billoo":
				entityType = ModEntities.BILLOO.get();
				break;
			case "Submirine":
				entityType = ModEntities.SUBMIRINE.get();
				break;
			case "Carrymi":
				entityType = ModEntities.CARRYMI.get();
				break;
			case "Plane":
				entityType = ModEntities.PLANE.get();
				break;

			}
			// Each type chosen above must yield an EntityMi, since the result is cast to one; the
			// last flag is true exactly when the spawn position differs from the clicked one.
			EntityMi mia = ((EntityType<EntityMi>) entityType).func_220331_a((ServerWorld) world, itemstack, context.func_195999_j(), blockpos1, SpawnReason.SPAWN_EGG, true, !Objects.equals(blockpos, blockpos1));

			// The weapon string picks one of three setups: "Leader" gives a patrol leader with 10
			// Ammo and a head item, "LeaderHunt" a Hunt patrol leader with 0 Ammo and a different
			// head item, and any other value the regular path.
			if(weapon == "Leader") {
				mia.patrolLeader=true;
				mia.Ammo = 10;
				mia.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196191_eg));
				mia.findPatrolTarget();
			}
			else if(weapon == "LeaderHunt") {
				mia.patrolLeader=true;
				mia.MissionType = "Hunt";
				mia.Ammo = 0;
				mia.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196205_eu));
				// The same 40.0 is written to Attributes.field_233818_a_ and then passed to
				// func_70606_j.
				mia.func_110148_a(Attributes.field_233818_a_).func_111128_a((double)40.0F);
				mia.func_70606_j(40.0F);
				mia.findPatrolTarget();
			}
			else {
				// "Friendly" tames the Mi to the using player and keeps whatever Weapon it spawned
				// with; any other value is copied into Weapon.
				if (weapon == "Friendly") {
					mia.tame(context.func_195999_j());
				}
				else {
					mia.Weapon=weapon;
				}
				// PowerLevel 3 is set only for "SpearMiridium" and "Pistol", and before
				// equipSelf() is called.
				if(mia.Weapon == "SpearMiridium" || mia.Weapon == "Pistol") {
					mia.PowerLevel = 3;
				}
				mia.equipSelf();
			}


			// Every server-side use reaches this point, so each spawn costs one item whichever
			// setup branch ran.
			itemstack.func_190918_g(1);
			return ActionResultType.CONSUME;
		}
	}
}
