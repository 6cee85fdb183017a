// Stand-in for the Paper API: a 3D vector.
package org.bukkit.util;

/**
 * Unlike Paper's Vector, x, y and z are public fields here.
 */
public class Vector {
    public double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    public Vector subtract(Vector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    public Vector normalize() { return multiply(1 / length()); }

    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
