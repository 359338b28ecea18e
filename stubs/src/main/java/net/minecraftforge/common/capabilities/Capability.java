// Stand-in for Forge's Capability: a named kind of attached data, registered or not.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) {
        this.name = name;
    }

    public boolean isRegistered() {
        return registered;
    }

    @Override
    public String toString() {
        return name;
    }
}
