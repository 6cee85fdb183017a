// Stand-in for the Paper API: teams by name.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    public Team getTeam(String name) { return teams.get(name); }

    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(t -> t.entries.contains(entry)).findFirst().orElse(null);
    }

    public Team registerNewTeam(String name) {
        if (teams.putIfAbsent(name, new Team(name)) != null) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        return teams.get(name);
    }
}
