/*
 * Builds a display string that summarizes a list of calc routine parameters. It groups the list by
 * parameter code and renders each group as the code followed by its parameter types in
 * parentheses. It then joins the groups with a localized delimiter. getParameterSetForUIMessage
 * drives the flow: block_0_ supplies the grouping key, and block_1_ formats each group into a
 * one-element array of lists that it shares with the caller.
 */
package gw.rating.rtm;

import entity.CalcRoutineParameter;

import gw.api.locale.DisplayKey;
import gw.config.CommonServices;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreListEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import typekey.CalcRoutineParamName;

public class CalcRoutineParameterCollectionEnhancement {

  private static java.util.List<CalcRoutineParameter> ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  private static IType parameterType() {
    return TypeSystem.getByFullName( "entity.CalcRoutineParameter", "_default_" );
  }

  private static IType paramNameType() {
    return TypeSystem.getByFullName( "typekey.CalcRoutineParamName", "_default_" );
  }

  public static String getParameterSetForUIMessage(List _this) {
    // A one-element array holds the result list so that block_1_ can append to it through the
    // reference it receives at construction.
    final ArrayList[] changedParameters = new ArrayList[1];
    changedParameters[0] = new ArrayList<>();
    // The resolvers put off looking up the parameter entity type and the code typekey type until
    // partition asks for them.
    LazyTypeResolver parameterResolver = new LazyTypeResolver(CalcRoutineParameterCollectionEnhancement::parameterType);
    LazyTypeResolver paramNameResolver = new LazyTypeResolver(CalcRoutineParameterCollectionEnhancement::paramNameType);
    block_0_ parameterCode = new block_0_();
    // A null list fails here rather than inside partition.
    if (_this == null) {
      throw new NullPointerException();
    }
    // group the parameters by their code, then collect one "code (types)" entry per group
    Map parametersByCode = CoreListEnhancement.partition( _this, parameterResolver, paramNameResolver, parameterCode );
    CoreMapEnhancement.eachKeyAndValue( parametersByCode, new block_1_( changedParameters ) );
    // For example, parameters A(Int), A(Str) and B(Int) with a delimiter of ", " give "A (Int,
    // Str), B (Int)". Entry order follows the map returned by partition.
    ArrayList parameterSets = changedParameters[0];
    String delimiter = DisplayKey.get( "Web.Rating.Parameter.Delimiter" );
    return CoreIterableEnhancement.join( parameterSets, delimiter );
  }

  public static class block_0_ extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    public block_0_() {
      super();
    }

    @Override
    public final Object invoke(Object element) {
      CalcRoutineParameter parameter = (CalcRoutineParameter) element;
      // A null element is keyed by a null code instead of throwing here.
      return parameter == null ? (CalcRoutineParamName) null : parameter.getCode();
    }
  }


  public static class block_1_ extends Procedure2 {

    private final ArrayList[] changedParameters;

    static {
      GosuClassPathThing.init();
    }

    public block_1_(ArrayList[] changedParameters) {
      super();
      this.changedParameters = changedParameters;
    }

    @Override
    public final void invoke(Object keyObject, Object setObject) {
      CalcRoutineParamName key = (CalcRoutineParamName) keyObject;
      List set = (List) setObject;
      StringBuilder builder = new StringBuilder().append( CommonServices.getCoercionManager().makeStringFrom( key ) )
          .append( " (" );
      String[] paramTypes;
      // A null group still produces an entry with empty parentheses, for example "A ()".
      if (set == null) {
        paramTypes = new String[0];
      } else {
        paramTypes = new String[set.size()];
        // Starts at -1 because the index is incremented before each store, so the first item lands
        // at 0.
        int i = -1;
        for (Object item : set) {
          CalcRoutineParameter parameter = (CalcRoutineParameter) item;
          i++;
          paramTypes[i] = parameter == null ? (String) null : parameter.getParamType();
        }
      }
      String delimiter = DisplayKey.get( "Web.Rating.Parameter.Delimiter" );
      final String parametersByCode = builder.append( CoreArrayEnhancement.join( paramTypes, delimiter ) ).append( ")" ).toString();
      this.changedParameters[ 0 ].add( parametersByCode );
    }
  }


}
