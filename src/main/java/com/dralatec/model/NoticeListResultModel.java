package com.dralatec.model;

public class NoticeListResultModel {
}
