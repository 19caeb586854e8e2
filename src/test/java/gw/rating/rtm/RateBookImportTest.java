/*
 * Tests importing rate books from XML through the admin import. A hand-written file and a file
 * made by the book's own XML export are uploaded, and selectRateBook then finds each imported book
 * by line, date and offering. For the exported book, caches are rebuilt first. The test then
 * checks that the imported table's memory factor query matches rows by its territory match op and
 * that reading the factor throws RatingException. Finally it checks that the imported calc routine
 * generates the same code as the original.
 */
package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.rating.RateBookCacheImpl;
import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionArgument;
import entity.CalcStepDefinitionOperand;
import entity.DefaultRateFactorRow;
import entity.RateBook;
import entity.RateBookCalcRoutine;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;
import entity.RateTableMatchOpDefinition;

import gw.api.admin.PCImportDataInfo;
import gw.api.rating.RateQueryResult;
import gw.api.rating.RatingException;
import gw.api.web.WebFile;
import gw.rating.flow.domain.CalcRoutine;
import gw.rating.rtm.query.QueryStrategyFactory;
import gw.rating.rtm.query.RateBookQueryFilter;
import gw.rating.rtm.query.RatingQuery;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;

import typekey.CalcStepOperandType;
import typekey.CalcStepType;
import typekey.FactorQueryStrategy;
import typekey.RateBookExportType;
import typekey.RateBookStatus;

class RateBookImportTest {

  @Test
  void aRateBookUploadedInTheFormItsExportWritesIsSelectedWithItsTables() throws Exception {
    PCPluginConfig.init();
    // Elements refer to each other by public-id: the table points at the definition and at the
    // book.
    upload("<import>"
        + "<RateBook public-id='rbimp:book'><BookCode>IMP_Book</BookCode><BookEdition>1</BookEdition><PolicyLine>ImpLine</PolicyLine>"
        + "<Status>Active</Status><Offering>IMP_Offer</Offering><EffectiveDate>2031-01-01</EffectiveDate></RateBook>"
        + "<RateTableDefinition public-id='rbimp:def'><EntityName>DefaultRateFactorRow</EntityName><PolicyLine>ImpLine</PolicyLine>"
        + "<TableCode>IMP_Base</TableCode></RateTableDefinition>"
        + "<RateTable public-id='rbimp:table'><Definition public-id='rbimp:def'/><RateBook public-id='rbimp:book'/></RateTable>"
        + "</import>");

    RateBookQueryFilter filter = new RateBookQueryFilter();
    filter.setOffering("IMP_Offer");
    // GregorianCalendar months start at 0, so month 5 is June 2031, after the book's 2031-01-01
    // effective date.
    RateTable table = RateBookCoreEnhancement.selectRateBook("ImpLine", new GregorianCalendar(2031, 5, 1).getTime(), filter).getTable("IMP_Base");
    assertEquals("IMP_Book", table.getRateBook().getBookCode());
    assertEquals("DefaultRateFactorRow", table.getDefinition().getEntityName());
  }

