// Stand-in for the game's ArmorTrim: read from the stack's "Trim" tag (material and pattern names).
package net.minecraft.world.item.armortrim;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
    private final String material;
    private final Holder<TrimPattern> pattern;

    public ArmorTrim(String material, Holder<TrimPattern> pattern) {
        this.material = material;
        this.pattern = pattern;
    }

    public static Optional<ArmorTrim> m_266285_(RegistryAccess registries, ItemStack stack, boolean includeDecal) {
        if (!stack.m_41782_() || !stack.m_41783_().m_128425_("Trim", 10)) {
            return Optional.empty();
        }
        CompoundTag trim = stack.m_41783_().m_128469_("Trim");
        TrimPattern pattern = new TrimPattern(new ResourceLocation(trim.m_128461_("pattern")), trim.m_128471_("decal"));
        if (pattern.f_290976_() && !includeDecal) {
            return Optional.empty();
        }
        return Optional.of(new ArmorTrim(new ResourceLocation(trim.m_128461_("material")).m_135815_(), Holder.m_205709_(pattern)));
    }

    public Holder<TrimPattern> m_266429_() {
        return pattern;
    }

    public ResourceLocation m_267606_(ArmorMaterial armorMaterial) {
        // The armor material argument is ignored; the game swaps in the trim material's override
        // name when it matches the armor's material.
        ResourceLocation id = pattern.m_203334_().assetId();
        return new ResourceLocation(id.m_135827_(), "trims/models/armor/" + id.m_135815_() + "_" + material);
    }

    public ResourceLocation m_267774_(ArmorMaterial armorMaterial) {
        ResourceLocation id = pattern.m_203334_().assetId();
        return new ResourceLocation(id.m_135827_(), "trims/models/armor/" + id.m_135815_() + "_leggings_" + material);
    }
}
