// Stand-in for the game's CompoundTag: named ints, booleans, strings and nested compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** Type ids as the game numbers them: 1 byte (boolean), 3 int, 8 string, 10 compound. */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        // Type 99, which the game's CompoundTag accepts for any numeric tag, matches nothing in
        // this stub.
        int actual = value instanceof Boolean ? 1 : value instanceof Integer ? 3 : value instanceof String ? 8 : value instanceof CompoundTag ? 10 : 0;
        return value != null && actual == type;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
