package gw.integration.document.production.smartcomms;

import com.elnovio.pc.system.dependency.PCDependencies;

import entity.SmartCommsConfiguration;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Returns the configuration data for SmartComms integration.  This will return the configuration from the integration
 * configuration cache unless a test configuration has been explicitly set, in which case that test configuration is
 * returned instead.
 */
public class SmartCommsConfigurationProvider implements IGosuClassObject {
  /** A possible configuration set by a unit test.  If this is non-null, then getConfiguration will return this */
  static SmartCommsConfiguration _testConfiguration;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Returns the configuration data for SmartComms integration (as described above)
   * @return configuration data
   */
  public static SmartCommsConfiguration getConfiguration() {
    // The field is static, so a test configuration, once set, is returned to every caller in the
    // JVM instead of the cached one.
    if (_testConfiguration != null) {
      return _testConfiguration;
    }

    return PCDependencies.getIntegrationConfigurationCache().getConfiguration(SmartCommsConfiguration.TYPE);
  }

  /**
   * For UNIT TESTING PURPOSES ONLY. Causes the configuration that getConfiguration returns to be independent of the
   * configured SmartCommsConfiguration
   * @param value the configuration that getConfiguration will return
   */
  @Internal
  static void setConfigurationForTest(SmartCommsConfiguration value) {
    // Passing null makes getConfiguration read from the integration configuration cache again.
    _testConfiguration = value;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
