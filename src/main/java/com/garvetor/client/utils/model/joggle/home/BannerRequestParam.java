package com.garvetor.client.utils.model.joggle.home;

import java.io.Serializable;

/** 轮播图请求参数 */
public class BannerRequestParam implements Serializable {
}
