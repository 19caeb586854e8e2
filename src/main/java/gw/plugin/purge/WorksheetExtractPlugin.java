/*
 * Plugin contract for extracting worksheet containers, checking whether a container was extracted,
 * and adding candidate conditions to a worksheet container query. Extraction may throw
 * IOException.
 */
package gw.plugin.purge;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.WorksheetContainer;

import gw.api.database.IQueryBuilder;

import java.io.IOException;

public interface WorksheetExtractPlugin extends InternalPlugin{

  public void extractWorksheets(WorksheetContainer worksheetContainer) throws IOException;

  public boolean isExtracted(WorksheetContainer worksheetContainer);
  
  public void buildWorksheetCandidatesQuery(final IQueryBuilder<WorksheetContainer> builder);

}
