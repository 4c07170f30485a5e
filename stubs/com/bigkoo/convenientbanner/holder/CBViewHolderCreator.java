/*
 * Stand-in for the ConvenientBanner library's holder factory (see ConvenientBanner): one new
 * Holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
