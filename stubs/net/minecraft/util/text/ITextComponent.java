// Stand-in for Minecraft's ITextComponent: a chat/tooltip text; getString() gives the resolved text; see README.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
