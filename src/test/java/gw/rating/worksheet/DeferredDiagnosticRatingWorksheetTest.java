/*
 * Checks that a rating failure carrying a deferred diagnostic worksheet produces a saved worksheet
 * for a committed line. That saved worksheet is attached to the line's branch and keeps the
 * reason, the worksheet XML, placeholder capture text and a reference that records the line's
 * fixed ID and entity type. The test then adds another branch's line with the same fixed ID and
 * checks that the reference still resolves to the first line.
 */
package gw.rating.worksheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.DiagRatingWorksheetRef;
import entity.DiagnosticRatingWorksheet;
import entity.PolicyPeriod;

import gw.rating.CalcRoutineExecutionException;
import gw.rating.worksheet.domain.Worksheet;

import java.util.List;

import org.junit.jupiter.api.Test;

class DeferredDiagnosticRatingWorksheetTest {

  @Test
  void aFailedRatingIsSavedOnTheLineWithItsReasonWorksheetAndInputReferences() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = bundle.add(new PolicyPeriod(bundle));
    period.setFieldValue("PeriodEnd", new java.util.Date());
    CommercialPropertyLine line = bundle.add(new CommercialPropertyLine());
    line.setFieldValue("Branch", period);
    bundle.commit();
    Worksheet worksheet = new Worksheet();
    worksheet.setDescription("Premium");
    // The deferred worksheet takes the reason, a null second argument, the worksheet and one
    // deferred reference to the line by fixed ID. The failure wraps it with an
    // IllegalStateException.
    CalcRoutineExecutionException failure = new CalcRoutineExecutionException(new DeferredDiagnosticRatingWorksheet("No rate for the building",
        null, worksheet, List.of(new DeferredDiagRatingWorksheetRef<>(line.getFixedId()))), new IllegalStateException());

    DiagnosticRatingWorksheet saved = failure.getDiagnosticRatingWorksheet().generateDiagRatingWorksheetForLine(line);

    assertSame(period, saved.getBranch());
    assertEquals("No rate for the building", saved.getFieldValue("Reason"));
    // The capture holds this placeholder text rather than a stack trace.
    assertEquals("(No stack trace available)", saved.getFieldValue("DiagnosticCapture"));
    // TextData must equal a fresh UTF serialization of the same worksheet.
    assertEquals(worksheet.toXml().asUTFString(), saved.getFieldValue("TextData"));
    DiagRatingWorksheetRef reference = (DiagRatingWorksheetRef) ((Object[]) saved.getFieldValue("EntityReferences"))[0];
    // The reference stores the raw value of the fixed ID and the full entity type name.
    assertEquals(line.getFixedId().getValue(), reference.getReferencedID());
    assertEquals("entity.CommercialPropertyLine", reference.getReferencedType());
    // Another branch's copy of the line shares its fixed ID: the reference is the line of the worksheet's branch.
    CommercialPropertyLine otherBranchsLine = bundle.add(new CommercialPropertyLine());
    otherBranchsLine.setFieldValue("Branch", bundle.add(new PolicyPeriod(bundle)));
    otherBranchsLine.getBranch().setFieldValue("PeriodEnd", new java.util.Date());
    otherBranchsLine.setFieldValue("FixedId", line.getFixedId());
    bundle.commit();
    assertSame(line, reference.getReference());
  }
}
