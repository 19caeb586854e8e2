/*
 * Base for the Job restrictors. The final applyRestrictions fails through ArgCheck with a
 * localized message unless the query's entity type is assignable to Job, then hands off to the
 * subclass's applyJobRestrictions.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.Job;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.QueryRestrictor;
import gw.api.util.TypeUtil;
import gw.pl.util.ArgCheck;

import java.util.Date;

abstract class JobQueryRestrictor extends QueryRestrictor {

  /**
   * A null marker used for "no date given".
   */
  protected static final Date UNSET_DATE = null;

  @Override
  protected final IQuery applyRestrictions( IQueryBuilder iQuery ) {
    ArgCheck.satisfiesCriteria( TypeUtil.isNominallyOrStructurallyAssignable(Job.TYPE.get(), iQuery.getEntityType()),  new DisplayKey("Java.Job.Finder.Error.JobTablePrimaryObjectMustBeJobType").localize()  );

    return applyJobRestrictions( iQuery );
  }

  protected abstract IQuery applyJobRestrictions( IQueryBuilder iQuery );
}
