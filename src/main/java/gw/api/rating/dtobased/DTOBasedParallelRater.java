/*
 * Specializes the parallel rater for effective-dated DTOs. It labels each thread's info with the
 * DTO's public ID and Gosu type, and reports its own Gosu type parameterized by a lazily resolved
 * element type. The two-argument constructor defaults that element type to EffDatedBaseDTO.
 */
package gw.api.rating.dtobased;

import gw.api.rating.AbstractParallelRater;
import gw.api.rating.ParallelRatingInfo;
import gw.api.rating.dtobased.data.EffDatedBaseDTO;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import org.slf4j.Logger;

public class DTOBasedParallelRater<T extends EffDatedBaseDTO> extends AbstractParallelRater<T> implements IGosuClassObject {
  final LazyTypeResolver typeResolver;

  static {
    GosuClassPathThing.init();
  }

  private static IType resolveType(LazyTypeResolver _typeResolver) {
    return (IType) _typeResolver.get();
  }

  public DTOBasedParallelRater(LazyTypeResolver _typeResolver, String description, Logger logger) {
    // The caller's resolver is wrapped in a new one, so the superclass triggers resolution only
    // when it asks for the type. The original resolver is also kept for getIntrinsicType.
    super(new LazyTypeResolver(() -> resolveType(_typeResolver)), description, logger);
    typeResolver = _typeResolver;
  }

  public DTOBasedParallelRater(String description, Logger logger) {
    this(new SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.EffDatedBaseDTO", "_default_"), description, logger);
  }

  @Override
  protected ParallelRatingInfo.ThreadInfo getThreadInfo(Object bean) {
    // A null bean still produces an entry, because string concatenation of two nulls gives the
    // label "null null".
    EffDatedBaseDTO eddto = (EffDatedBaseDTO) bean;
    return new ParallelRatingInfo.ThreadInfo((eddto == null ? null : eddto.getPublicID()) + " "
        + (eddto == null ? null : eddto.getIntrinsicType()), _logger);
  }

  @Override
  public List<ParallelRatingInfo.ThreadInfo> getThreadInfos() {
    return super.getThreadInfos();
  }

  @Override
  public IType getIntrinsicType() {
    // The element type is resolved on each call and applied as the single type argument of this
    // class's Gosu type.
    return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{(IType) typeResolver.get()});
  }
}
