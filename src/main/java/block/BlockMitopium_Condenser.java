/*
 * Directional block that, on each random tick, scans up to three blocks ahead along its facing and
 * transforms the first recognised block it meets. Placement sets the facing to the opposite of
 * where the placer looks, and rotate and mirror remap it so the orientation stays consistent. One
 * vanilla block is always converted into another. Three others only have a chance of becoming mod
 * ores, and the power-on sound plays only when one of those chance conversions succeeds. On the
 * client, redstone particles drift from every face not covered by an opaque cube.
 */
package block;

import com.mimedex.ModSounds;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMitopium_Condenser extends DirectionalBlock
{
	 /**
	  * Reuses DirectionalBlock's facing property, so the state container, placement, rotation and
	  * Warp all read the same key.
	  */
	 public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

	public BlockMitopium_Condenser(Properties properties)
	{
		super(properties);
       // Default facing is north until placement replaces it.
       this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

    @Override
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        // Faces back toward the placer: a player looking down places it facing up.
        return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d());
    }

        @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation)
    {
        return state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
    }

        @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror)
    {
        // Mirroring is expressed as an equivalent rotation of the whole state.
        return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // FACING must be registered here, or setting it in the constructor or placement throws for
        // an unknown property.
        builder.func_206894_a(new Property[]{FACING});
    }

    @Override
    public boolean func_149653_t(BlockState state)
    {
    	// Opts into random ticks. Without this, Warp never runs.
    	return true;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
    	Warp(pos, world);

    }
    
    // Converts the first matching block within three blocks in the facing direction, then stops.
    private void Warp(BlockPos po, World wo) {

    	// Takes the unit offsets of the facing. For north this is (0, 0, -1), so the scan visits
    	// z-1, z-2 and z-3 in that order.
    	Direction di = wo.func_180495_p(po).func_177229_b(BlockMitopium_Condenser.FACING);
    	int d0 = di.func_82601_c();
    	int d1 = di.func_96559_d();
    	int d2 = di.func_82599_e();
    	
    	Vector3i mod = new Vector3i(d0, d1, d2);
    	
    	BlockPos tt = po;
    	boolean success = false;
    	boolean sound = false;
    	// i only counts three steps. The position advances cumulatively from the condenser.
    	for ( int i = 1; i < 4; i++ )
    	{
    		tt = tt.func_177971_a( mod );
        	// This conversion is deterministic. It counts as a success but sets no sound.
        	if ( wo.func_180495_p(tt).func_203425_a(Blocks.field_150347_e) )
        	{
        		sound = false;
        		wo.func_180501_a(tt, Blocks.field_150348_b.func_176223_P(), 3);
        		success = true;
        	}
        	else if (wo.func_180495_p(tt).func_203425_a(Blocks.field_150348_b) )
        	{
        		// 1-in-16 chance. Even when the roll fails, success is still set, so the scan
        		// stops at this block.
        		if ( wo.field_73012_v.nextInt(16) == 0 )
        		{
        			sound = true;
        			wo.func_180501_a(tt, ModBlocks.MISTRUMORE.get().func_176223_P(), 3);
        		}
        		success = true;
        	}
        	else if (wo.func_180495_p(tt).func_203425_a(Blocks.field_150366_p) )
        	{
        		// 1-in-8 chance, with the same stop-on-match rule.
        		if ( wo.field_73012_v.nextInt(8) == 0 )
        		{
        			sound = true;
        			wo.func_180501_a(tt, ModBlocks.MISTRUMOREPLUS.get().func_176223_P(), 3);
        		}
        		success = true;
        	}
        	else if (wo.func_180495_p(tt).func_203425_a(Blocks.field_150352_o) )
        	{
        		// 1-in-2 chance.
        		if ( wo.field_73012_v.nextInt(2) == 0 )
        		{
        			sound = true;
        			wo.func_180501_a(tt, ModBlocks.MISTRUMOREPLUS.get().func_176223_P(), 3);
        		}
        		success = true;
        	}
        	
        	// Stopping at the first recognised block means a nearer match shields farther ones.
        	// Unrecognised blocks, including air, are passed over.
        	if (success == true)
        	{
        		if ( sound == true )
        		{
                    // The sound plays at the converted block's integer corner coordinates.
                    wo.func_184148_a((PlayerEntity)null, tt.func_177958_n(), tt.func_177956_o(), tt.func_177952_p(), ModSounds.SFX_POWERON.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);
        		}
        		break;
        	}
    	}
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random random) {
        spawnParticles(world, pos);
    }

    private static void spawnParticles(World world, BlockPos pos) {
        Random random = world.field_73012_v;

        for (Direction direction : Direction.values()) {
            BlockPos blockpos = pos.func_177972_a(direction);
            // Only faces whose neighbour is not an opaque cube emit particles, so a fully enclosed
            // condenser shows none.
            if (!world.func_180495_p(blockpos).func_200015_d(world, blockpos)) {
                Direction.Axis direction$axis = direction.func_176740_k();
                // On the face's own axis the coordinate is 0.5 ± 0.5625, giving 1.0625 or -0.0625,
                // which is 1/16 block outside that face. The other two axes are random within
                // 0..1.
                double d1 = direction$axis == Direction.Axis.X ? 0.5D + 0.5625D * (double)direction.func_82601_c() : (double)random.nextFloat();
                double d2 = direction$axis == Direction.Axis.Y ? 0.5D + 0.5625D * (double)direction.func_96559_d() : (double)random.nextFloat();
                double d3 = direction$axis == Direction.Axis.Z ? 0.5D + 0.5625D * (double)direction.func_82599_e() : (double)random.nextFloat();
                // Velocity is each offset divided by three. Particles therefore drift toward
                // positive x, y and z, with only a slight negative push on the face axis for west,
                // down and north faces.
                world.func_195594_a(RedstoneParticleData.field_197564_a, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, d1 / 3.0D, d2 / 3.0D, d3 / 3.0D);
            }
        }

    }
}
