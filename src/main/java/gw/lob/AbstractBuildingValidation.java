/*
 * Base for building validations that check whether a class code exists as of a reference date.
 * Subclasses supply the code, the date, the previously selected class code, a fresh criteria
 * object and the error to record. buildClassCodeSearchCriteria combines these into one criteria
 * object. checkClassCodeIsValid skips its lookup when an equal criteria is already in the set
 * passed to the constructor. getIntrinsicType reports the runtime type parameterized with the
 * resolved CCSC type.
 */
package gw.lob;

import entity.AbstractBuildingClassCode;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.validation.PCValidationBase;
import gw.validation.PCValidationContext;

import java.util.Date;
import java.util.Set;

public abstract class AbstractBuildingValidation<CCSC extends AbstractClassCodeSearchCriteria> extends PCValidationBase implements IGosuClassObject {

  /**
   * Criteria treated as already valid; checkClassCodeIsValid only reads this set and never adds to
   * it.
   */
  Set<CCSC> _validatedClassCodeSearchCriteria;

  static {
    GosuClassPathThing.init();
  }

  public AbstractBuildingValidation(PCValidationContext context, Set<CCSC> classCodeSearchCriteria) {
    // Without an explicit resolver, CCSC resolves to AbstractClassCodeSearchCriteria itself.
    this(new SimpleTypeLazyTypeResolver("gw.lob.AbstractClassCodeSearchCriteria", "_default_"), context, classCodeSearchCriteria);
  }

  public AbstractBuildingValidation(LazyTypeResolver typeResolverCCSC, PCValidationContext context, Set classCodeSearchCriteria) {
    super(context);
    this.typeResolverCCSC = typeResolverCCSC;
    _validatedClassCodeSearchCriteria = classCodeSearchCriteria;
  }

  protected abstract String getClassCodeCode();

  protected abstract Date getReferenceDate();

  protected abstract AbstractBuildingClassCode getPreviousSelectedClassCode();

  protected abstract AbstractClassCodeSearchCriteria createClassCodeSearchCritieria();

  protected abstract void addClassCodeError();

  protected final void checkClassCodeIsValid() {
    // A null code skips validation entirely, so no error is added.
    if (getClassCodeCode() != null) {
      final AbstractClassCodeSearchCriteria criteria = buildClassCodeSearchCriteria();
      if (! _validatedClassCodeSearchCriteria.contains(criteria)) {
        // Fetching at most one row is enough to tell zero matches from some; zero matches as of
        // the reference date records the class code error.
        if(criteria.constructExactSearchQuery().select().getCountLimitedBy(1) == 0) {
          addClassCodeError();
        }
      }
    }
  }

  public final AbstractClassCodeSearchCriteria buildClassCodeSearchCriteria() {
    AbstractClassCodeSearchCriteria criteria = createClassCodeSearchCritieria();
    criteria.setEffectiveAsOfDate(getReferenceDate());
    criteria.setCode(getClassCodeCode());
    if (getPreviousSelectedClassCode() != null) {
      AbstractBuildingClassCode previousSelectedClassCode = getPreviousSelectedClassCode();
      criteria.setPreviousSelectedClassCode(previousSelectedClassCode == null ? null : previousSelectedClassCode.getCode());
    }
    return criteria;
  }

  final LazyTypeResolver typeResolverCCSC;

      public IType getIntrinsicType() {
          return GosuRuntimeMethods.getType(this).getParameterizedType(typeResolverCCSC.get());
      }
}
