/*
 * Holds three values: an int color, an int image and a rotating flag. All three are final and set
 * once in the constructor, so an instance never changes after it is built.
 */
package com.selranex.walia.data.model;

public final class InstallationBullet {
    private final int color;
    private final int image;
    private final boolean rotating;

    public InstallationBullet(int color, int image, boolean rotating) {
        this.color = color;
        this.image = image;
        this.rotating = rotating;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getImage() {
        return this.image;
    }

    public final boolean getRotating() {
        return this.rotating;
    }

}
