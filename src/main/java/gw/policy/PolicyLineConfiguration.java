/*
 * Maps each installed policy line to a configuration object, whose class is found by naming
 * convention and which is built lazily on the first lookup. CONFIGURATIONS instantiates one
 * subclass per line through the Gosu type system. LINES_BY_CODE indexes lines by code, so
 * getByCode turns a code into a line and then reuses getByLine. Each map is built once under a
 * lock and then shared by all callers. Subclasses supply the rating routine configuration and the
 * allowed currencies.
 */
package gw.policy;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.rateflow.IRateRoutineConfig;
import gw.util.concurrent.LockingLazyVar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.Currency;
import typekey.InstalledPolicyLine;

public abstract class PolicyLineConfiguration implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  final static String CONFIGURATION_PACKAGE = "gw.lob";

  final static String CONFIGURATION_SUFFIX = "Configuration";

  /**
   * Built on the first get, with one entry for every type key returned by getTypeKeys(false). Each
   * instance is cast to PolicyLineConfiguration, so the class named by createClassName must extend
   * this one and have a callable no-arg constructor.
   */
  final static LockingLazyVar<Map<InstalledPolicyLine, PolicyLineConfiguration>> CONFIGURATIONS = new LockingLazyVar<Map<InstalledPolicyLine, PolicyLineConfiguration>>() {
    @Override
    protected Map<InstalledPolicyLine, PolicyLineConfiguration> init() {
      Map<InstalledPolicyLine, PolicyLineConfiguration> configs = new HashMap<InstalledPolicyLine, PolicyLineConfiguration>();
      for (InstalledPolicyLine line : InstalledPolicyLine.getTypeKeys(false)) {
        // Instantiate the line's configuration class through its no-arg constructor
        IType configType = TypeSystem.getByFullName(createClassName(line));
        configs.put(line, (PolicyLineConfiguration) configType.getTypeInfo().getCallableConstructor(new IType[0]).getConstructor().newInstance(new Object[0]));
      }
      return configs;
    }
  };

  final static LockingLazyVar<java.util.Map<java.lang.String, typekey.InstalledPolicyLine>> LINES_BY_CODE = new LockingLazyVar<java.util.Map<java.lang.String, typekey.InstalledPolicyLine>>() {
    @Override
    @SuppressWarnings("unchecked")
    protected java.util.Map<java.lang.String, typekey.InstalledPolicyLine> init() {
      // Keyed by code, so each code must belong to exactly one line.
      return (Map<String, InstalledPolicyLine>) CoreIterableEnhancement.partitionUniquely(InstalledPolicyLine.getTypeKeys(false), new Function1() {
        @Override
        public Object invoke(Object o) {
          InstalledPolicyLine line = (InstalledPolicyLine) o;
          // The null check keeps a null element from throwing; non-null lines are keyed by
          // getCode.
          return line == null ? null : line.getCode();
        }
      });
    }
  };

  /**
   * Lowercases the code for the package segment and uppercases it for the class name. For example,
   * code "BOP" gives "gw.lob.bop.BOPConfiguration", and "Cp" gives "gw.lob.cp.CPConfiguration". A
   * null line throws NullPointerException.
   */
  public static String createClassName(InstalledPolicyLine line) {
    String lineCode = line.getCode().toLowerCase();
    return CONFIGURATION_PACKAGE + "." + lineCode + "." + lineCode.toUpperCase() + CONFIGURATION_SUFFIX;
  }

  @gw.lang.Deprecated(value="Deprecated in PC 8.0.1 because of keyword conflict. Please use #getByLine instead", version="8.0.1")
  public static PolicyLineConfiguration get(InstalledPolicyLine line) {
    // Gives the same result as getByLine, to which it delegates.
    return getByLine(line);
  }

    /**
     * The first call builds every configuration; later calls are plain map reads. A line that is
     * not in the map, including null, yields null.
     */
    public static PolicyLineConfiguration getByLine(InstalledPolicyLine line) {
    Map<InstalledPolicyLine, PolicyLineConfiguration> configs = CONFIGURATIONS.get();
    return configs == null ? null : configs.get(line);
  }

  public static PolicyLineConfiguration getByCode(String lineCode) {
    Map<String, InstalledPolicyLine> lines = LINES_BY_CODE.get();
    // The key is the line's code; an unknown code yields a null line and so a null
    // result.
    return getByLine(lines == null ? null : lines.get(lineCode));
  }

  abstract public IRateRoutineConfig getRateRoutineConfig();

  abstract public List<Currency> getAllowedCurrencies();

  @Override
  public IType getIntrinsicType() {
    // Because getType is applied to this, the result is the concrete subclass's Gosu type, not
    // this abstract class.
    return GosuRuntimeMethods.getType(this);
  }
}
