/*
 * Abstract base for offering selections of choice coverage term values, typed by the choice class
 * T. Its init registers the type as abstract and not locked in production, with no parent field
 * declared at this level.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.CovTermChoice;
import gw.api.productmodel.CovTermChoiceSelection;

/**
 * Abstract class representing an instance of a product model choice coverage term.
 */
public abstract class CovTermChoiceSelectionInternal <T extends CovTermChoice> extends OfferingSelectionInternal<T> implements CovTermChoiceSelection<T> {

  public CovTermChoiceSelectionInternal(Class<T> productModelBaseType) {
    super(productModelBaseType);
  }

  public static void init() {
    // Registered as abstract, so concrete choice selection subclasses supply their own
    // registration.
    ProductModelClassRegistry.instance().add(
        info().withAbstract(true)
            .withLockedInProduction(false)
            .build());
  }

  private static ProductModelInfoBuilder<CovTermChoiceSelectionInternal> info() {
    return new ProductModelInfoBuilder<CovTermChoiceSelectionInternal>(CovTermChoiceSelectionInternal.class, "CovTermChoiceSelectionBuilder");
  }
}
