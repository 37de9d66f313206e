/*
 * Delivers a network result or error message with its request type.
 */
package com.dralatec.interfaces;

/**
 * <p>网络返回回调
 */
public interface OnNetWorkListener {
    public void onResponse(Object response, int requestType);

    public void onErrorResponse(String error, int requestType);
    
}
