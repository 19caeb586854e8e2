package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.*;

import gw.api.productmodel.ProductModelClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the {@link ProductModelInfo} of every product model class, and finds a class by the name
 * its objects have in the product model XML and in locked-entity rows (e.g. "CoveragePattern").
 * On first use it runs the {@code init()} of every product model class, each of which adds its
 * info here.
 */
public class ProductModelClassRegistry {

  private static final ProductModelClassRegistry INSTANCE = new ProductModelClassRegistry();
  private static volatile boolean _initialized;
  private static boolean _initializing;

  private final Map<Class, ProductModelInfo> _infos = new LinkedHashMap<Class, ProductModelInfo>();
  private final Map<String, Class<? extends ProductModelObjectBase>> _classesByRelativeName = new HashMap<String, Class<? extends ProductModelObjectBase>>();

  public static ProductModelClassRegistry instance() {
    if (!_initialized) {
      synchronized (ProductModelClassRegistry.class) {
        // init() methods call back into instance(); while they run, the registry is handed out as
        // it is.
        if (!_initialized && !_initializing) {
          _initializing = true;
          try {
            registerAll();
            _initialized = true;
          } finally {
            _initializing = false;
          }
        }
      }
    }
    return INSTANCE;
  }

  private static void registerAll() {
    AuditSchedulePatternInternal.init();
    AvailableCoverageCurrencyInternal.init();
    AvailablePolicyTermInternal.init();
    ChoiceCovTermPatternInternal.init();
    ClauseGrandfatherStateInternal.init();
    ClausePatternInternal.init();
    ClauseSchedulePatternInternal.init();
    ClauseSelectionInternal.init();
    ConditionPatternInternal.init();
    ConditionSelectionInternal.init();
    CovTermChoiceInternal.init();
    CovTermChoiceSelectionInternal.init();
    CovTermDefaultInternal.init();
    CovTermGrandfatherStateInternal.init();
    CovTermLimitsInternal.init();
    CovTermOptInternal.init();
    CovTermOptSelectionInternal.init();
    CovTermPackInternal.init();
    CovTermPackSelectionInternal.init();
    CovTermPatternInternal.init();
    CovTermSelectionInternal.init();
    CoverageCategoryInternal.init();
    CoveragePatternInternal.init();
    CoverageSelectionInternal.init();
    CoverageSymbolGroupPatternInternal.init();
    CoverageSymbolPatternInternal.init();
    DirectCovTermPatternInternal.init();
    DirectCovTermSelectionInternal.init();
    DocTemplateRefInternal.init();
    ExclusionPatternInternal.init();
    ExclusionSelectionInternal.init();
    FKScheduledItemPropertyPatternInternal.init();
    GenericCovTermPatternInternal.init();
    GenericCovTermSelectionInternal.init();
    GrandfatherStateInternal.init();
    LineModifierSelectionInternal.init();
    ModifierGrandfatherStateInternal.init();
    ModifierMinMaxLookupInternal.init();
    ModifierPatternBaseInternal.init();
    ModifierPatternInternal.init();
    ModifierSelectionBaseInternal.init();
    OfferingGrandfatherStateInternal.init();
    OfferingInternal.init();
    OfferingQuestionFilterInternal.init();
    OfferingSelectionInternal.init();
    OfficialIdPatternInternal.init();
    OptionCovTermPatternInternal.init();
    OptionCovTermSelectionInternal.init();
    OptionGrandfatherStateInternal.init();
    PackageCovTermPatternInternal.init();
    PackageCovTermSelectionInternal.init();
    PackageGrandfatherStateInternal.init();
    PackageTermInternal.init();
    PolicyLinePatternInternal.init();
    PolicyLineSelectionInternal.init();
    PolicyTermSelectionInternal.init();
    QuestionInternal.init();
    ProductInternal.init();
    ProductModifierPatternInternal.init();
    ProductModifierSelectionInternal.init();
    ProductPolicyLinePatternInternal.init();
    ProductQuestionSetPatternInternal.init();
    ProductRateFactorPatternInternal.init();
    QuestionChoiceInternal.init();
    QuestionFilterInternal.init();
    QuestionSetInternal.init();
    QuestionSetSelectionInternal.init();
    RateFactorMinMaxLookupInternal.init();
    RateFactorPatternBaseInternal.init();
    RateFactorPatternInternal.init();
    ScheduledItemClauseLinkInternal.init();
    ScheduledItemPropertyPatternInternal.init();
    SeriesAuditSchedulePatternInternal.init();
    SingleAuditSchedulePatternInternal.init();
    SupplementalTextInternal.init();
    TypekeyCovTermPatternInternal.init();
    TypekeyCovTermSelectionInternal.init();
    TypekeyScheduledItemPropertyPatternInternal.init();
  }

  public synchronized void add(ProductModelInfo info) {
    Class<? extends ProductModelObjectBase> cls = info.getProductModelClass();
    _infos.put(cls, info);
    _classesByRelativeName.put(cls.getSimpleName(), cls);
    String simpleName = cls.getSimpleName();
    if (simpleName.endsWith("Internal")) {
      _classesByRelativeName.put(simpleName.substring(0, simpleName.length() - "Internal".length()), cls);
    }
    // The name of the product model interface the class declares first, as getEntityType gives it.
    for (Class<?> iface : cls.getInterfaces()) {
      if (ProductModelClass.class.isAssignableFrom(iface)) {
        // A class named after the interface ("XInternal" for "X") takes precedence over one that
        // merely declares it.
        Class<? extends ProductModelObjectBase> named = _classesByRelativeName.get(iface.getSimpleName());
        if (named == null || !named.getSimpleName().equals(iface.getSimpleName() + "Internal")) {
          _classesByRelativeName.put(iface.getSimpleName(), cls);
        }
        break;
      }
    }
  }

  /**
   * The info of the class, or of its nearest superclass that has one.
   */
  public synchronized ProductModelInfo get(Class<?> cls) {
    for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
      ProductModelInfo info = _infos.get(c);
      if (info != null) {
        return info;
      }
    }
    throw new IllegalArgumentException("No product model info registered for " + cls);
  }

  public synchronized Collection<ProductModelInfo> getAllInfos() {
    return Collections.unmodifiableCollection(new ArrayList<ProductModelInfo>(_infos.values()));
  }

  public synchronized Class<? extends ProductModelObjectBase> getClassByRelativeName(String relativeName) {
    Class<? extends ProductModelObjectBase> cls = _classesByRelativeName.get(relativeName);
    if (cls == null) {
      throw new IllegalArgumentException("No product model class named " + relativeName);
    }
    return cls;
  }
}