  @Test
  void aBookExportedAsXmlAndUploadedWhereNoneOfItsBeansExistLooksUpByItsMatchOpAndBuildsItsRoutine() throws Exception {
    PCPluginConfig.init();
    PCBatchProcessFactory.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateTableMatchOpDefinition exact = bundle.add(new RateTableMatchOpDefinition());
    // The match op definition is bound to the exact match factory class.
    exact.setFieldValue("ImplClass", "gw.rating.rtm.matchop.ExactMatchOpFactory");
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode("RTRIP_Terr");
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    // The Factor column is stored in Decimal1 and the Territory match op parameter in String1, the
    // same fields the rows fill.
    definition.setFieldValue("Factors", new RateTableColumn[] {column(bundle, "Factor", "Decimal1")});
    RateTableMatchOp matchOp = bundle.add(new RateTableMatchOp());
    matchOp.setFieldValue("MatchOpDefinition", exact);
    matchOp.setFieldValue("Name", "Territory");
    matchOp.setFieldValue("Params", new RateTableColumn[] {column(bundle, "Territory", "String1")});
    definition.setFieldValue("MatchOps", new RateTableMatchOp[] {matchOp});
    RateBook book = bundle.add(new RateBook());
    book.setFieldValue("BookCode", "RTRIP_Book");
    book.setFieldValue("BookEdition", "1");
    book.setFieldValue("PolicyLine", "RTripLine");
    book.setFieldValue("Offering", "RTRIP_Offer");
    book.setFieldValue("Status", RateBookStatus.TC_ACTIVE);
    book.setFieldValue("EffectiveDate", new GregorianCalendar(2031, 0, 1).getTime());
    RateTable table = bundle.add(new RateTable());
    table.setDefinition(definition);
    // The memory strategy is the one getFactorQuery is asked for below.
    table.setQueryStrategy(FactorQueryStrategy.TC_MEMORY);
    book.addToRateTables(table);
    // Two rows: territory T1 with factor 1.10 and T2 with 1.35.
    for (String[] values : new String[][] {{"T1", "1.10"}, {"T2", "1.35"}}) {
      DefaultRateFactorRow row = bundle.add(new DefaultRateFactorRow());
      row.setFieldValue("RateTable", table);
      row.setFieldValue("String1", values[0]);
      row.setFieldValue("Decimal1", new BigDecimal(values[1]));
    }
    // Its routine: prem = the factor looked up for the territory held in the local variable terr.
    CalcRoutineDefinition routine = bundle.add(new CalcRoutineDefinition());
    routine.setCode("RTRIP_Prem");
    CalcStepDefinition step = bundle.add(new CalcStepDefinition());
    step.setFieldValue("CalcRoutineDefinition", routine);
    step.setFieldValue("StepType", CalcStepType.TC_ASSIGNMENT);
    // The lookup is operand 1; operand 0, the target prem, is created in the Operands array below.
    CalcStepDefinitionOperand lookup = operand(bundle, step, 1, CalcStepOperandType.TC_RATETABLE, "TableCode", "RTRIP_Terr");
    CalcStepDefinitionArgument territory = bundle.add(new CalcStepDefinitionArgument());
    // The argument binds the lookup's Territory parameter to the local variable terr.
    territory.setFieldValue("Operand", lookup);
    territory.setParameter("Territory");
    territory.setOperandType(CalcStepOperandType.TC_LOCALVAR);
    territory.setFieldValue("VariableName", "terr");
    territory.setOverrideSource(true);
    step.setFieldValue("Operands", new CalcStepDefinitionOperand[] {operand(bundle, step, 0, CalcStepOperandType.TC_LOCALVAR, "VariableName", "prem"), lookup});
    RateBookCalcRoutine inBook = bundle.add(new RateBookCalcRoutine());
    inBook.setFieldValue("CalcRoutineDefinition", routine);
    inBook.setFieldValue("RateBook", book);
    // Everything is committed before the export reads it, including the routine's link to the
    // book.
    bundle.commit();

    // Exports the book, then unpacks the gzipped XML from the stored result.
    new RateBookBatchExport().start(book, RateBookExportType.TC_XML);
    byte[] data = RateBookCoreEnhancement.getXMLExportResultFromDB(book).getData().getBytes();
    String xml = new String(new GZIPInputStream(new ByteArrayInputStream(data)).readAllBytes(), StandardCharsets.UTF_8);
    // On another server none of the file's beans exist yet: the same file under other public IDs and another line.
    upload(xml.replace("public-id=\"pc:", "public-id=\"rtrip:").replace("RTripLine", "RTripLine2"));
    // The server start builds the caches from the committed beans.
    RateBookCacheImpl.init();
    RateTableDefinitionCacheImpl.init();
    // The definition cache is stopped and started again after its init, before any lookup.
    PCDependencies.getRateTableDefinitionCache().stop();
    PCDependencies.getRateTableDefinitionCache().start();

    RateBookQueryFilter filter = new RateBookQueryFilter();
    filter.setOffering("RTRIP_Offer");
    // Selects by the renamed line, a June 2031 date and the offering, then takes the table with
    // code RTRIP_Terr.
    RateTable imported = RateBookCoreEnhancement.selectRateBook("RTripLine2", new GregorianCalendar(2031, 5, 1).getTime(), filter).getTable("RTRIP_Terr");
    // The selected table is a new bean, not the original.
    assertNotSame(table, imported);
    RatingQuery query = new QueryStrategyFactory().getFactorQuery(imported);
    // Passes one key, T2, for the single Territory match op; a row with String1 T2 exists, so the
    // result is not empty.
    RateQueryResult found = query.query(null, imported, new Comparable[] {"T2"}, "Factor");
    assertFalse(found.getEmpty());
    // No row holds T9, so the query finds nothing.
    assertTrue(query.query(null, imported, new Comparable[] {"T9"}, "Factor").getEmpty());
    // The rating module is not licensed, so the factor itself is not handed out.
    assertThrows(RatingException.class, found::getFactor);
    // The uploaded routine keeps its steps' operands and their arguments.
    CalcRoutineDefinition uploaded = RateBookCoreEnhancement.getCalcRoutines(imported.getRateBook())[0];
    assertNotSame(routine, uploaded);
    String body = CalcRoutine.create(uploaded).getExpression().trim();
    // The original and the imported routine must generate the same code, which shows that the
    // operands and arguments survived the round trip.
    assertEquals(CalcRoutine.create(routine).getExpression().trim(), body);
    // The lookup's argument shows up as parameter 0 bound to terr.
    assertTrue(body.startsWith("prem = ") && body.contains(".withParam(0, terr)"), body);
  }

  /**
   * Creates an operand on the given step at the given order, with its type and one named field
   * set, such as TableCode or VariableName.
   */
  private static CalcStepDefinitionOperand operand(EntityBundleImpl bundle, CalcStepDefinition step, int order, CalcStepOperandType type, String field, String value) {
    CalcStepDefinitionOperand operand = bundle.add(new CalcStepDefinitionOperand(bundle));
    operand.setFieldValue("CalcStep", step);
    operand.setFieldValue("OperandOrder", order);
    operand.setFieldValue("OperandType", type);
    operand.setFieldValue(field, value);
    return operand;
  }

  /**
   * Creates a column with a display name and the row field it is stored in.
   */
  private static RateTableColumn column(EntityBundleImpl bundle, String name, String physicalColumn) {
    RateTableColumn column = bundle.add(new RateTableColumn());
    column.setFieldValue("ColumnName", name);
    column.setPhysicalColumnName(physicalColumn);
    return column;
  }

  /** Uploads the file as the admin import page does. */
  private static void upload(String xml) throws Exception {
    PCImportDataInfo info = new PCImportDataInfo();
    // Each getInputStream call returns a new stream over the same bytes, so the file can be read
    // more than once.
    info.setFile(new WebFile() {
      public InputStream getInputStream() {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
      }

      public String getMIMEType() {
        return "text/xml";
      }

      public String getName() {
        return "ratebook.xml";
      }
    });
    // Runs the import of the uploaded file.
    info.commitChanges();
  }
}
