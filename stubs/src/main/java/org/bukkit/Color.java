// Stand-in for the Paper API: particle colours.
package org.bukkit;

public enum Color { RED }
