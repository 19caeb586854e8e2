/*
 * Represents a collection of typekeys as a step operand and generates code that builds a list of
 * their constants. The constructor maps each key to its typelist, reduces those to the one
 * typelist they share, and keeps the keys in their given order. generateValue then writes a typed
 * ArrayList initializer, naming each key as TC_ plus its upper-cased code.
 */
package gw.rating.flow.domain;

import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;
import java.util.Set;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class TypelistCollectionOperand extends CalcStepValueOperand implements IGosuClassObject {
  List<TypeKey> _operands;
  IType _dataType;

  static String QUOTE = "\"";

  static {
    GosuClassPathThing.init();
  }

  private static IType typeKeyType() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  // ITypeList<TypeKey>
  private static IType typeListType() {
    return TypeSystem.getByFullName("gw.entity.ITypeList", "_default_").getParameterizedType(new IType[]{ typeKeyType() });
  }

  public TypelistCollectionOperand(TypeKey[] values, CalcStepOperatorType opType, int startOffset, int endOffset,
                                   RateRoutineHighlightElement aHighlightElement) {
    super(opType, startOffset, endOffset);
    // Each key is mapped to its typelist. The set then drops repeats, so keys from one list
    // collapse to a single entry.
    ITypeList dataTypes[] = (ITypeList[]) CoreArrayEnhancement.map(values, new LazyTypeResolver(TypelistCollectionOperand::typeKeyType),
        new LazyTypeResolver(TypelistCollectionOperand::typeListType), new TypeListMapper());
    Set typeListSet = CoreArrayEnhancement.toSet(dataTypes, new LazyTypeResolver(TypelistCollectionOperand::typeListType));
    // single expects exactly one entry. Keys from two different typelists, or no keys at all,
    // leave no single data type.
    _dataType = (ITypeList) CoreIterableEnhancement.single(typeListSet);
    _operands = CoreArrayEnhancement.toList(values);
    _highlightElement = aHighlightElement;
  }

  /**
   * Turns a key with code abc into the text TC_ABC.
   */
  public class TypeKeyConstantNamer extends Function1 {
    @Override
    public final Object invoke( final Object arg1 ) {
      final TypeKey typekey = (TypeKey) arg1;
      return "TC_" + (typekey == null ? null : typekey.getCode()).toUpperCase();
    }
  }

  public class TypeListMapper extends Function1 {
    @Override
    public final Object invoke( final Object arg1 ) {
      final TypeKey typekey = (TypeKey) arg1;
      return typekey == null ? null : typekey.getIntrinsicType();
    }
  }

  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_COLLECTION;
  }

  @Override
  public void generateValue(GenerationContext context) {
    context.append("new java.util.ArrayList<");
    // The shared typelist's name becomes the list's generic argument.
    context.append(_dataType == null ? null : _dataType.getName());
    context.append(">(){");
    // For keys with codes a and b in typelist X, the output reads new
    // java.util.ArrayList<X>(){TC_A,TC_B}.
    context.append(CoreIterableEnhancement.join(CoreIterableEnhancement.map(_operands, new TypeKeyConstantNamer()), ","));
    context.append("}");
  }

  @Override
  public IType getDataType(GenerationContext context) {
    return _dataType;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
