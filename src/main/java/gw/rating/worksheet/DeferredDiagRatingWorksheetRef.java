/*
 * Records the data for a diagnostic worksheet reference entity without creating it, and builds the
 * entity later for a given policy line. The entity type is resolved lazily through typeResolver
 * and defaults to DiagRatingWorksheetRef; subclasses pass a resolver for their own subtype and
 * override createDiagRatingWorksheetRef to fill extra fields.
 * generateDiagRatingWorksheetRefForLine calls that factory method and then copies the stored fixed
 * key onto the result.
 */
package gw.rating.worksheet;

import entity.DiagRatingWorksheetRef;
import entity.PolicyLine;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;

@SuppressWarnings("all")
public class DeferredDiagRatingWorksheetRef<T extends DiagRatingWorksheetRef> implements IGosuClassObject {
  /**
   * May be null; subclasses assign it after construction, and a null key is not copied onto the
   * entity.
   */
  protected gw.pl.persistence.core.Key _referenceFixedKey;
  final gw.lang.reflect.LazyTypeResolver typeResolver;

  static {
    GosuClassPathThing.init();
  }

  public DeferredDiagRatingWorksheetRef (gw.lang.reflect.LazyTypeResolver resolver, Key referenceFixedKey) {
    this.typeResolver = resolver;
    _referenceFixedKey = referenceFixedKey;
  }

  public DeferredDiagRatingWorksheetRef (Key key) {
    this(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.DiagRatingWorksheetRef", "_default_")), key);
  }

  protected DeferredDiagRatingWorksheetRef (gw.lang.reflect.LazyTypeResolver resolver) {
    typeResolver = resolver;
  }

  protected DeferredDiagRatingWorksheetRef () {
    this(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.DiagRatingWorksheetRef", "_default_")));
  }

  public gw.pl.persistence.core.Key getReferenceFixedKey () {
    return _referenceFixedKey;
  }

  public DiagRatingWorksheetRef generateDiagRatingWorksheetRefForLine (PolicyLine line) {
    DiagRatingWorksheetRef diagWorksheetRef = createDiagRatingWorksheetRef(line);
    // A null key is skipped, so this method leaves the entity's key unset in that case.
    if (getReferenceFixedKey() != null) {
      diagWorksheetRef.setReferenceFixedKey(getReferenceFixedKey());
    }
    return diagWorksheetRef;
  }
  
  
  // Instantiates the resolved entity type with the line's branch, effective and expiration dates
  protected DiagRatingWorksheetRef createDiagRatingWorksheetRef ( entity.PolicyLine line) {
    // A null line passes a null branch and null dates; the resolved type needs a constructor
    // taking these three arguments.
    return (DiagRatingWorksheetRef)GosuRuntimeMethods.newInstance((IType) typeResolver.get(), this, new Object[] {(line != null ? line.getBranch() : null), (line != null ? line.getEffectiveDate() : null), (line != null ? line.getExpirationDate() : null)});
  }

  @Override
  public IType getIntrinsicType () {
    IType type = GosuRuntimeMethods.getType(this);
    IType[] types = new IType[1];
    // The intrinsic type is parameterized with the resolved entity type, so calling this forces
    // the lazy resolver.
    types[0] = (IType) typeResolver.get();
    return type.getParameterizedType(types);
  }
}
