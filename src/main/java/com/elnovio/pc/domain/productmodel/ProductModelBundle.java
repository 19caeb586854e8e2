package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.transaction.CommitOptions;

/**
 * Bundle for product model data; its commit options are set in the constructor, before any use.
 */
public class ProductModelBundle extends EntityBundleImpl {

  public ProductModelBundle() {
    super();

    // Allow changes to read-only beans and skip message generation on commit
    CommitOptions commitOptions = getCommitOptions();
    commitOptions.setAllowReadOnlyBeanChanges(true);
    commitOptions.setIgnoreMessageGeneration(true);
  }

  
}
