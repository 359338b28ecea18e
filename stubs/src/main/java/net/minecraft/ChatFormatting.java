// Stand-in for the game's ChatFormatting: strips the section-sign formatting codes from text.
package net.minecraft;

public enum ChatFormatting {
    RESET;

    public static String m_126649_(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
