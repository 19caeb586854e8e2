package gw.search;

import gw.api.util.DisplayableException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.io.Serializable;

public abstract class SearchCriteria<T> implements Serializable, IGosuClassObject {
  final LazyTypeResolver typeResolverT;

  static {
    GosuClassPathThing.init();
  }

  public SearchCriteria(LazyTypeResolver typeResolverT) {
    this.typeResolverT = typeResolverT;
  }

  public SearchCriteria() {
    // With no resolver, T is reported as Object.
    this(ClassLazyTypeResolver.Object);
  }

  protected abstract boolean isHasMinimumSearchCriteria();

  /**
   * If the minimum search criteria is not met, this method will return a String
   * detailing the minimum search criteria so it can be presented to the user.
   * Returns null if the minmum criteria is met.
   */
  protected abstract String getMinimumSearchCriteriaMessage();

  protected abstract Object[] doSearch();

  /**
   * Perform the query and return the result
   */
  public final Object[] performSearch() {
    // doSearch runs only when the minimum criteria are met. Otherwise the subclass's message is
    // shown to the user as a DisplayableException.
    if (isHasMinimumSearchCriteria()) {
      return doSearch();
    } else {
      throw new DisplayableException(getMinimumSearchCriteriaMessage());
    }
  }

  @Override()
  public gw.lang.reflect.IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(((gw.lang.reflect.IType) typeResolverT.get()));
  }
}
