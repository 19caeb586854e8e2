/*
 * Holds a calculation routine parameter and its value until a policy line is known, then builds a
 * DiagRateflowParamRef entity from them. The constructor sorts the value: effective-dated beans
 * and their DTOs are kept only as a fixed key in the base class, while any other value is kept as
 * text. createDiagRatingWorksheetRef lets the base class instantiate the entity and then copies
 * the parameter and the text onto it.
 */
package gw.rating.worksheet;

import entity.CalcRoutineParameter;
import entity.DiagRateflowParamRef;
import entity.EffDated;

import gw.api.rating.dtobased.data.EffDatedDTO;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

@SuppressWarnings("all")
public class DeferredDiagRateflowParamRef extends DeferredDiagRatingWorksheetRef<DiagRateflowParamRef> implements IGosuClassObject {
  java.lang.String _stringValue;

  static {
    GosuClassPathThing.init();
  }

  public DeferredDiagRateflowParamRef (CalcRoutineParameter param, java.lang.Object value) {
    // The resolver names the DiagRateflowParamRef entity type, so the base class instantiates that
    // subtype rather than the plain reference type; the base fixed key stays null unless set
    // below.
    super(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.DiagRateflowParamRef", "_default_")));
    _calcRoutineParameter = param;

          // entity-like values are stored by fixed key, anything else as text
          if (((value) instanceof EffDated)) {
            super._referenceFixedKey = ((EffDated) value).getFixedId();
          }
          else if (((value) instanceof EffDatedDTO)) {
            super._referenceFixedKey = ((EffDatedDTO) value).getFixedId();
          }
          else {
            // For example, a value of 42 is stored as the text 42, while a null value leaves both
            // the text and the fixed key null.
            _stringValue = value == null ? null : value.toString();
          }
        }
  
  public java.lang.String getStringValue () {
    return _stringValue;
  }

  
  public entity.CalcRoutineParameter getCalcRoutineParameter () {
    return _calcRoutineParameter;
  }
  entity.CalcRoutineParameter _calcRoutineParameter;
  
  @Override
  protected DiagRateflowParamRef createDiagRatingWorksheetRef ( entity.PolicyLine line) {
      // The cast holds because the base class instantiates the type named by the resolver given in
      // the constructor.
      entity.DiagRateflowParamRef diagWorksheetRef = (entity.DiagRateflowParamRef)super.createDiagRatingWorksheetRef(line);
      diagWorksheetRef.setCalcRoutineParameter( getCalcRoutineParameter());;
      diagWorksheetRef.setStringValue( getStringValue());;
    return diagWorksheetRef;
  }

  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
