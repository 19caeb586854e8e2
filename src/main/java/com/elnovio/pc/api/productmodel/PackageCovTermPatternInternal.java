/*
 * Defines a package-style coverage term pattern whose choices are CovTermPack objects held in the
 * PACKAGES array field. Lookups by package code go through a lazily built map that add and remove
 * discard whenever PACKAGES changes, so the next lookup rebuilds it from the current list. Default
 * values resolve a code to a pack and keep it only when the pack is available for the term.
 * Verification adds checks that at least one package exists and that package codes are distinct,
 * and the Gosu property type is resolved from a generated type name with PackageCovTerm as
 * fallback.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.api.domain.covterm.CovTermInternal;
import com.elnovio.pc.api.domain.covterm.PackageCovTermInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.CovTermLookup;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.PackageCovTerm;
import gw.api.productmodel.ActivatableProductModelClass;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.CovTermPatternVisitor;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.PackageCovTermSelection;
import gw.api.productmodel.PackageTerm;
import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.util.concurrent.LockingLazyVar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

import typekey.CovTermModelVal;

@PublishInGosu
public class PackageCovTermPatternInternal<T extends PackageCovTerm<T>> extends ChoiceCovTermPatternInternal<CovTermPack<T>> implements PackageCovTermPattern<T> {

  /**
   * Registers lookups against the CovTermLookup table, keys offering selections by public ID, and
   * in production locks the clause pattern parent and the coverage column.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info().withLookupType(CovTermLookup.TYPE, "CovTermLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
            .withOfferingSelectionClass(PackageCovTermSelection.class, PUBLIC_ID)
            .withParentField(CLAUSE_PATTERN)
            .withTransientFields(CLAUSE_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(CLAUSE_PATTERN, COVERAGE_COLUMN)
            .build());
  }

  /**
   * Built on first get under a lock; with duplicate package codes the later pack in list order
   * wins because put overwrites. Only changes made through add and remove clear it.
   */
  private LockingLazyVar<Map<String, CovTermPack<T>>> _packagesByCode = new LockingLazyVar<Map<String, CovTermPack<T>>>() {
    @Override
    protected Map<String, CovTermPack<T>> init() {
      Map<String, CovTermPack<T>> map = new HashMap<>();
      for (CovTermPack<T> pack : getPackages()) {
        map.put(pack.getPackageCode(), pack);
      }

      return map;
    }
  };

  /**
   * Clearing only for PACKAGES keeps the cache for other array fields; without it a newly added
   * pack would be missing from getCovTermPack and hasCovTermPack.
   */
  @Override
  public <A extends ProductModelClass, O extends ProductModelClass> void add(ProductModelArrayField<A, O> arrayField, A val) {
    super.add(arrayField, val);
    if (arrayField == PACKAGES) {
      _packagesByCode.clear();
    }
  }

  @Override
  public <A extends ProductModelClass, O extends ProductModelClass> void remove(ProductModelArrayField<A, O> arrayField, A val) {
    super.remove(arrayField, val);
    if (arrayField == PACKAGES) {
      _packagesByCode.clear();
    }
  }

  /**
   * Checks the cached map without logging, unlike getCovTermPack; a null code matches only a pack
   * whose code is null, since HashMap accepts a null key.
   */
  public boolean hasCovTermPack(final String packageCode) {
    return _packagesByCode.get().containsKey(packageCode);
  }

  @Override
  public List<CovTermPack<T>> getPackages() {
    // The double cast through a raw List bridges the field's element type to the generic pack type
    // and is unchecked.
    return (List<CovTermPack<T>>) (List) PACKAGES.get(this);
  }

  @Override
  public Object getDefaultValueObject(final Offering offering, final CovTerm covTerm) {
    // Returns the pack's public ID rather than the pack, or null when no usable default exists.
    CovTermPack pack = getCastDefaultValue(offering, covTerm);
    return pack == null ? null : pack.getPublicID();
  }

  private CovTermPack getCastDefaultValue(final Offering offering, final CovTerm covTerm) {
    CovTermPack pack = null;
    // Example: default code "B" resolves through getCovTermPack; if no pack "B" exists an error is
    // logged and null returned, and if "B" exists but is not available in the term's choice
    // availability context the result is also null.
    String packDefault = getDefaultValue(offering, covTerm);

    if (packDefault != null) {
      pack = getCovTermPack(packDefault);
    }

    return (pack != null && pack.isAvailable(getChoiceAvailabilityContext(covTerm), covTerm)) ? pack : null;
  }

  @Override
  public CovTermPack<T> getCovTermPack(final String packageCode) {
    CovTermPack<T> termPackSkeleton = _packagesByCode.get().get(packageCode);
    if (termPackSkeleton != null) {
      return termPackSkeleton;
    }
    // Callers such as the selection verifier treat this null as an invalid code.
    PCLoggerCategory.PRODUCT_MODEL.error("Could not find package matching code '" + packageCode + "' for coverage term " + getName());
    return null;
  }

  /**
   * Scans the list instead of the cache and returns the first pack whose ref code equals the
   * argument; a null argument returns null at once.
   */
  public CovTermPack getCovTermPackByRefCode(final String packageRefCode) {
    if (packageRefCode == null) {
      return null;
    }
    for (CovTermPack aPackage : getPackages()) {
      if (StringUtils.equals(packageRefCode, aPackage.getRefCode())) {
        return aPackage;
      }
    }
    return null;
  }

  @Override
  protected Collection<CovTermPack<T>> getValueRange() {
    // Copies before sorting so the PACKAGES list keeps its own order; sorting uses CovTermPack's
    // natural ordering.
    List<CovTermPack<T>> orderedCovTermPacks = new ArrayList<>(getPackages());
    Collections.sort(orderedCovTermPacks);
    return orderedCovTermPacks;
  }

  @Override
  protected CovTermModelVal getValueType() {
    // Returns the money type as soon as any package term in any pack is money-valued, otherwise
    // null; with no packs or no terms the result is null.
    CovTermModelVal moneyValueType = CovTermModelVal.getTypeKey("money");
    List<CovTermPack> covTermPacks = PACKAGES.get(this);
    for (CovTermPack<?> pack : covTermPacks) {
      List<? extends PackageTerm> packageTerms = pack.getPackageTerms();
      for (PackageTerm packageTerm : packageTerms) {
        if (moneyValueType.equals(PackageTerm.VALUE_TYPE.get(packageTerm))) {
          return moneyValueType;
        }
      }
    }
    return null;
  }

  @Override
  protected CovTermPack<T> findChoiceByCode(final String code) {
    return getCovTermPack(code);
  }

  @Override
  protected String renderDefaultVerificationMessage(final String code) {
    return new DisplayKey("Java.ValidationError.ProductModel.PackageCovTerm.InvalidCode").localize(code);
  }

  @Override
  public List<String> getCodes() {
    return getPackages().stream()
        .map(CovTermPack::getPackageCode)
        .collect(Collectors.toList());
  }

  @Override
  public CovTermPack<T> getValueForCode(final String val) {
    for (CovTermPack<T> pack : getPackages()) {
      if (pack.getPackageCode().equals(val)) {
        return pack;
      }
    }
    throw new IllegalArgumentException("Cannot find Package with code " + val + " for CovTerm " + getCodeIdentifier());
  }

  @Override
  public String getValueTypeName() {
    return "Package";
  }

  @Override
  public void acceptVisitor(final CovTermPatternVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  protected void verifyFields(final List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);

    // Empty PACKAGES raises AtLeastOnePackage; duplicate codes are reported separately by
    // verifyPackageCodeUniqueness.
    verifyNotEmpty(this, PACKAGES, new DisplayKey("Java.ValidationError.ProductModel.PackageCovTerm.AtLeastOnePackage")
        .localize(), issues);
    verifyPackageCodeUniqueness(issues);
  }

  @Override
  protected String getCovTermTypeNamePrefix() {
    return getValueTypeName();
  }

  @Override
  protected Class<? extends CovTermInternal> getDefaultCovTermClass() {
    return PackageCovTermInternal.class;
  }

  protected void verifyPackageCodeUniqueness(final List<ProductModelVerificationIssue> issues) {
    verifyDistinctValues(this, PACKAGES, CovTermPack.PACKAGE_CODE, issues,
        new DisplayKey("Java.ValidationError.ProductModel.PackageCovTerm.DuplicatePackageCodes"));
  }

  private static ProductModelInfoBuilder<PackageCovTermPatternInternal> info() {
    return new ProductModelInfoBuilder<PackageCovTermPatternInternal>(PackageCovTermPatternInternal.class,
        "PackageCovTermPatternBuilder");
  }

  @Override
  public IType getPropertyType() {
    // Example: a term with code identifier "Foo" looks up "productmodel.PackageFooType"; if that
    // type is not valid in the type system, the generic PackageCovTerm type is used.
    final IType type = TypeSystem.getByFullNameIfValid(getProductModelTypeName());
    return (type == null) ? TypeSystem.get(PackageCovTerm.class) : type;
  }

  public String getProductModelTypeName() {
    return "productmodel.Package" + getCodeIdentifier() + "Type";
  }

  @Override
  public Stream<? extends ActivatableProductModelClass> getChildActivatablePatterns() {
    // Packs are the child activatable patterns, so activation walks each package of this term.
    return getPackages().stream();
  }
}
