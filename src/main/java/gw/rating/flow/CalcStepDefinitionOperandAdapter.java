/*
 * Wraps one calc step operand so that rating-flow code can find its owning step and switch its
 * operand type without losing a value that can still be carried over. When the primary operand of
 * a step takes a new type, the step's other operands are dropped first. A constant typekey value
 * becomes a one-element collection, and the first element of a collection becomes the constant.
 * Any other change of type clears the operand's values. The new type is written last.
 */
package gw.rating.flow;

import com.elnovio.pc.domain.rating.flow.CalcStepValueDelegateAdapter;

import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;

import gw.entity.TypeKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Objects;

import typekey.CalcStepOperandType;

public class CalcStepDefinitionOperandAdapter implements CalcStepValueDelegateAdapter, IGosuClassObject {
  /**
   * The operand this adapter acts on, set once by the constructor and read by every method.
   */
  CalcStepDefinitionOperand _owner;

  static {
    GosuClassPathThing.init();
  }
  
  public CalcStepDefinitionOperandAdapter(CalcStepDefinitionOperand owner) {
    _owner = owner;
  }

  @Override
  public CalcStepDefinition getOwningStep() {
    // A null owner gives a null step instead of failing.
    return _owner == null ? null : _owner.getCalcStep();
  }

  @Override
  public void changeToOperandType(CalcStepOperandType targetType) {
    // The other operands are removed only when the primary operand really changes type.
    if (_owner != null && CalcStepDefinitionOperandEnhancement.isPrimaryOperand(_owner)
        && !Objects.equals(_owner.getOperandType(), targetType)) {
      // if primary changes type, remove all other operands
      CalcStepDefinitionEnhancement.removeOperands(_owner.getCalcStep());
    }
    // The type is read here, after any removal above. Objects.equals treats two nulls as equal, so
    // asking for the current type changes nothing.
    CalcStepOperandType currentType = _owner == null ? null : _owner.getOperandType();
    if (!Objects.equals(currentType, targetType)) {
      // A constant operand holding typekey K that becomes a collection ends up with the collection
      // [K].
      if (Objects.equals(currentType, CalcStepOperandType.TC_CONSTANT)
          && CalcStepValueDelegateEnhancement.getTypekeyConstantValue(_owner) != null
          && Objects.equals(targetType, CalcStepOperandType.TC_COLLECTION)) {
        // copy constant value to collection
        CalcStepDefinitionOperandEnhancement.setTypelistCollection(_owner,
            new TypeKey[]{CalcStepValueDelegateEnhancement.getTypekeyConstantValue(_owner)});
      } else if (Objects.equals(currentType, CalcStepOperandType.TC_COLLECTION)
          && Objects.equals(targetType, CalcStepOperandType.TC_CONSTANT)) {
        // either copy the first item of the collection to the constant typekey property field, or just null it out
        TypeKey[] collection = CalcStepDefinitionOperandEnhancement.getTypelistCollection(_owner);
        // A null collection leaves firstValue null, so the constant is then cleared.
        TypeKey firstValue = collection == null
            ? null
            : (TypeKey) CoreArrayEnhancement.first(collection, new LazyTypeResolver(this::typeKeyType));
        // The collection is emptied to a zero-length array before the constant is set, so only the
        // constant field keeps the value.
        CalcStepDefinitionOperandEnhancement.setTypelistCollection(_owner, new TypeKey[0]);
        CalcStepValueDelegateEnhancement.setTypekeyConstantValue(_owner, firstValue);
      } else {
        // Any other change, such as a constant with no typekey value becoming a collection, gives
        // no value to carry and starts empty.
        CalcStepDefinitionOperandEnhancement.clearOperandValues(_owner);
      }
      // The type is set only after the values have been moved or cleared.
      _owner.setOperandType(targetType);
    }
  }
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
  /**
   * Resolves the TypeKey type by its full name. It is passed lazily as the element type when
   * first() is called on the collection.
   */
  private IType typeKeyType() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }
  
}
