/*
 * Keeps a process-wide registry that is filled lazily: the first call to instance() runs
 * registerAll, whose init() calls come back through instance() and add, and later calls return the
 * filled registry at once. add stores each class's info in registration order and files the class
 * under up to three names, which getClassByRelativeName matches exactly. get finds the info of a
 * class or of its nearest registered superclass. Lookups and adds synchronize on the registry,
 * while first-time registration is guarded by the class lock.
 */
package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.AuditSchedulePatternInternal;
import com.elnovio.pc.api.productmodel.AvailableCoverageCurrencyInternal;
import com.elnovio.pc.api.productmodel.AvailablePolicyTermInternal;
import com.elnovio.pc.api.productmodel.ChoiceCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.ClauseGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.api.productmodel.ClauseSchedulePatternInternal;
import com.elnovio.pc.api.productmodel.ClauseSelectionInternal;
import com.elnovio.pc.api.productmodel.ConditionPatternInternal;
import com.elnovio.pc.api.productmodel.ConditionSelectionInternal;
import com.elnovio.pc.api.productmodel.CovTermChoiceInternal;
import com.elnovio.pc.api.productmodel.CovTermChoiceSelectionInternal;
import com.elnovio.pc.api.productmodel.CovTermDefaultInternal;
import com.elnovio.pc.api.productmodel.CovTermGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.CovTermLimitsInternal;
import com.elnovio.pc.api.productmodel.CovTermOptInternal;
import com.elnovio.pc.api.productmodel.CovTermOptSelectionInternal;
import com.elnovio.pc.api.productmodel.CovTermPackInternal;
import com.elnovio.pc.api.productmodel.CovTermPackSelectionInternal;
import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.api.productmodel.CovTermSelectionInternal;
import com.elnovio.pc.api.productmodel.CoverageCategoryInternal;
import com.elnovio.pc.api.productmodel.CoveragePatternInternal;
import com.elnovio.pc.api.productmodel.CoverageSelectionInternal;
import com.elnovio.pc.api.productmodel.CoverageSymbolGroupPatternInternal;
import com.elnovio.pc.api.productmodel.CoverageSymbolPatternInternal;
import com.elnovio.pc.api.productmodel.DirectCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.DirectCovTermSelectionInternal;
import com.elnovio.pc.api.productmodel.DocTemplateRefInternal;
import com.elnovio.pc.api.productmodel.ExclusionPatternInternal;
import com.elnovio.pc.api.productmodel.ExclusionSelectionInternal;
import com.elnovio.pc.api.productmodel.FKScheduledItemPropertyPatternInternal;
import com.elnovio.pc.api.productmodel.GenericCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.GenericCovTermSelectionInternal;
import com.elnovio.pc.api.productmodel.GrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.LineModifierSelectionInternal;
import com.elnovio.pc.api.productmodel.ModifierGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.ModifierMinMaxLookupInternal;
import com.elnovio.pc.api.productmodel.ModifierPatternBaseInternal;
import com.elnovio.pc.api.productmodel.ModifierPatternInternal;
import com.elnovio.pc.api.productmodel.ModifierSelectionBaseInternal;
import com.elnovio.pc.api.productmodel.OfferingGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.OfferingInternal;
import com.elnovio.pc.api.productmodel.OfferingQuestionFilterInternal;
import com.elnovio.pc.api.productmodel.OfferingSelectionInternal;
import com.elnovio.pc.api.productmodel.OfficialIdPatternInternal;
import com.elnovio.pc.api.productmodel.OptionCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.OptionCovTermSelectionInternal;
import com.elnovio.pc.api.productmodel.OptionGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.PackageCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.PackageCovTermSelectionInternal;
import com.elnovio.pc.api.productmodel.PackageGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.PackageTermInternal;
import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.api.productmodel.PolicyLineSelectionInternal;
import com.elnovio.pc.api.productmodel.PolicyTermSelectionInternal;
import com.elnovio.pc.api.productmodel.ProductInternal;
import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.api.productmodel.ProductModifierPatternInternal;
import com.elnovio.pc.api.productmodel.ProductModifierSelectionInternal;
import com.elnovio.pc.api.productmodel.ProductPolicyLinePatternInternal;
import com.elnovio.pc.api.productmodel.ProductQuestionSetPatternInternal;
import com.elnovio.pc.api.productmodel.ProductRateFactorPatternInternal;
import com.elnovio.pc.api.productmodel.QuestionChoiceInternal;
import com.elnovio.pc.api.productmodel.QuestionFilterInternal;
import com.elnovio.pc.api.productmodel.QuestionInternal;
import com.elnovio.pc.api.productmodel.QuestionSetInternal;
import com.elnovio.pc.api.productmodel.QuestionSetSelectionInternal;
import com.elnovio.pc.api.productmodel.RateFactorMinMaxLookupInternal;
import com.elnovio.pc.api.productmodel.RateFactorPatternBaseInternal;
import com.elnovio.pc.api.productmodel.RateFactorPatternInternal;
import com.elnovio.pc.api.productmodel.ScheduledItemClauseLinkInternal;
import com.elnovio.pc.api.productmodel.ScheduledItemPropertyPatternInternal;
import com.elnovio.pc.api.productmodel.SeriesAuditSchedulePatternInternal;
import com.elnovio.pc.api.productmodel.SingleAuditSchedulePatternInternal;
import com.elnovio.pc.api.productmodel.SupplementalTextInternal;
import com.elnovio.pc.api.productmodel.TypekeyCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.TypekeyCovTermSelectionInternal;
import com.elnovio.pc.api.productmodel.TypekeyScheduledItemPropertyPatternInternal;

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

  /**
   * Created eagerly but empty; instance() fills it before handing it out, except to the init()
   * calls that run during the filling.
   */
  private static final ProductModelClassRegistry INSTANCE = new ProductModelClassRegistry();
  /**
   * Volatile, so a thread that sees true outside the lock also sees every add made before it was
   * set, and can skip synchronizing.
   */
  private static volatile boolean _initialized;
  /**
   * Touched only under the class lock. Another thread calling instance() during registration waits
   * on that lock and then finds _initialized true; only the registering thread itself re-enters
   * and gets the partly filled registry.
   */
  private static boolean _initializing;

  /**
   * Keyed by the exact class; a LinkedHashMap, so getAllInfos, and the directory order
   * ProductModelNodeLoaderImpl builds from it, follow the order in which add was called.
   */
  private final Map<Class, ProductModelInfo> _infos = new LinkedHashMap<Class, ProductModelInfo>();
  /**
   * Several names map to one class; add decides which names are filed and which class wins a
   * shared name.
   */
  private final Map<String, Class<? extends ProductModelObjectBase>> _classesByRelativeName = new HashMap<String, Class<? extends ProductModelObjectBase>>();

  public static ProductModelClassRegistry instance() {
    // Fast path without locking once registration has completed.
    if (!_initialized) {
      synchronized (ProductModelClassRegistry.class) {
        // init() methods call back into instance(); while they run, the registry is handed out as
        // it is.
        if (!_initialized && !_initializing) {
          // Set before registerAll so that nested instance() calls from the init() methods skip
          // registration instead of starting it again.
          _initializing = true;
          try {
            // If an init() throws, _initialized stays false and the finally block clears
            // _initializing, so the next instance() call runs registerAll again on top of the
            // entries already added; add replaces entries that have the same key.
            registerAll();
            _initialized = true;
          } finally {
            _initializing = false;
          }
        }
      }
    }
    // Returned even while registration is running on this thread, so callers inside an init() see
    // only the classes added so far.
    return INSTANCE;
  }

  /**
   * The order of these calls sets the order of getAllInfos for the classes whose init() calls add.
   */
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

  /**
   * Registering a class again replaces its info and its name entries. Worked case: a class
   * XInternal that declares interface Y, a ProductModelClass, is filed under "XInternal", "X" and,
   * unless "Y" already points to a class named "YInternal", also under "Y".
   */
  public synchronized void add(ProductModelInfo info) {
    Class<? extends ProductModelObjectBase> cls = info.getProductModelClass();
    _infos.put(cls, info);
    _classesByRelativeName.put(cls.getSimpleName(), cls);
    String simpleName = cls.getSimpleName();
    if (simpleName.endsWith("Internal")) {
      // This put is unconditional, so a later YInternal still takes "Y" from a class that claimed
      // it through its interface; together with the check below, YInternal wins "Y" in either
      // registration order.
      _classesByRelativeName.put(simpleName.substring(0, simpleName.length() - "Internal".length()), cls);
    }
    // The name of the product model interface the class declares first, as getEntityType gives it.
    for (Class<?> iface : cls.getInterfaces()) {
      // getInterfaces lists only the interfaces this class declares directly, not those of its
      // superclasses; isAssignableFrom also accepts subinterfaces of ProductModelClass.
      if (ProductModelClass.class.isAssignableFrom(iface)) {
        // A class named after the interface ("XInternal" for "X") takes precedence over one that
        // merely declares it.
        Class<? extends ProductModelObjectBase> named = _classesByRelativeName.get(iface.getSimpleName());
        // named == null covers an interface name not yet filed; among classes that merely declare
        // Y, the last one registered wins.
        if (named == null || !named.getSimpleName().equals(iface.getSimpleName() + "Internal")) {
          _classesByRelativeName.put(iface.getSimpleName(), cls);
        }
        // Only the first matching declared interface is used, so later ones get no name entry.
        break;
      }
    }
  }

  /**
   * The info of the class, or of its nearest superclass that has one.
   */
  public synchronized ProductModelInfo get(Class<?> cls) {
    // Walks up the superclass chain only; interfaces are not consulted, and the loop ends after
    // Object.
    for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
      ProductModelInfo info = _infos.get(c);
      if (info != null) {
        return info;
      }
    }
    // Throws rather than returning null, so callers need no null check but must pass a class at or
    // below a registered one.
    throw new IllegalArgumentException("No product model info registered for " + cls);
  }

  public synchronized Collection<ProductModelInfo> getAllInfos() {
    // Copied while the lock is held, so iterating the result does not race with a later add and
    // does not see it.
    return Collections.unmodifiableCollection(new ArrayList<ProductModelInfo>(_infos.values()));
  }

  public synchronized Class<? extends ProductModelObjectBase> getClassByRelativeName(String relativeName) {
    // Exact, case-sensitive match against the names filed by add.
    Class<? extends ProductModelObjectBase> cls = _classesByRelativeName.get(relativeName);
    if (cls == null) {
      // Unknown names throw instead of giving null; DisplayKeyParentAccessor, for example, passes
      // an XML element name straight in.
      throw new IllegalArgumentException("No product model class named " + relativeName);
    }
    return cls;
  }
}
