// Stand-in for the Baidu search SDK: the ends of a transit route search.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    /** The city of the trip: kept for the callers, a straight line needs none. */
    public TransitRoutePlanOption city(String city) {
        return this;
    }
}
