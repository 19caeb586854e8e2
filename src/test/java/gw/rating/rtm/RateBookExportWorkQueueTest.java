/*
 * Tests the batch export of a rate book. A one-table book is built and committed, then start runs
 * the export, which stores gzipped XML on a RateBookExportResult that is read back from the
 * database. The test checks that the book, table, row and factor column appear and the export's
 * own result does not. It also checks that the book's export lock is released and that both the
 * XML and the Excel export count two exported items.
 */
package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.DefaultRateFactorRow;
import entity.RateBook;
import entity.RateBookExportResult;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import gw.api.util.DisplayableException;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;

import typekey.RateBookExportType;
import typekey.RateBookStatus;
import typekey.RateTableDataType;

class RateBookExportWorkQueueTest {

  @Test
  void anExportStartedForABookStoresItAsGzippedXmlAndUnlocksIt() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode("EXP_Base");
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    RateTableColumn factor = bundle.add(new RateTableColumn());
    // The factor's physical column Decimal1 is the row field set below, so the row's 1.25 is what
    // the export writes.
    factor.setPhysicalColumnName("Decimal1");
    factor.setFieldValue("ColumnName", "Factor");
    factor.setFieldValue("ColumnType", RateTableDataType.TC_DECIMAL);
    definition.setFieldValue("Factors", new RateTableColumn[]{factor});
    RateBook book = bundle.add(new RateBook());
    book.setFieldValue("BookCode", "EXP_Book");
    book.setFieldValue("Status", RateBookStatus.TC_ACTIVE);
    RateTable table = bundle.add(new RateTable());
    table.setDefinition(definition);
    // Links the table to the book so the export reaches it.
    book.addToRateTables(table);
    DefaultRateFactorRow row = bundle.add(new DefaultRateFactorRow());
    row.setFieldValue("RateTable", table);
    row.setFieldValue("Decimal1", new BigDecimal("1.25"));
    bundle.commit();

    // Batch processing is set up before start is called.
    PCBatchProcessFactory.init();
    // A result holding no data, used to check the download before any export.
    RateBookExportResult nothingYet = bundle.add(new RateBookExportResult(bundle));
    // Nothing is exported yet: the download says so.
    assertThrows(DisplayableException.class, () -> new RateBookBatchExport().downloadFile(nothingYet));

    // Runs the XML export for the book.
    new RateBookBatchExport().start(book, RateBookExportType.TC_XML);

    // The export page reads the result back from the database.
    RateBookExportResult result = RateBookCoreEnhancement.getXMLExportResultFromDB(book);
    // The stored data is gzip-compressed; it is unpacked and decoded as UTF-8.
    String xml = new String(new GZIPInputStream(new ByteArrayInputStream(result.getData().getBytes())).readAllBytes(), StandardCharsets.UTF_8);
    assertTrue(xml.contains("<BookCode>EXP_Book</BookCode>"), xml);
    assertTrue(xml.contains("<TableCode>EXP_Base</TableCode>"), xml);
    assertTrue(xml.contains("<Decimal1>1.25</Decimal1>"), xml);
    // The definition's factor column is written with it, naming its definition.
    assertTrue(xml.contains("<DefinitionForFactor public-id=\"" + definition.getPublicID() + "\"/>"), xml);
    // The export's own result is not data of the book.
    assertFalse(xml.contains("RateBookExportResult"), xml);
    // The lock held during the export is released once it finishes.
    assertFalse(book.isExportLock());
    // The finished export counts the book and its table as exported.
    assertEquals(2, RateBookExportResultEnhancement.getExportedCount(result));
    // So does the finished Excel export of the same book.
    new RateBookBatchExport().start(book, RateBookExportType.TC_EXCEL);
    // The Excel result is read back from the database the same way.
    assertEquals(2, RateBookExportResultEnhancement.getExportedCount(RateBookCoreEnhancement.getExcelExportResultFromDB(book)));
  }
}
