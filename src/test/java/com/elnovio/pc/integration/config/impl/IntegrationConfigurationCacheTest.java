package com.elnovio.pc.integration.config.impl;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.SmartCommsConfiguration;

import org.junit.jupiter.api.Test;

class IntegrationConfigurationCacheTest {

  @Test
  void aStoredConfigurationIsHeldByItsSubtype() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    SmartCommsConfiguration configuration = bundle.newBeanInstance(SmartCommsConfiguration.TYPE.get());
    bundle.commit();

    // stopped and started again, as when the server leaves and enters the run level, so it is built from the store
    IntegrationConfigurationCache.init();
    IntegrationConfigurationCache cache = (IntegrationConfigurationCache) PCDependencies.getIntegrationConfigurationCache();
    cache.stop();
    cache.start();
    assertSame(configuration, cache.getConfiguration(SmartCommsConfiguration.TYPE));
  }
}
