package com.dralatec.model.policeMgr;

public class PlaceInfoBranchModel {
}
