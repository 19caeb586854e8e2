package gw.plugin.diff;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.api.diff.DiffItem;
import gw.lang.PublishInGosu;

import java.util.List;

import typekey.DiffReason;

/**
 * Plugin that compares two PolicyPeriod branches and filters the resulting DiffItems.
 */
@PublishInGosu
public interface IPolicyPeriodDiffPlugin extends InternalPlugin
{
  /**
   * Compares the two supplied PolicyPeriods.
   *
   * @param diffReason  - why we are doing the compare
   * @param base        - the period to compare the branch against
   * @param branch      - the period compared against the base
   * @return the list of DiffItems found between the two periods
   */
  public List<DiffItem> compareBranches( DiffReason diffReason, PolicyPeriod base, PolicyPeriod branch );

  /**
   * Filters a list of DiffItems.
   *
   * @param reason why the compare was done
   * @param branch the period the DiffItems belong to
   * @param diff the DiffItems to filter
   * @return the filtered list of DiffItems
   */
  public List<DiffItem> filterDiffItems( DiffReason reason, PolicyPeriod branch, List<DiffItem> diff );

}
