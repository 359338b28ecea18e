// Stand-in for the game's CrossbowItem: charged state and charge time.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(String id) {
        super(id, UseAnim.CROSSBOW);
    }

    public static boolean m_40932_(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_("Charged");
    }

    /** Ticks a full charge takes, shorter by 5 for each level of quick charge in the tag. */
    public static int m_40939_(ItemStack stack) {
        int quickCharge = stack.m_41782_() ? stack.m_41783_().m_128451_("QuickCharge") : 0;
        return 25 - 5 * quickCharge;
    }
}
