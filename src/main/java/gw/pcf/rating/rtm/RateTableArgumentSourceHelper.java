/*
 * Wraps one rate table match op together with an argument source set, and at construction finds
 * the argument source in that set whose parameter is the match op. The getters and setters expose
 * these three pieces of state. The remaining methods delegate to the match op and argument source
 * enhancements, and return an empty list or null when the needed piece is missing. The inner
 * predicate reads the enclosing instance's match op, so it compares against whatever that field
 * holds when firstWhere runs.
 */
package gw.pcf.rating.rtm;

import entity.RateTableArgumentSource;
import entity.RateTableArgumentSourceSet;
import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.RateTableArgumentSourceEnhancement;
import gw.rating.rtm.RateTableMatchOpEnhancement;
import gw.rating.rtm.util.AvailableAttributePresenter;

import java.util.ArrayList;
import java.util.List;

public class RateTableArgumentSourceHelper implements IGosuClassObject {
  RateTableMatchOp _matchOp;
  RateTableArgumentSourceSet _argSrcSet;
  RateTableArgumentSource _argSrc;
  
  static {
    GosuClassPathThing.init();
  }
  
  RateTableArgumentSourceHelper() {}
  
  /**
   * With a null match op or a null set, returns early and leaves all three fields null.
   */
  public RateTableArgumentSourceHelper(RateTableMatchOp matchOp, RateTableArgumentSourceSet argSrcSet) {
  
    if((matchOp == null) || (argSrcSet == null)) {
      return;
    }
    _matchOp = matchOp;
    _argSrcSet = argSrcSet;
    // the argument source whose parameter is this helper's match op
    _argSrc = (RateTableArgumentSource) CoreArrayEnhancement.firstWhere(_argSrcSet == null ? (RateTableArgumentSource[])null : _argSrcSet.getRateTableArgumentSources(), new MatchOpPredicate());
  }
  
  public RateTableMatchOp getMatchOp() {
    return _matchOp;
  }
  
  public void setMatchOp(RateTableMatchOp v) {
    _matchOp = v;
  }
  
  public RateTableArgumentSourceSet getArgumentSrcSet() {
    return _argSrcSet;
  }
  
  public void setArgumentSrcSet(RateTableArgumentSourceSet v) {
    _argSrcSet = v;
  }
  
  public RateTableArgumentSource getArgumentSource() {
    return _argSrc;
  }
  
  public void setArgumentSource(RateTableArgumentSource v) {
    _argSrc = v;
  }
  
  public class MatchOpPredicate extends Function1 {

    @Override
    public final Object invoke(Object $arg) {
      RateTableArgumentSource g = (RateTableArgumentSource) $arg;
  
      // True when the parameters are the same reference, or both are non-null and equal; a null
      // element or a null parameter matches only a null match op.
      return  ((g == null ) ? ((RateTableMatchOp) null) : g.getParameter()) == _matchOp ||  ((g == null ) ? ((RateTableMatchOp) null) : g.getParameter()) != null &&  _matchOp != null &&  ((g == null ) ? ((RateTableMatchOp) null) : g.getParameter()).equals( _matchOp ) ;
    }

    static {
      GosuClassPathThing.init();
    }

  }
  
  public List<AvailableAttributePresenter> getAvailableUsages()  {
    // A new empty list is returned on each call while no match op is set.
    return getMatchOp() == null ? new ArrayList<AvailableAttributePresenter>() : RateTableMatchOpEnhancement.getAvailableUsages(getMatchOp());
  }
  
  public AvailableAttributePresenter getArgumentSourceWrapper()  {
    return getArgumentSource() == null ? null : RateTableArgumentSourceEnhancement.getArgumentSourceWrapper(getArgumentSource());
  }
  
  public void setArgumentSourceWrapper(AvailableAttributePresenter availAttrib)  {
    RateTableArgumentSourceEnhancement.setArgumentSourceWrapper(getArgumentSource(), availAttrib);
  }
  
  /**
   * True only when the match op yields more than one available attribute; a null match op or a
   * null attribute list counts as zero, so a single attribute gives false.
   */
  public boolean ishasMultipleAttributes()  {
    List<String> attributes = getMatchOp() == null ? (List<String>) null : RateTableMatchOpEnhancement.getAvailableAttributes(getMatchOp());
    return (attributes == null ? 0 : CoreIterableEnhancement.getCount(attributes, ClassLazyTypeResolver.String)) > 1;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
