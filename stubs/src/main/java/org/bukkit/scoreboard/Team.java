// Stand-in for the Paper API: a team, whose colour its entries glow in.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import net.kyori.adventure.text.format.NamedTextColor;

public class Team {
    private final String name;
    public NamedTextColor color;
    public final Set<String> entries = new HashSet<>();

    public Team(String name) { this.name = name; }

    public void color(NamedTextColor color) { this.color = color; }

    public void addEntry(String entry) {
        entries.add(entry);
        System.out.println(entry + " joins team " + name + ", glowing " + color);
    }

    public boolean removeEntry(String entry) { return entries.remove(entry); }
}
