package com.garvetor.client.utils.model.joggle.user.address;

import java.io.Serializable;

/** 校验地址请求参数 */
public class CheckAddressRequestParam implements Serializable {
}
