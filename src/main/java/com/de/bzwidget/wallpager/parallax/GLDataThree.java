/*
 * Holds four floats in one array, read and written as X, Y, Z and W through indexes 0 to 3, all
 * starting at zero. init copies another instance's values in place, and toString prints them in
 * that order.
 */
package com.de.bzwidget.wallpager.parallax;

public class GLDataThree {
    protected float[] values;

    public GLDataThree() {
        float[] values = new float[4];
        this.values = values;
        values[0] = 0.0f;
        values[1] = 0.0f;
        values[2] = 0.0f;
        values[3] = 0.0f;
    }

    /**
     * Returns the backing array itself, so a write through it changes this object and what the
     * getters report.
     */
    public float[] getValues() {
        return this.values;
    }

    public float getW() {
        return this.values[3];
    }

    public float getX() {
        return this.values[0];
    }

    public float getY() {
        return this.values[1];
    }

    public float getZ() {
        return this.values[2];
    }

    /**
     * Copies element by element into this object's own array instead of sharing other's array, so
     * later edits to other do not show here; a null other throws NullPointerException.
     */
    public void init(GLDataThree other) {
        float[] target = this.values;
        float[] source = other.values;
        target[0] = source[0];
        target[1] = source[1];
        target[2] = source[2];
        target[3] = source[3];
    }

    public void setW(float w) {
        this.values[3] = w;
    }

    public void setX(float x) {
        this.values[0] = x;
    }

    public void setY(float y) {
        this.values[1] = y;
    }

    public void setZ(float z) {
        this.values[2] = z;
    }

    public String toString() {
        return "X:" + this.values[0] + " Y:" + this.values[1] + " Z:" + this.values[2] + " W:" + this.values[3];
    }
}
