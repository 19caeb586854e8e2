/*
 * Adds to DiagnosticRatingWorksheet helpers that fill it from a rating run: worksheet entries as
 * XML text, a stack trace, cost data keys and calculation routine parameter values. The key and
 * parameter helpers create reference entities carrying the worksheet's branch and dates and add
 * them to its entity references. saveCostKeys goes through addKeyReference, while saveParams
 * matches each parameter name against a parameter set and builds DiagRateflowParamRef entries
 * itself.
 */
package gw.rating.worksheet;

import entity.CalcRoutineParameter;
import entity.DiagnosticRatingWorksheet;
import entity.EffDated;

import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.enhancements.CoreThrowableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.persistence.core.Key;
import gw.rating.RateFlowLogger;

import typekey.CalcRoutineParamName;

@SuppressWarnings("all")
public class DiagnosticRatingWorksheetEnhancement {
  private static DiagnosticRatingWorksheet ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static void populateTextData( final entity.DiagnosticRatingWorksheet diagWorksheet,  final gw.rating.worksheet.domain.WorksheetEntryContainer container,  final java.lang.String description) {
    final gw.rating.worksheet.domain.Worksheet worksheet = new gw.rating.worksheet.domain.Worksheet();
    worksheet.setDescription(description);
    // A null container sets null entries on the worksheet before it is serialized.
    worksheet.setWorksheetEntries((container != null ? container.getWorksheetEntries() : null));
    diagWorksheet.setTextData(worksheet.toXml().asUTFString());
  }

  public static void saveStackTrace( final entity.DiagnosticRatingWorksheet diagWorksheet,  final java.lang.Throwable t) {

    // Uses the same placeholder text as DeferredDiagnosticRatingWorksheet, so a missing throwable
    // is recorded alike on both paths.
    if (t == null)
    {
      diagWorksheet.setDiagnosticCapture("(No stack trace available)");
    }
    else
    {
      diagWorksheet.setDiagnosticCapture(CoreThrowableEnhancement.getStackTraceAsString(t));
    }
  }

  public static void saveCostKeys( final entity.DiagnosticRatingWorksheet diagWorksheet,  final gw.rating.ICostData data) {
    // Null data adds nothing; only keys of type Key are recorded, one reference each, and other
    // keys are skipped.
    if(data != null) {
      data.eachKey(new Procedure1() {
        @Override
        public void invoke(final java.lang.Object p1) {
          java.lang.Object k = p1;

          if (k instanceof Key) {
            addKeyReference(diagWorksheet, (Key) k);
          }
        }
      });
    }
  }

  public static void saveParams( final entity.DiagnosticRatingWorksheet diagWorksheet,  final java.util.Map params,  final entity.CalcRoutineParameterSet set) {
    // single-element holders shared with the blocks below
    final entity.CalcRoutineParameterSet[] paramSet = {set};
    final org.slf4j.Logger[] rfLogger = {RateFlowLogger.getLogger()};
    CoreMapEnhancement.eachKeyAndValue(params, new Procedure2() {
      @Override
      public void invoke(final java.lang.Object p1, final java.lang.Object p2) {
        final CalcRoutineParamName[] key = {(CalcRoutineParamName)p1};
        final java.lang.Object value = p2;
        // Picks the first parameter in the set whose code equals the map key; if none matches,
        // param is null and the entry is skipped below.
        final entity.CalcRoutineParameter param = (CalcRoutineParameter) CoreArrayEnhancement.firstWhere((paramSet[0] != null ? paramSet[0].getParameters() : null), new Function1() {
          @Override
          public java.lang.Object invoke(final java.lang.Object p1) {
            CalcRoutineParameter parameter = (CalcRoutineParameter) p1;
            CalcRoutineParamName code = parameter != null ? parameter.getCode() : null;
            // Identity or equals, so a null map key matches the first parameter that has no code.
            return code == key[0] || code != null && key[0] != null && code.equals(key[0]);
          }
        });

        // The message is built only when debug is enabled, keeping the three string coercions off
        // the normal path.
        if (rfLogger[0] != null ? rfLogger[0].isDebugEnabled() : false)
        {
          rfLogger[0].debug((("DiagnosticRatingWorkSheet:saveParams(...) [param, key, value] = " + gw.config.CommonServices.getCoercionManager().makeStringFrom(param)) + ", ") + gw.config.CommonServices.getCoercionManager().makeStringFrom(key[0]) + ", " + gw.config.CommonServices.getCoercionManager().makeStringFrom(value));
        }

        if (param != null)
        {
          // The reference is added before its parameter and value are set; diagWorksheet must be
          // non-null here because addToEntityReferences is called on it directly.
          final entity.DiagRateflowParamRef ref = new entity.DiagRateflowParamRef((diagWorksheet != null ? diagWorksheet.getBranch() : null), (diagWorksheet != null ? diagWorksheet.getEffectiveDate() : null), (diagWorksheet != null ? diagWorksheet.getExpirationDate() : null));
          diagWorksheet.addToEntityReferences(ref);
          ref.setCalcRoutineParameter(param);

          // Effective-dated values are stored as a bean reference, other values as text; unlike
          // the deferred variant, a DTO value falls to the text branch.
          if (((value) instanceof EffDated)) {
            ref.setReference((EffDated) value);
          }
          else
          {
            ref.setStringValue(value == null ? null : value.toString());
          }

        }

      }
    });
  }

  /**
   * Creates a plain reference dated like the worksheet, adds it, then sets its fixed key;
   * diagWorksheet must be non-null for the add.
   */
  public static void addKeyReference( final entity.DiagnosticRatingWorksheet diagWorksheet,  final gw.pl.persistence.core.Key key) {
    final entity.DiagRatingWorksheetRef ref = new entity.DiagRatingWorksheetRef((diagWorksheet != null ? diagWorksheet.getBranch() : null), (diagWorksheet != null ? diagWorksheet.getEffectiveDate() : null), (diagWorksheet != null ? diagWorksheet.getExpirationDate() : null));
    diagWorksheet.addToEntityReferences(ref);
    ref.setReferenceFixedKey(key);
  }
}
