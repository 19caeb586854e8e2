/*
 * Merges several entity validation exceptions into one by flat-mapping each exception to its list
 * of validation results and passing the combined results to the parent constructor.
 */
package gw.plugin.reinsurance;

import gw.api.validation.EntityValidationException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;
import java.util.Objects;

public class EntitiesValidationException extends EntityValidationException implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public EntitiesValidationException(List<EntityValidationException> exceptionsThrown) {
    // requireNonNull throws a NullPointerException for a null list before any results are
    // gathered.
    super(CoreIterableEnhancement.flatMap(Objects.requireNonNull(
        exceptionsThrown),
        new gw.plugin.reinsurance.EntitiesValidationException.ResultsExtractor()));
  }

  /**
   * Maps an {@link EntityValidationException} to the list of its validation results.
   */
  public static class ResultsExtractor extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    /**
     * The result type is looked up by full name and handed to toList through a LazyTypeResolver,
     * so the lookup runs only when the type is needed.
     */
    private IType resultType() {
      return TypeSystem.getByFullName("gw.api.validation.ValidationExecutionResult", "_default_");
    }

    @Override
    public final Object invoke(Object ex) {
      EntityValidationException exception = (EntityValidationException) ex;
      // A null exception, or one whose getResults is null, maps to null instead of a list.
      List results = exception == null ? null : exception.getResults();
      return results == null ? null : CoreIterableEnhancement.toList(results, new LazyTypeResolver(this::resultType));
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
