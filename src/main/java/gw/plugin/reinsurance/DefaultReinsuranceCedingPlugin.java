package gw.plugin.reinsurance;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.Cost;
import entity.PolicyPeriod;
import entity.RICededPremium;
import entity.RICedingWorkItem;
import entity.RIPolicyPeriodCedingWorkItem;
import entity.RIProgram;
import entity.User;

import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;

import java.util.Date;
import java.util.List;

import typekey.ContractStatus;
import typekey.RIRecalcReason;

/**
 * The ceding plugin used when no other is configured. A period is queued as one premium ceding
 * work item; a queued item is recalculated while its period still exists. Recalculation needs the
 * reinsurance module; it gives each cost of the period its ceded premium (found on the term or
 * made for the cost) a history entry for this recalculation. The user responsible for a program
 * change is the first changed program's responsible user, else the period's last updater. A
 * flagged program that is not active, or whose recalculation expiration is not after its
 * effective date, touches no period and is logged as an error.
 */
public class DefaultReinsuranceCedingPlugin extends PCReinsuranceCedingPluginBase {

  @Override
  public void enqueueForCeding(PolicyPeriod period, RIRecalcReason reason, String comment) {
    createWorkItem(period, reason, comment, false, period.getBundle());
  }

  @Override
  public void calculateCedingForPeriod(PolicyPeriod period, boolean doMidtermRecalc, RIRecalcReason reason, String comment, User user) {
    if (!PCConfigParameters.RIModuleOn()) {
      throw new IllegalStateException(new DisplayKey("Java.Reinsurance.Error.ModuleNotEnabled").localize());
    }
    Date now = DateUtil.currentDate();
    List<RICededPremium> existing = findRICededPremiums(period.getPolicyTerm());
    for (Cost cost : period.getAllCosts()) {
      RICededPremium premium = existing.stream().filter(p -> cost.equals(p.getCost())).findFirst()
          .orElseGet(() -> makeRICededPremium(cost, period.getBundle()));
      if (premium != null) {
        premium.createAndAddHistory(now, reason, comment);
      }
    }
  }

  @Override
  public boolean shouldRecalculateCeding(RICedingWorkItem workItem) {
    return !(workItem instanceof RIPolicyPeriodCedingWorkItem) || ((RIPolicyPeriodCedingWorkItem) workItem).getPolicyPeriod() != null;
  }

  @Override
  public User userResponsibleForProgramChange(PolicyPeriod period, RIProgram[] programs) {
    for (RIProgram program : programs) {
      User responsible = (User) program.getFieldValue("ResponsibleUser");
      if (responsible != null) {
        return responsible;
      }
    }
    return (User) period.getFieldValue("UpdateUser");
  }

  @Override
  public void logErrorForInvalidPrograms(List<RIProgram> programs) {
    for (RIProgram program : programs) {
      Date recalcExpiration = program.getCedingRecalcExpirationDate();
      if (!ContractStatus.TC_ACTIVE.equals(program.getFieldValue("Status")) || recalcExpiration == null
          || program.getEffectiveDate() == null || !recalcExpiration.after(program.getEffectiveDate())) {
        PCLoggerCategory.REINSURANCE_CEDING_PLUGIN.error("Reinsurance program " + program + " is flagged for ceding recalculation but is not active"
            + " or its recalculation expiration date is not after its effective date; no period is recalculated for it");
      }
    }
  }
}
