package com.albefen.model.joggle.base;

import java.io.Serializable;

/** 请求对象基类 */
public class BaseRequestObject implements Serializable {
}
