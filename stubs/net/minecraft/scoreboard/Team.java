// Stand-in for Minecraft's scoreboard Team: only a type here (no scoreboard teams exist); see README.
package net.minecraft.scoreboard;

public abstract class Team {
}
