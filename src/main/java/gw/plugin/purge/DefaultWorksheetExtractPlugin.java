package gw.plugin.purge;

import entity.WorksheetContainer;
import entity.WorksheetData;

import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The worksheet extract plugin used when no other is configured: a container whose worksheets have
 * not been extracted yet (it is not marked CanPurge) has its worksheet data written to
 * WORKSHEET_DIR/&lt;public ID&gt;.xml and is then marked CanPurge, which lets the worksheet purge
 * take it.
 */
public class DefaultWorksheetExtractPlugin implements WorksheetExtractPlugin {

  /** Where extracted worksheets are written: worksheets/ under the server's temporary folder. */
  static final File WORKSHEET_DIR = new File(System.getProperty("java.io.tmpdir"), "worksheets");

  @Override
  public void extractWorksheets(WorksheetContainer worksheetContainer) throws IOException {
    WorksheetData data = worksheetContainer.getWorksheetData();
    byte[] bytes = data == null || data.getData() == null ? new byte[0] : data.getData().getBytes();
    Files.createDirectories(WORKSHEET_DIR.toPath());
    Files.write(new File(WORKSHEET_DIR, worksheetContainer.getPublicID() + ".xml").toPath(), bytes);
    worksheetContainer.setFieldValue("CanPurge", Boolean.TRUE);
  }

  @Override
  public boolean isExtracted(WorksheetContainer worksheetContainer) {
    return worksheetContainer.isCanPurge();
  }

  @Override
  public void buildWorksheetCandidatesQuery(IQueryBuilder<WorksheetContainer> builder) {
    builder.compare(WorksheetContainer.CANPURGE_PROP.get(), Relop.NotEquals, Boolean.TRUE);
  }
}
