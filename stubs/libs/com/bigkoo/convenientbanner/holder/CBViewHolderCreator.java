// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner.holder.CBViewHolderCreator),
// written from this app's callers.
package com.bigkoo.convenientbanner.holder;

/**
 * 轮播图页面持有者的工厂
 */
@SuppressWarnings("rawtypes")
public interface CBViewHolderCreator {
    Holder createHolder();
}
