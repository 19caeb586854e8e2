/*
 * Batch process that triggers activation of product model patterns. It refuses to run unless
 * clustering is enabled and no server upgrade is in progress, and it rethrows any activation
 * failure as a RuntimeException.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.batchprocessing.SinglePhaseBatchProcess;

import gw.api.system.PLConfigParameters;
import gw.api.tools.UpgradeInfoPageHelper;

import typekey.BatchProcessType;

/**
 * Batch process activating product model patterns.
 */
public class ProductModelPatternActivationProcess extends SinglePhaseBatchProcess {
  /**
   * Read once from configuration by the public constructor; the package-level constructor lets the
   * value be supplied directly.
   */
  private final Boolean clusteringEnabled;

  public ProductModelPatternActivationProcess() {
    this((Boolean) PLConfigParameters.ClusteringEnabled.getValue());
  }

  ProductModelPatternActivationProcess(boolean clusteringEnabled) {
    super(BatchProcessType.TC_PRODUCTMODELPATTERNACTIVATION);
    this.clusteringEnabled = clusteringEnabled;
  }

  protected void doWork() {
    if (!clusteringEnabled) {
      throw new IllegalStateException("Cannot start process for server that is not in cluster mode.");
    }
    if (new UpgradeInfoPageHelper().isSomeUpgradeInProgress()) {
      throw new IllegalStateException("Cannot start process when server upgrade is in progress.");
    }
    try {
      PCDependencies.getProductModel().activateProductModelPatterns();
    } catch (Exception e) {
      throw new RuntimeException("Error has occurred during pattern activation process.", e);
    }
  }

  /**
   * Marks the process as exclusive, so pattern activation is not run by more than one server at a
   * time.
   */
  @Override
  public boolean isExclusive() {
    // Make sure that only one server is running this process (pattern activation)
    return true;
  }
}
