// Stand-in for the Baidu search SDK: the answer of a route search of a kind this app never asks for.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
