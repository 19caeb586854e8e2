/*
 * Runs rate book exports as a background work queue. A caller first prepares the export result and
 * queues a work item through initializeRateBookExportResultAndCreateWorkItem, which sets the rate
 * book's export lock and commits. The queue later hands each item to processWorkItem, which runs
 * the export under the locale and language saved on the item, by wrapping an ExportBlock in a
 * GWRunnableProxy. ExportBlock builds either an Excel workbook or an XML visitor, streams its
 * output through gzip into the export result's data, and commits. On failure, workItemFailed
 * clears the lock and marks the result as failed so the rate book can be exported again.
 */
package gw.rating.rtm;

import entity.RateBook;
import entity.RateBookExportResult;
import entity.RateBookExportWorkItem;

import gw.api.system.PCLoggerCategory;
import gw.api.util.LocaleUtil;
import gw.entity.IEntityType;
import gw.i18n.ILocale;
import gw.internal.gosu.ir.compiler.bytecode.expression.IRMethodCallExpressionCompiler;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.Blob;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.GWRunnable;
import gw.processes.WorkQueueBase;
import gw.rating.rtm.domain.migration.RateBookXMLExportVisitor;
import gw.rating.rtm.domain.migration.RatingXmlWriter;
import gw.rating.rtm.domain.table.RateBookModel;
import gw.rating.rtm.excel.ExcelExport;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;
import typekey.RateBookExportType;

