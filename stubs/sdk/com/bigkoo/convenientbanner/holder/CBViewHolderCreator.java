// Stand-in for the ConvenientBanner UI library (no registry serves it): pages the holders' views with dot indicators. Called members only.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
