// Stand-in for the game's EntityType: the types the mod looks up by id.
package net.minecraft.world.entity;

import java.util.Optional;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> f_20508_ = new EntityType<>("minecraft:parrot");

    private final String id;

    private EntityType(String id) {
        this.id = id;
    }

    public static Optional<EntityType<?>> m_20632_(String id) {
        String full = id.contains(":") ? id : "minecraft:" + id;
        return f_20508_.id.equals(full) ? Optional.of(f_20508_) : Optional.empty();
    }
}
