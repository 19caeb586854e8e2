package gw.plugin.purge;

import entity.Editable;
import entity.WorksheetContainer;

import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import java.util.Date;

/**
 * The worksheet purge plugin used when no other is configured: a worksheet container may be purged
 * once it is marked CanPurge (its worksheets have been extracted) and it was created at least
 * RatingWorksheetContainerAgeForPurging days before the date given.
 */
public class DefaultWorksheetPurgePlugin implements WorksheetPurgePlugin {

  @Override
  public void buildWorksheetCandidatesQuery(IQueryBuilder<WorksheetContainer> queryBuilder, Date date) {
    queryBuilder.compare(WorksheetContainer.CANPURGE_PROP.get(), Relop.Equals, Boolean.TRUE);
    queryBuilder.compare(Editable.CREATETIME_DYNPROP.get(WorksheetContainer.TYPE.get()), Relop.LessThanOrEquals, threshold(date));
  }

  @Override
  public boolean canPurgeWorksheetContainer(Date dateForThreshold, WorksheetContainer wsc) {
    Date created = (Date) wsc.getFieldValue("CreateTime");
    return wsc.isCanPurge() && created != null && !created.after(threshold(dateForThreshold));
  }

  @Override
  public int getAgeThreshold() {
    return PCConfigParameters.RatingWorksheetContainerAgeForPurging.getValue();
  }

  private Date threshold(Date date) {
    return DateUtil.addDays(date, -getAgeThreshold());
  }
}
