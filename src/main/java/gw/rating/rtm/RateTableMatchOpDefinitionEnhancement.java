/*
 * Helpers for a match operation definition: its ImplClass name selects a MatchOperationFactory,
 * which builds the stateless operator and the validator. The allowed parameter types, stored as
 * one delimited string, become a set of RateTableDataType values, and isEqual compares definitions
 * field by field.
 */
package gw.rating.rtm;

import entity.RateTableMatchOp;
import entity.RateTableMatchOpDefinition;

import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.rtm.matchop.MatchOperationFactory;
import gw.rating.rtm.matchop.StatelessMatchOperator;
import gw.rating.rtm.validation.MatchOpValidator;
import gw.systables.verifier.VerifierBase;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import typekey.RateTableDataType;

public class RateTableMatchOpDefinitionEnhancement
{
  static {
    GosuClassPathThing.init();
  }

  /**
   * The operator is built for the given RateTableMatchOp; opDef only selects the factory.
   */
  public static StatelessMatchOperator statelessMatchOperator( RateTableMatchOpDefinition opDef, RateTableMatchOp matchOpDefinition)
  {
    return MatchOperationFactory.getFactoryByName(opDef == null ? (String) null : opDef.getImplClass()).createStatelessMatchOperator(matchOpDefinition);
  }
  
  public static Set<RateTableDataType> getAllowedParameterTypeSet( RateTableMatchOpDefinition opDef)
  {
    String dataTypeString = opDef == null ? (String) null : opDef.getAllowedParameterTypes();
    // String.split reads the delimiter as a regular expression; ParameterTypeCollector trims each
    // piece before the typekey lookup.
    String[] dataTypeArray = dataTypeString.split(VerifierBase.DELIMITER);
    List<String> tempTypeList = CoreArrayEnhancement.toList(dataTypeArray);
    // A HashSet collapses a type named twice into one entry.
    Set<RateTableDataType> typeList = new HashSet<RateTableDataType>();
    CoreIterableEnhancement.each(tempTypeList, new ParameterTypeCollector(typeList));

    return typeList;
  }
  
  public static MatchOpValidator validator( RateTableMatchOpDefinition opDef)
  {
    return MatchOperationFactory.getFactoryByName(opDef == null ? (String) null : opDef.getImplClass()).createValidator();
  }
  
  public static boolean isEqual( RateTableMatchOpDefinition opDef,  RateTableMatchOpDefinition otherDefinition)
  {
    // Objects.equals treats two nulls as equal, so two null definitions, or two with all three
    // fields null, compare equal.
    if (Objects.equals(opDef == null ? (String) null : opDef.getOpCode(), otherDefinition == null ? (String) null : otherDefinition.getOpCode())) {
      if (Objects.equals(opDef == null ? (String) null : opDef.getOpName(), otherDefinition == null ? (String) null : otherDefinition.getOpName())) {
        if (Objects.equals(opDef == null ? (String) null : opDef.getImplClass(), otherDefinition == null ? (String) null : otherDefinition.getImplClass())) {
          return true;
        }
      }
    }
    return false;
  }
  
  //  collects the parameter types into a HashSet
  public static class ParameterTypeCollector extends Procedure1 {

    /**
     * The caller's set, filled in place as invoke runs.
     */
    Set<RateTableDataType> typeList;

    static {
      GosuClassPathThing.init();
    }

    public ParameterTypeCollector(Set<RateTableDataType> paramTypeList) {
      typeList = paramTypeList;
    }

    @Override
    public final void invoke(Object o) {
      String type = (String) o;
      RateTableDataType typeLoop = RateTableDataType.get(type.trim());
      typeList.add(typeLoop);
    }
  }
}
