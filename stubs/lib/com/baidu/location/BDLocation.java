// Stand-in for the Baidu location SDK (location is a device): one fix of Android's LocationManager.
package com.baidu.location;

public class BDLocation {
    /** a fix from the GPS provider */
    public static final int TypeGpsLocation = 61;
    /** a fix from the SDK's cache */
    public static final int TypeCacheLocation = 65;
    /** a fix from the SDK's offline data */
    public static final int TypeOffLineLocation = 66;
    /** a fix from the network provider */
    public static final int TypeNetWorkLocation = 161;
    /** no fix could be had */
    public static final int TypeServerError = 167;

    private final int mLocType;
    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;
    private final String mAddrStr;
    private final String mCity;

    BDLocation(int locType, double latitude, double longitude, float radius, String addrStr, String city) {
        mLocType = locType;
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mAddrStr = addrStr;
        mCity = city;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public String getCity() {
        return mCity;
    }
}
