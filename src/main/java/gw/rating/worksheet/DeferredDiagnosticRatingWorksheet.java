/*
 * Captures a rating failure's reason, stack trace text, worksheet XML and deferred entity
 * references, and later turns them into a DiagnosticRatingWorksheet entity for a policy line. The
 * constructor fixes the data at once: the worksheet is serialized to XML and the reference list is
 * copied, so later changes to either input are not seen. generateDiagRatingWorksheetForLine
 * creates the entity with the line's branch and dates, copies the three strings, and asks each
 * deferred reference to build its own entity for the same line.
 */
package gw.rating.worksheet;

import entity.DiagRatingWorksheetRef;
import entity.DiagnosticRatingWorksheet;
import entity.PolicyLine;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

@SuppressWarnings("all")
public class DeferredDiagnosticRatingWorksheet implements IGosuClassObject {
  final java.lang.String _reason;
  final java.lang.String _diagnosticCapture;
  final java.lang.String _textData;
  final java.util.List<DeferredDiagRatingWorksheetRef<DiagRatingWorksheetRef>> _entityReferences;

  static {
    GosuClassPathThing.init();
  }

  public DeferredDiagnosticRatingWorksheet (java.lang.String reason, java.lang.String diagnosticCapture, gw.rating.worksheet.domain.Worksheet worksheet, java.util.List<DeferredDiagRatingWorksheetRef<DiagRatingWorksheetRef>> entityReferences) {
    _reason = reason;
    // A null capture is replaced with placeholder text, so the stored capture is never null.
    _diagnosticCapture = (diagnosticCapture != null)
    ? diagnosticCapture
    : "(No stack trace available)"
    ;
    // worksheet must be non-null; its XML is kept as UTF text.
    _textData = worksheet.toXml().asUTFString();
    // entityReferences must be non-null; the copy keeps the caller's order.
    _entityReferences = new java.util.ArrayList<DeferredDiagRatingWorksheetRef<DiagRatingWorksheetRef>>(entityReferences);
  }

  public java.lang.String getReason () {
    return _reason;
  }

  public java.lang.String getDiagnosticCapture () {
    return _diagnosticCapture;
  }

  public java.lang.String getTextData () {
    return _textData;
  }

  public java.util.List<DeferredDiagRatingWorksheetRef<DiagRatingWorksheetRef>> getEntityReferences () {
    return _entityReferences;
  }
  

  public DiagnosticRatingWorksheet generateDiagRatingWorksheetForLine (PolicyLine line) {
    // single-element holders shared with the block below
    final entity.PolicyLine[] lines = {line};
    final entity.DiagnosticRatingWorksheet[] diagWorksheet = {new entity.DiagnosticRatingWorksheet((lines[0] != null ? lines[0].getBranch() : null), (lines[0] != null ? lines[0].getEffectiveDate() : null), (lines[0] != null ? lines[0].getExpirationDate() : null))};
    diagWorksheet[0].setDiagnosticCapture(_diagnosticCapture);
    diagWorksheet[0].setReason(_reason);
    diagWorksheet[0].setTextData(_textData);
    // References are added in list order, each built against the same line, so they get the same
    // branch and dates as the worksheet.
    CoreIterableEnhancement.each(_entityReferences, new Procedure1() {
      @Override
      public void invoke (java.lang.Object p1) {
        DeferredDiagRatingWorksheetRef entityReference = (DeferredDiagRatingWorksheetRef)p1;
        diagWorksheet[0].addToEntityReferences(entityReference.generateDiagRatingWorksheetRefForLine(lines[0]));
      }
    } );
    return diagWorksheet[0];
  }

  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
