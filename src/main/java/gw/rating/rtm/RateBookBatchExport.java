/*
 * Starts rate book exports as background work and serves finished exports as downloads. start
 * records an export result and a work item in the rate book's bundle, then wakes the export
 * executor. downloadFile later reads the result's gzip-compressed data and streams it to the user.
 * The file is an .xlsx or .xml named after the book's localized name and edition.
 */
package gw.rating.rtm;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.RateBook;
import entity.RateBookExportResult;

import gw.api.locale.DisplayKey;
import gw.api.util.DisplayableException;
import gw.document.DocumentContentsInfo;
import gw.document.DocumentContentsInfo.ContentResponseType;
import gw.document.DocumentsUtilBase;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.excel.ExcelExport;

import java.util.zip.GZIPInputStream;

import typekey.BatchProcessType;
import typekey.RateBookExportType;

public class RateBookBatchExport implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public  RateBookBatchExport() {
  }

  public void start(RateBook rateBook, RateBookExportType exportType) {
    // The work item is created before the executor is notified, so the notified executor can find
    // it.
    RateBookExportWorkQueue.initializeRateBookExportResultAndCreateWorkItem( rateBook, exportType, rateBook == null ? null : rateBook.getBundle() );
    PLDependencies.getDistributedWorkerManager().notifyExecutor( BatchProcessType.TC_RATEBOOKEXPORT );
  }

  public void downloadFile(RateBookExportResult rateBookExportResult) {
    try {
      // A missing result and missing data both stop here with a localized, user-facing error.
      if ((rateBookExportResult == null ? null : rateBookExportResult.getData()) == null)
        throw new DisplayableException(DisplayKey.get("Web.Rating.RateBooks.NoExportedExcelDataFound"));

      RateBook rateBook = rateBookExportResult == null ? null : rateBookExportResult.getRateBook();
      // For a book named Auto with edition 3, the title is "Auto - 3". A null rate book makes both
      // parts print as "null".
      String title = new StringBuilder()
          .append(rateBook == null ? null : RateBookCoreEnhancement.getLocalisedBookName(rateBook))
          .append(" - ")
          .append(rateBook == null ? null : rateBook.getBookEdition())
          .toString();

      // The stored bytes are gzip-compressed, and this wrapper decompresses them as they are read.
      GZIPInputStream stream = new GZIPInputStream((rateBookExportResult == null ? null : rateBookExportResult.getData()).toInputStream());

      GosuRuntimeMethods.invokeLockMethod(stream);
      try {
        DocumentContentsInfo dci = null;
        String fileName;
        // Any result that is not of Excel type, including one with a null type, is served as XML.
        if (rateBookExportResult != null && RateBookExportResultEnhancement.isExcelType(rateBookExportResult)) {
          fileName = title + ".xlsx";
          dci = new DocumentContentsInfo(ContentResponseType.DOCUMENT_CONTENTS, stream, ExcelExport.EXCEL_MIME_TYPE);
        } else {
          fileName = title + ".xml";
          dci = new DocumentContentsInfo(ContentResponseType.DOCUMENT_CONTENTS, stream, "text/xml");
        }
        DocumentsUtilBase.renderDocumentContentsWithDownloadDisposition(fileName, dci);
      } finally {
        // The finally block closes the stream even when rendering throws.
        if (stream != null) {
          stream.close();
        }
      }
    } catch (Throwable undeclared) {
      // Checked exceptions, such as an IOException from the gzip stream, propagate unchanged
      // through the unchecked cast in rethrow.
      throw rethrow(undeclared);
    }
  }

  @java.lang.Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
