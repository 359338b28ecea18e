// Stand-in for the game's RegistryAccess: this host has no data-driven registries to look into.
package net.minecraft.core;

public class RegistryAccess {
}
