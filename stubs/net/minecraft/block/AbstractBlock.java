// Stand-in for Minecraft's AbstractBlock: holds the block settings (Properties) every block is built from; see README.
package net.minecraft.block;

import java.util.function.ToIntFunction;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;

public abstract class AbstractBlock {
    protected final AbstractBlock.Properties hostProperties;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.hostProperties = properties;
    }

    public AbstractBlock.Properties hostProperties() {
        return hostProperties;
    }

    public interface IExtendedPositionPredicate<A> {
        boolean test(BlockState state, IBlockReader reader, BlockPos pos, A value);
    }

    /**
     * Holds only these settings, while Minecraft's Properties also carries others, such as map
     * colour, occlusion and dynamic shape, so a block built here can neither set nor copy those.
     */
    public static class Properties {
        Material material;
        float hardness;
        float resistance;
        SoundType sound = SoundType.field_185849_b;
        ToIntFunction<BlockState> lightLevel = state -> 0;
        boolean ticksRandomly;
        boolean noCollision;
        boolean requiresTool;
        ToolType harvestTool;
        int harvestLevel = -1;
        IExtendedPositionPredicate<EntityType<?>> allowsSpawn;
        float slipperiness = 0.6F;
        float speedFactor = 1.0F;
        float jumpFactor = 1.0F;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties func_200945_a(Material material) {
            return new Properties(material);
        }

        // Copies every setting of an existing block.
        public static Properties func_200950_a(AbstractBlock block) {
            Properties o = block.hostProperties;
            Properties p = new Properties(o.material);
            p.hardness = o.hardness;
            p.resistance = o.resistance;
            p.sound = o.sound;
            p.lightLevel = o.lightLevel;
            p.ticksRandomly = o.ticksRandomly;
            p.noCollision = o.noCollision;
            p.requiresTool = o.requiresTool;
            p.harvestTool = o.harvestTool;
            p.harvestLevel = o.harvestLevel;
            p.allowsSpawn = o.allowsSpawn;
            p.slipperiness = o.slipperiness;
            p.speedFactor = o.speedFactor;
            p.jumpFactor = o.jumpFactor;
            return p;
        }

        public Properties func_200943_b(float hardnessAndResistance) {
            return func_200948_a(hardnessAndResistance, hardnessAndResistance);
        }

        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties func_200947_a(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties func_235861_h_() {
            this.requiresTool = true;
            return this;
        }

        public Properties harvestTool(ToolType tool) {
            this.harvestTool = tool;
            return this;
        }

        public Properties harvestLevel(int level) {
            this.harvestLevel = level;
            return this;
        }

        public Properties func_235827_a_(IExtendedPositionPredicate<EntityType<?>> allowsSpawn) {
            this.allowsSpawn = allowsSpawn;
            return this;
        }

        public Properties func_200941_a(float slipperiness) {
            this.slipperiness = slipperiness;
            return this;
        }

        public Properties func_226897_b_(float speedFactor) {
            this.speedFactor = speedFactor;
            return this;
        }

        public Properties func_226898_c_(float jumpFactor) {
            this.jumpFactor = jumpFactor;
            return this;
        }

        public Properties hostTicksRandomly() {
            this.ticksRandomly = true;
            return this;
        }

        public Properties hostNoCollision() {
            this.noCollision = true;
            return this;
        }

        public float speedFactor() {
            return speedFactor;
        }

        public float jumpFactor() {
            return jumpFactor;
        }
    }
}
