package com.dralatec;

/**
 * An option of a pick list: the text shown (name) and the value sent (nums).
 */
public class SelectModel {

    private String name;
    private String nums;

    public SelectModel() {
    }

    public SelectModel(String name, String nums) {
        this.name = name;
        this.nums = nums;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
