// Stand-in for the AMap search SDK (not servable here: needs AMap's servers). Called members only.
package com.amap.api.services.route;

/** Only named by OnRouteSearchListener; the stand-in plans walking routes only. */
public class BusRouteResult {
}
