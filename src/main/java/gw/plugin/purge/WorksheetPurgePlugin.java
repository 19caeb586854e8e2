/*
 * Plugin contract that narrows the worksheet container query by a date, decides per container
 * whether purging is allowed at a threshold date, and gives an age threshold.
 */
package gw.plugin.purge;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.WorksheetContainer;

import gw.api.database.IQueryBuilder;

import java.util.Date;

public interface WorksheetPurgePlugin extends InternalPlugin {

  public void buildWorksheetCandidatesQuery(IQueryBuilder<WorksheetContainer> queryBuilder, final Date date);
  public boolean canPurgeWorksheetContainer(Date dateForThreshold, WorksheetContainer wsc);
  public int getAgeThreshold();

}
