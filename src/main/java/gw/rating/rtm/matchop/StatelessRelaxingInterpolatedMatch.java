package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Interpolated match that relaxes at the edges: an argument below the lowest or above the highest
 * row value takes that nearest row instead of matching nothing.
 */
public class StatelessRelaxingInterpolatedMatch extends StatelessInterpolatedMatch implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessRelaxingInterpolatedMatch(RateTableMatchOp matchOp) {
    super(matchOp);
  }

  @Override
  protected boolean isRelaxToNearest() {
    return true;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
