/*
 * Checks exporting policy periods to Excel workbooks and importing edited workbooks back, using
 * the Apache POI workbook model. The asynchronous exporter and importer run in the background and
 * are polled until their status reaches 100; their result is then the workbook bytes or the
 * validation result. Validation cases call ExcelExporterBase and ExcelImporter directly. Other
 * tests cover flow masks that hide an entity type's columns, dropping mask identifiers when the
 * type changes, and reading column dependencies from an entity info XML file. Each test builds its
 * own committed submission period.
 */
package gw.exportimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.EntityFlowMaskData;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.entity.IEntityType;
import gw.exportimport.validation.BeanAction;
import gw.exportimport.validation.ImportValidationResult;

import gw.lang.reflect.LazyTypeResolver;
import gw.xml.XmlElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelExportImportTest {

  @Test
  void aPeriodExportedInTheBackgroundAndEditedIsImportedBackIntoIt() throws Exception {
    PolicyPeriod period = submissionPeriod();
    AsynchronousExcelExporter exporter = new AsynchronousExcelExporter();
    // The registry's entity info for PolicyPeriod decides the columns, and the export data pairs
    // it with the one period to write.
    exporter.initialize(new ExportData<KeyableBean>(XmlEntityInfoRegistry.getInstance().findEntityInfo(null, PolicyPeriod.TYPE.get()), List.of(period)), false);
    exporter.execute();
    // Status 100 marks a finished run; the result is read only after that.
    while (exporter.getStatus() != 100) {
      Thread.sleep(10);
    }
    // The result is the workbook as xlsx bytes, reopened here so cells can be read and edited.
    Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream((byte[]) exporter.getResult()));
    Sheet sheet = workbook.getSheet("Policy Period");
    assertEquals("Public ID", sheet.getRow(0).getCell(0).getStringCellValue());
    // Row 0 holds the headers and row 1 the only exported period.
    Row row = sheet.getRow(1);
    assertEquals(period.getPublicID(), row.getCell(0).getStringCellValue());
    // Column 3 is PeriodEnd as yyyy-MM-dd text: the submission starts 15 January 2027, and its
    // period ends on 15 January 2028.
    assertEquals("2028-01-15", row.getCell(3).getStringCellValue());
    // Column 1 is the policy number, checked on the period after import.
    row.getCell(1).setCellValue("P-2027-9");
    row.getCell(3).setCellValue("2028-03-01");

    AsynchronousExcelImporter importer = new AsynchronousExcelImporter();
    // Gets the edited bytes and the period they belong to, so rows are matched against it by
    // public ID.
    importer.initialize(new ByteArrayInputStream(bytes(workbook)), period);
    importer.execute();
    while (importer.getStatus() != 100) {
      Thread.sleep(10);
    }
    ImportValidationResult result = (ImportValidationResult) importer.getResult();

    assertFalse(result.hasErrors());
    // Both edits are in one row, so one Update is logged.
    assertEquals(1, result.getSummaryLog().getCount(BeanAction.Update));
    assertEquals("P-2027-9", period.getPolicyNumber());
    // GregorianCalendar month 2 is March, matching the 2028-03-01 typed into the cell.
    assertEquals(new GregorianCalendar(2028, 2, 1).getTime(), period.getPeriodEnd());
  }

  @Test
  void aBackgroundExportLeavesNoThreadRunningOnceItIsDone() throws Exception {
    PolicyPeriod period = submissionPeriod();
    // Threads alive before the export, so any thread started by the exporter shows up in the set
    // difference.
    Set<Thread> before = Thread.getAllStackTraces().keySet();
    AsynchronousExcelExporter exporter = new AsynchronousExcelExporter();
    exporter.initialize(new ExportData<KeyableBean>(XmlEntityInfoRegistry.getInstance().findEntityInfo(null, PolicyPeriod.TYPE.get()), List.of(period)), false);
    exporter.execute();
    while (exporter.getStatus() != 100) {
      Thread.sleep(10);
    }
    Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
    started.removeAll(before);
    for (Thread thread : started) {
      // Each new thread gets up to 5 seconds to end before liveness is checked.
      thread.join(5000);
    }
    // The thread set is the failure message, naming any thread still running.
    assertTrue(started.stream().noneMatch(Thread::isAlive), started.toString());
  }

  @Test
  void aCellThatIsNoDateIsFlaggedAndItsRowChangesNothing() throws Exception {
    PolicyPeriod period = submissionPeriod();
    String policyNumber = period.getPolicyNumber();
    Workbook workbook = export(period);
    Row row = workbook.getSheetAt(0).getRow(1);
    row.getCell(1).setCellValue("P-EDITED");
    // Text that cannot be read as a date, so that the import reports a field issue.
    row.getCell(3).setCellValue("1st of March");

    // The synchronous importer returns the validation result directly, with no polling.
    ImportValidationResult result = new ExcelImporter().import__2(new ByteArrayInputStream(bytes(workbook)), period, null);

    assertTrue(result.hasErrors());
    // Validation rows are numbered from 1 as in the spreadsheet, so sheet row index 1 is
    // validation row 2.
    assertEquals(1, result.getRowValidation(2).getFieldIssues().size());
    // The valid policy number edit in that row is not applied either: the whole row is left out.
    assertEquals(0, result.getSummaryLog().getCount(BeanAction.Update));
    assertEquals(policyNumber, period.getPolicyNumber());
    // PeriodEnd is still 15 January 2028, since month 0 is January.
    assertEquals(new GregorianCalendar(2028, 0, 15).getTime(), period.getPeriodEnd());
  }

  @Test
  void aRepeatedPublicIDAndAPublicIDNotInThePolicyAreRefused() throws Exception {
    PolicyPeriod period = submissionPeriod();
    Workbook workbook = export(period);
    Sheet sheet = workbook.getSheetAt(0);
    // Index 2 becomes validation row 3 and repeats the period's public ID; index 3 becomes row 4
    // with an ID the period does not contain.
    Row repeated = sheet.createRow(2);
    repeated.createCell(0).setCellValue(period.getPublicID());
    repeated.createCell(1).setCellValue("P-REPEATED");
    Row unknown = sheet.createRow(3);
    unknown.createCell(0).setCellValue("pc:no-such-period");
    unknown.createCell(1).setCellValue("P-UNKNOWN");

    ImportValidationResult result = new ExcelImporter().import__2(new ByteArrayInputStream(bytes(workbook)), period, null);

    // Row 2 is the first use of the ID and gets no validation entry.
    assertNull(result.getRowValidation(2));
    assertEquals(List.of("The public ID is already used in row 2"), result.getRowValidation(3).getErrors());
    assertTrue(result.getRowValidation(4).getErrors().get(0).contains("pc:no-such-period"));
    // Only row 2 updates the period, and each of the three data rows is read, giving 3 Read
    // actions.
    assertEquals(1, result.getSummaryLog().getCount(BeanAction.Update));
    assertEquals(3, result.getSummaryLog().getCount(BeanAction.Read));
  }

  @Test
  void aFlowMaskLeavesItsColumnsOutOfTheExportButKeepsTheEntityID() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The mask data is an entity in its own bundle; the enhancement sets the masked entity type
    // and the header keys of the columns to hide.
    EntityFlowMaskData data = bundle.newBeanInstance((IEntityType) EntityFlowMaskData.TYPE.get());
    EntityFlowMaskDataEnhancement.setEntityType(data, PolicyPeriod.TYPE.get());
    EntityFlowMaskDataEnhancement.setMaskIdentifiers(data, new String[] {
        "ExportImport.PolicyPeriod.PublicID", "ExportImport.PolicyPeriod.PeriodStart", "ExportImport.PolicyPeriod.PeriodEnd"});

    EntityInfo<KeyableBean> info = new EntityFlowMask<KeyableBean>(new LazyTypeResolver(PolicyPeriod.TYPE::get), data).createMaskedEntityInfo();

    assertEquals(PolicyPeriod.TYPE.get(), info.getEntityType());
    // PeriodStart and PeriodEnd are left out, but PublicID stays although it is listed, as the
    // entity ID column; the remaining columns keep their order.
    assertEquals(List.of("ExportImport.PolicyPeriod.PublicID", "ExportImport.PolicyPeriod.PolicyNumber"),
        info.getColumns().stream().map(ColumnInfo::getHeader).toList());
  }

  @Test
  void aFlowMaskMovedToAnotherEntityTypeDropsTheIdentifiersOfTheOldType() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    EntityFlowMaskData data = bundle.newBeanInstance((IEntityType) EntityFlowMaskData.TYPE.get());
    EntityFlowMaskDataEnhancement.setEntityType(data, PolicyPeriod.TYPE.get());
    EntityFlowMaskDataEnhancement.setMaskIdentifiers(data, new String[] {"ExportImport.PolicyPeriod.PeriodStart"});

    // The type is switched to Account after the identifiers were set for PolicyPeriod.
    EntityFlowMaskDataEnhancement.setEntityType(data, Account.TYPE.get());

    assertEquals("entity.Account", data.getEntityTypeName());
    // The PolicyPeriod identifier no longer fits Account, so none are left.
    assertEquals(0, new EntityFlowMask<KeyableBean>(new LazyTypeResolver(Account.TYPE::get), data).getMaskIdentifiers().length);
  }

  @Test
  void aColumnThatDependsOnTwoColumnsIsGivenBoth(@TempDir Path dir) throws IOException {
    // A minimal entity info in which PolicyNumber lists two Dependent elements, each naming
    // another column by id under a purpose key.
    Path file = Files.writeString(dir.resolve("PolicyPeriod.xml"), "<EntityInfo EntityTypeName='entity.PolicyPeriod'>"
        + "<ColumnInfo id='PublicID' Header='ExportImport.PolicyPeriod.PublicID' Path='PublicID' ColumnType='java.lang.String' FlagsEntityId='true'/>"
        + "<ColumnInfo id='PeriodStart' Header='ExportImport.PolicyPeriod.PeriodStart' Path='PeriodStart' ColumnType='java.util.Date'/>"
        + "<ColumnInfo id='PeriodEnd' Header='ExportImport.PolicyPeriod.PeriodEnd' Path='PeriodEnd' ColumnType='java.util.Date'/>"
        + "<ColumnInfo id='PolicyNumber' Header='ExportImport.PolicyPeriod.PolicyNumber' Path='PolicyNumber' ColumnType='java.lang.String'>"
        + "<Dependent purpose='start'>PeriodStart</Dependent><Dependent purpose='end'>PeriodEnd</Dependent></ColumnInfo>"
        + "</EntityInfo>");

    List<ColumnInfo> columns = XmlEntityInfoRegistry.getInstance().loadFromXml(XmlElement.parse(file.toFile())).getColumns();

    // Each purpose maps to the column whose id it names: start to PeriodStart at index 1 and end
    // to PeriodEnd at index 2.
    assertEquals(Map.of("start", columns.get(1), "end", columns.get(2)), columns.get(3).getDependentOn());
  }

  private static PolicyPeriod submissionPeriod() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    // A new submission starting 15 January 2027; its latest period is the one exported.
    PolicyPeriod period = account.createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime())).getLatestPeriod();
    bundle.commit();
    return period;
  }

  private static Workbook export(PolicyPeriod period) throws IOException {
    ExportData<KeyableBean> data = new ExportData<>(XmlEntityInfoRegistry.getInstance().findEntityInfo(null, PolicyPeriod.TYPE.get()), List.of(period));
    // Exports in memory, without the background task, and reopens the bytes as a workbook.
    return new XSSFWorkbook(new ByteArrayInputStream(new ExcelExporterBase(data, null).exportWorkbookInMemory(false)));
  }

  private static byte[] bytes(Workbook workbook) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Writes the workbook as xlsx bytes, ready to feed an importer.
    workbook.write(out);
    return out.toByteArray();
  }
}
