package com.garvetor.client.utils.model.joggle.home;

import java.io.Serializable;

/** 轮播图 */
public class BannerResponseParam implements Serializable {
}
