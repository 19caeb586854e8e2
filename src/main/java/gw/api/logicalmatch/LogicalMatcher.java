package gw.api.logicalmatch;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

/**
 * An interface for introducing specialized matching behavior. {@link EffDatedLogicalMatcher} provides
 * matching for {@link entity.EffDated} subtypes.
 */
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface LogicalMatcher {
  /**
   * Check if <code>bean</code> can be merged with the bean backing this matcher.
   *
   * @param bean the compare against this bean
   *
   * @return true if the two beans are duplicates
   */
  public boolean isLogicalMatchUntyped(KeyableBean bean);

  /**
   * Matchers compare these keys with equals. Equal keys mark candidate duplicates, so the key's
   * equals and hashCode must agree.
   */
  public Object genKey();
}
