package entities;

import net.minecraft.client.renderer.entity.model.SlimeModel;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Slime-shaped body of the Mi family; 16 builds the inner body with its face, 0 the outer gel.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMi<T extends Entity> extends SlimeModel<T> {
	/**
	 * RenderMi builds the body with 16, and ModelMiGel builds the gel with 0.
	 */
	public ModelMi(int size) {
		super(size);
	}
}