public class RateBookExportWorkQueue extends WorkQueueBase<RateBook, RateBookExportWorkItem> implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * Common shape for anything that writes export data to a stream; ExportBlock adapts the Excel
   * workbook or the XML visitor to it, using a proxy when the object does not implement it
   * directly.
   */
  public interface ExportWriter extends IGosuClassObject {
    /**
     * Initializing this constant runs begin$, so class path initialization happens when the
     * interface itself is first initialized.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
      GosuClassPathThing.init();
      return true;
    }

    void write(OutputStream stream);

  }

  /**
   * Adapts a Gosu block to GWRunnable so it can be passed to
   * LocaleUtil.runAsCurrentLocaleAndLanguage; run invokes the block with an empty argument array.
   */
  public static class GWRunnableProxy implements GWRunnable, IGosuClassObject {

    final IBlock _block;
    static final String $REDRUM;

    static {
      GosuClassPathThing.init();
      $REDRUM = "gw.pl.util.GWRunnable";
    }

    public GWRunnableProxy(IBlock block) {
      _block = block;
    }

    @Override
    public String toString() {
      return ((Object) _block).toString();
    }

    @Override
    public void run() {
      _block.invokeWithArgs(new Object[0]);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }

  }

  /**
   * Registers the queue under the rate book export batch process type, with the work item and
   * target entity types resolved by their full names.
   */
  public RateBookExportWorkQueue() {
    super(BatchProcessType.TC_RATEBOOKEXPORT,
        (IEntityType) TypeSystem.getByFullName("entity.RateBookExportWorkItem", "_default_"),
        (IEntityType) TypeSystem.getByFullName("entity.RateBook", "_default_"));
  }

  /**
   * Creates a rate book export work item and sets the export lock flag to true. This method does not check if the export lock flag on the rate book, or if
   * the rate book is suspended or archived.
   */
  public static RateBookExportWorkItem initializeRateBookExportResultAndCreateWorkItem(RateBook rateBook, RateBookExportType exportType, Bundle bundle) {
    rateBook.setExportLock(true);
    // Reuses the existing result for this export type and creates one only when none exists, then
    // resets it so that stale data, a failed flag or old progress from an earlier export does not
    // show while this one runs.
    RateBookExportResult rateBookExportResult = RateBookCoreEnhancement.getExportResult(rateBook, exportType);
    if (rateBookExportResult == null) {
      rateBookExportResult = RateBookCoreEnhancement.createExportResult(rateBook, exportType);
    }
    rateBookExportResult.setExportFailed(false);
    rateBookExportResult.setData((Blob) null);
    rateBookExportResult.setCompletionPercentage(0);

    RateBookExportWorkItem workItem = new RateBookExportWorkItem(bundle);
    workItem.setRateBook(rateBook);
    workItem.setRateBookExportType(exportType);
    // The current locale and language are stored on the item so that processWorkItem can run the
    // export under them later.
    workItem.setLocaleType(LocaleUtil.getCurrentLocaleType());
    workItem.setLanguageType(LocaleUtil.getCurrentLanguageType());
    workItem.initialize();
    // Committing the bundle persists the lock, the reset result and the new work item together.
    workItem.getBundle().commit();

    return workItem;
  }

  @Override
  public void processWorkItem(RateBookExportWorkItem workItem) {
    // Locale and language are rebuilt from the type codes stored on the item when it was created.
    ILocale locale = LocaleUtil.toLocale(workItem == null ? null : workItem.getLocaleType());
    ILocale language = LocaleUtil.toLanguage(workItem == null ? null : workItem.getLanguageType());
    LocaleUtil.runAsCurrentLocaleAndLanguage(locale, language, new GWRunnableProxy(new ExportBlock(workItem)));
  }

  /**
   * Performs one export as a no-argument procedure; invoke catches every Throwable and passes it
   * to rethrow, so checked exceptions propagate unchanged instead of being wrapped.
   */
  public class ExportBlock extends Procedure0 {

    private final RateBookExportWorkItem workItem;

    public ExportBlock(RateBookExportWorkItem item) {
      workItem = item;
    }

    @Override
    public final void invoke() {
      try {
        RateBook rateBookToExport = workItem == null ? null : workItem.getRateBook();
        Object writable = null;
        RateBookExportResult exportResult;

        RateBookExportType exportType = workItem == null ? null : workItem.getRateBookExportType();
        PCLoggerCategory.EXPORT.info("Rate book " + (rateBookToExport == null ? null : rateBookToExport.getDisplayName())
            + " export started by work item " + (workItem == null ? null : workItem.getDisplayName()));

        // The lock is cleared before exporting; the change persists with the next commit (the XML
        // visitor's progress or the one after the data is stored). If the export throws first,
        // workItemFailed clears it again.
        rateBookToExport.setExportLock(false);

        // Excel exports build the whole workbook up front. Every other type, including null, takes
        // the XML branch, where the visitor is given the export result and then walks the rate
        // book model.
        if (exportType == RateBookExportType.TC_EXCEL
            || (exportType != null && exportType.equals(RateBookExportType.TC_EXCEL))) {
          // write excel for rate book using Poi library
          exportResult = RateBookCoreEnhancement.getExcelExportResult(rateBookToExport);
          writable = new ExcelExport().createRateBookWorkbook(rateBookToExport);
        } else {
          // write XML
          RateBookXMLExportVisitor visitor = new RateBookXMLExportVisitor(new RatingXmlWriter());
          exportResult = RateBookCoreEnhancement.getXMLExportResult(rateBookToExport);
          visitor.setRateBookExportResult(exportResult);
          writable = visitor;
          new RateBookModel(rateBookToExport, true).accept(visitor);
        }

        // compress export data
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024 * 1024);
        GosuRuntimeMethods.invokeLockMethod(outputStream);
        try {
          GZIPOutputStream compresserOutputStream = new GZIPOutputStream(outputStream);
          GosuRuntimeMethods.invokeLockMethod(compresserOutputStream);
          try {
            // Objects that don't implement ExportWriter are wrapped in a proxy that forwards write
            // to them.
            ExportWriter exportWriter = writable instanceof ExportWriter ? (ExportWriter) writable
                : (ExportWriter) IRMethodCallExpressionCompiler.constructProxy(writable, ExportWriter.class);
            exportWriter.write(compresserOutputStream);
            // finish must run before toByteArray so that the gzip trailer is in the buffer;
            // without it, the stored data would be truncated.
            compresserOutputStream.finish();
            exportResult.setData(new Blob(outputStream.toByteArray()));
          } finally {
            compresserOutputStream.close();
          }
        } finally {
          outputStream.close();
        }

        // This commit persists the compressed data together with the cleared export lock.
        rateBookToExport.getBundle().commit();

        PCLoggerCategory.EXPORT.info("Rate book " + rateBookToExport.getDisplayName()
            + " export is completed and the data is persisted by work item " + (workItem == null ? null : workItem.getDisplayName()));
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  @Override
  public void logStackTraceForWorkItem(RateBookExportWorkItem workItem, Throwable t) {
    // Logs the full stack trace, including nested causes, to the export logger.
    PCLoggerCategory.EXPORT.error(ExceptionUtils.getFullStackTrace(t));
  }

  /**
   * Marking the rate book to not locked for export to allow re-export. Marking the export result to failed
   */
  @Override
  public void workItemFailed(RateBookExportWorkItem workItem) {
    PCLoggerCategory.EXPORT.info("Rate book export failed and the export lock is reset by work item "
        + (workItem == null ? null : workItem.getDisplayName()));
    RateBook rateBookToExport = workItem == null ? null : workItem.getRateBook();
    rateBookToExport.setExportLock(false);

    RateBookExportType exportType = workItem == null ? null : workItem.getRateBookExportType();
    // The result is looked up or created the same way as in
    // initializeRateBookExportResultAndCreateWorkItem, so a failure still leaves a result record
    // for this export type.
    RateBookExportResult exportResult = RateBookCoreEnhancement.getExportResult(rateBookToExport, exportType);
    if (exportResult == null) {
      exportResult = RateBookCoreEnhancement.createExportResult(rateBookToExport, exportType);
    }
    // Completion is set to 100 along with the failed flag, so the run reads as ended rather than
    // stuck at its last progress value, and any partial data is dropped.
    exportResult.setExportFailed(true);
    exportResult.setData((Blob) null);
    exportResult.setCompletionPercentage(100);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
