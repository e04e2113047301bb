// Stand-in for the AMap search SDK (not servable here: needs AMap's servers). Called members only.
package com.amap.api.services.route;

public class WalkStep {
    private final float distance;

    WalkStep(float distance) {
        this.distance = distance;
    }

    /** Metres. */
    public float getDistance() { return distance; }
}
