package gw.api.diff;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.KeyableBean;

/**
 * Falls back to fixed-ID equality when the wrapped matcher rejects two beans and the first bean's
 * type is EffDated.
 */
class FixedIDBeanMatcher implements BeanMatcher {

  private final BeanMatcher _beanMatcher;
  
  public FixedIDBeanMatcher( BeanMatcher beanMatcher ) {
    _beanMatcher = beanMatcher;
  }
  
  @Override
  public boolean doBeansMatch ( KeyableBean b1, KeyableBean b2 ) {
    boolean match = _beanMatcher.doBeansMatch( b1, b2 );
    if ( ! match ) {
      // if we know this is "really" the same row, if the fixed ids match we know that can only work one way
      // other failed matches are okay, because we always compare the same thing on both side
      // this assumption only breaks when one of the rows is effdated
      if ( InternalMethods.asIEntityTypeInternal( b1.getIntrinsicType() ).isEffDated() ) {
        // b2 is cast without a check, so it must be EffDated whenever b1 is.
        match = ((EffDated) b1).getFixedId().equals( ((EffDated)b2).getFixedId() );  
      }
    }
    return match;
  }
}
