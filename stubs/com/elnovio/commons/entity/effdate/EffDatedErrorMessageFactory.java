// Stand-in for the host platform's EffDatedErrorMessageFactory: only the members this code base calls.
package com.elnovio.commons.entity.effdate;

import entity.EffDated;
import entity.EffDatedBranch;
import java.util.Date;

public interface EffDatedErrorMessageFactory {
  default String getEffectiveDateMustBeBetweenStartAndEndMessage(EffDated bean, Date newEffectiveDate, Date newExpirationDate) {
    return null;
  }

  default String getExpirationDateBeforeEffectiveDateMessage(EffDated bean, Date newEffectiveDate, Date newExpirationDate) {
    return null;
  }

  default String getExpirationDateMustBeBetweenStartAndEndMessage(EffDated bean, Date newEffectiveDate, Date newExpirationDate) {
    return null;
  }

  default String getGapInCoverageMessage(EffDatedBranch branch) {
    return null;
  }

  default String getNullPeriodEndDateMessage(EffDatedBranch branch) {
    return null;
  }

  default String getNullPeriodStartDateMessage(EffDatedBranch branch) {
    return null;
  }

  default String getPeriodDatesOverlapMessage(EffDatedBranch branch) {
    return null;
  }

  default String getPeriodEndBeforeEditEffectiveDateMessage(EffDatedBranch branch, Date newEditEffectiveDate, Date newPeriodEnd) {
    return null;
  }

  default String getPeriodEndBeforePeriodStartMessage(EffDatedBranch branch, Date newPeriodStart, Date newPeriodEnd) {
    return null;
  }

  default String getPeriodEndEqualsPeriodStartMessage(EffDatedBranch branch, Date newPeriodStart, Date newPeriodEnd) {
    return null;
  }

  default String getPeriodRangeExcludesCancellationDateMessage(EffDatedBranch branch, Date cancellationDate) {
    return null;
  }
}
