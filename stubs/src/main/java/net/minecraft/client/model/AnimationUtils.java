// Stand-in for the game's AnimationUtils: plain crossbow arm poses.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;

public class AnimationUtils {
    /** Both arms point the crossbow where the head looks; the supporting arm crosses in from the other side. */
    public static void m_102097_(ModelPart rightArm, ModelPart leftArm, ModelPart head, boolean rightHanded) {
        ModelPart holding = rightHanded ? rightArm : leftArm;
        ModelPart supporting = rightHanded ? leftArm : rightArm;
        float side = rightHanded ? 1.0F : -1.0F;
        holding.m_171327_(head.f_104203_ - (float) Math.PI / 2, head.f_104204_ - 0.3F * side, 0.0F);
        supporting.m_171327_(head.f_104203_ - 1.5F, head.f_104204_ + 0.6F * side, 0.0F);
    }

    /** The holding arm stays raised while the other draws the string back as the charge grows. */
    public static void m_102086_(ModelPart rightArm, ModelPart leftArm, LivingEntity entity, boolean rightHanded) {
        ModelPart holding = rightHanded ? rightArm : leftArm;
        ModelPart drawing = rightHanded ? leftArm : rightArm;
        float side = rightHanded ? 1.0F : -1.0F;
        float chargeTime = CrossbowItem.m_40939_(entity.m_21211_());
        float charged = Mth.m_14036_(entity.m_21252_(), 0.0F, chargeTime) / chargeTime;
        holding.m_171327_(-0.97F, -0.8F * side, 0.0F);
        drawing.m_171327_(Mth.m_14179_(charged, -0.97F, -(float) Math.PI / 2), Mth.m_14179_(charged, 0.4F, 0.85F) * side, 0.0F);
    }
}
