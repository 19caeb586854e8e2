package gw.api.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

import java.util.List;

import typekey.RICoverageGroupType;

/**
 * Represents entities that own coverage groups.
 *
 * @see RICoverageGroupType
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface RICoverageGroupOwner {

  /**
   * Adds a coverage group type to the {@code coverageGroups} aggregation.
   *
   * @param coverage a coverage group type
   *
   * @return a coverage group type
   */
  public RICoverageGroupType addCoverageGroup(RICoverageGroupType coverage);

  /**
   * Removes a specific coverage group type from the {@code coverageGroups} aggregation.
   *
   * @param coverage a coverage group type
   */
  public void removeCoverageGroup(RICoverageGroupType coverage);

  /**
   * Gets the coverage group types of this owner.
   *
   * @return the coverage group types
   */
  public List<RICoverageGroupType> getCoverageGroups();
}
