// Stand-in for Minecraft's TranslationTextComponent: text for a key from the mod's en_us.json (else the key), with format args; see README.
package net.minecraft.util.text;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Keys come only from the mod's en_us.json, read once and cached, where the game uses the chosen
 * language over every loaded pack, vanilla included.
 */
public class TranslationTextComponent implements ITextComponent {
    private static Map<String, String> lang;

    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        String pattern = translate(key);
        if (args == null || args.length == 0) {
            return pattern;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : String.valueOf(args[i]);
        }
        try {
            // String.format accepts any conversion such as %d, while the game's component accepts
            // only %s, %n$s and %%, so such patterns work only here.
            return String.format(pattern, shown);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        return getString();
    }

    public static String translate(String key) {
        if (key == null) {
            return "null";
        }
        String v = lang().get(key);
        return v != null ? v : key;
    }

    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            try (InputStream in = TranslationTextComponent.class.getResourceAsStream("/assets/mimedex/lang/en_us.json")) {
                if (in != null) {
                    lang.putAll(parseFlatJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            } catch (Exception e) {
                System.err.println("lang file unreadable: " + e);
            }
        }
        return lang;
    }

    // A flat {"key": "value", ...} object; non-string values are skipped.
    static Map<String, String> parseFlatJson(String s) {
        Map<String, String> out = new HashMap<>();
        int[] pos = {s.indexOf('{') + 1};
        if (pos[0] == 0) {
            return out;
        }
        while (true) {
            skipBlank(s, pos);
            if (pos[0] >= s.length() || s.charAt(pos[0]) == '}') {
                return out;
            }
            if (s.charAt(pos[0]) == ',') {
                pos[0]++;
                continue;
            }
            String k = readString(s, pos);
            skipBlank(s, pos);
            pos[0]++; // ':'
            skipBlank(s, pos);
            if (pos[0] < s.length() && s.charAt(pos[0]) == '"') {
                out.put(k, readString(s, pos));
            } else {
                while (pos[0] < s.length() && ",}".indexOf(s.charAt(pos[0])) < 0) {
                    pos[0]++;
                }
            }
        }
    }

    private static void skipBlank(String s, int[] pos) {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) {
            pos[0]++;
        }
    }

    private static String readString(String s, int[] pos) {
        StringBuilder b = new StringBuilder();
        int i = pos[0] + 1;
        while (i < s.length() && s.charAt(i) != '"') {
            char c = s.charAt(i++);
            if (c == '\\' && i < s.length()) {
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u':
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    default: b.append(e);
                }
            } else {
                b.append(c);
            }
        }
        pos[0] = i + 1;
        return b.toString();
    }
}
