package gw.plugin.reinsurance;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Cost;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.RICededPremium;
import entity.RICedingWorkItem;
import entity.RIProgram;
import entity.User;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

import java.util.List;

import typekey.RIRecalcReason;

/**
 * Contract for premium ceding. enqueueForCeding only queues a period. shouldRecalculateCeding then
 * decides, for each queued work item, whether calculateCedingForPeriod runs at all. A false result
 * dismisses the item without any recalculation. PCReinsuranceCedingPluginBase supplies
 * findRICededPremiums and makeRICededPremium through metadata lookup, so subclasses implement the
 * remaining methods. The comment may be blank, so implementations should not require text in it.
 */
@PublishInGosu()
public interface IReinsuranceCedingPlugin
extends InternalPlugin {

  /**
   * Called by the system when recalculation of ceding on a given {@link PolicyPeriod} is necessary.
   * <p>
   * Implementers should enqueue the {@link PolicyPeriod} for recalculation of ceding.
   *
   * @param period the {@link PolicyPeriod} to be enqueued for ceding recalculation.
   * @param reason the reason that the recalculation of the ceding costs is requested.
   * @param comment a comment about the recalculation request. may be blank.
   */
  public void enqueueForCeding(PolicyPeriod period, RIRecalcReason reason, String comment);

  /**
   * Does the low-level work that calculates ceding on a {@link PolicyPeriod}
   *
   * @param period to be ceded.
   * @param doMidtermRecalc whether recalculating ceding as a midterm recalculation.
   * @param reason the reason that the recalculation of the ceding costs is requested.
   * @param comment a comment about the recalculation request. may be blank.
   * @param user the user who requested recalculation.
   */
  public void calculateCedingForPeriod(
      PolicyPeriod period,
      boolean doMidtermRecalc,
      RIRecalcReason reason,
      String comment,
      User user);

  /**
   * Decides whether a work item should proceed to calculateCedingForPeriod(...). Work items returning false are
   * dismissed without performing ceding recalculation.
   *
   * @param workItem to be considered for recalculation.
   */
  public boolean shouldRecalculateCeding(RICedingWorkItem workItem);

  /**
   * Called by the system to determine which {@link User} has made substantial changes to the {@link RIProgram}
   * associated with a {@link PolicyPeriod}.
   *
   * @param period to be ceded.
   * @param programs the RIPrograms in effect for period
   *
   * @return the {@link User} who has made significant changes to the {@link RIProgram} associated with period.
   */
  public User userResponsibleForProgramChange(PolicyPeriod period, RIProgram[] programs);

  /**
   * Called by the system to log invalid RIPrograms.
   *
   * @param programs the invalid RIPrograms.
   */
  public void logErrorForInvalidPrograms(List<RIProgram> programs);

  /**
   *  Read the list of RICededPremiums on the {@link PolicyTerm}
   * 
   *  @param policyTerm The policy term to query.
   *  @return the list of RICededPremiums.
   */
  public List<RICededPremium> findRICededPremiums(PolicyTerm policyTerm);

  /**
   *  Generate a new RICededPremium entity.
   *
   *  @param cost The Cost to reference.
   *  @param bundle The bundle in which to create the new RICededPremium bean.
   *  @return the newly created RICededPremium bean.
   */
  public RICededPremium makeRICededPremium(Cost cost, Bundle bundle);
}
