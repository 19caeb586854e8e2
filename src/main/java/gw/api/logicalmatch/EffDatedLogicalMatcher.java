package gw.api.logicalmatch;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.EffDated;
import entity.KeyableBean;
import entity.PolicyPeriod;

import java.util.List;

/**
 * An interface for introducing specialized matching behavior for {@link EffDated} subtypes.
 *
 * @see LogicalMatcher
 */
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface EffDatedLogicalMatcher extends LogicalMatcher {

  /**
   * @param period             the period to search for matches
   * @param excludeSameFixedID whether or not matches which have the same fixed ID should be excluded
   * @return all possible match "sources" in the provided {@link PolicyPeriod}
   */
  public List<EffDated> findMatchesInPeriodUntyped(final PolicyPeriod period, boolean excludeSameFixedID);

  /**
   * Restated from LogicalMatcher so it appears on this public entity interface; the contract is
   * unchanged.
   */
  @Override
  public boolean isLogicalMatchUntyped(KeyableBean bean);

  /**
   * Beans with equal keys are candidates for a match.
   */
  @Override
  public Object genKey();
}
