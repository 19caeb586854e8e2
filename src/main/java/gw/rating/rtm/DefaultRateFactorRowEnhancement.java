/*
 * Reads a rate table row's factor value from the physical column that the row's table definition
 * names. It coerces the value to the type the caller requests and wraps it in a RateQueryResult.
 */
package gw.rating.rtm;

import entity.DefaultRateFactorRow;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.rating.RateQueryResult;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

public class DefaultRateFactorRowEnhancement {

  private static entity.DefaultRateFactorRow ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static gw.api.rating.RateQueryResult getFactorValue(entity.DefaultRateFactorRow _this, LazyTypeResolver typeT) {
    RateTable table = _this == null ? (RateTable) null : _this.getRateTable();
    RateTableDefinition definition = table == null ? (RateTableDefinition) null : table.getDefinition();
    // A missing row, table or definition all end in this same NullPointerException.
    if (definition == null) {
      throw new NullPointerException();
    }
    java.lang.String factorColumnName = RateTableDefinitionEnhancement.getFactorPhysicalColumnName( definition );
    Object value = _this.getFieldValue( factorColumnName );
    // typeT is resolved only at this point, and the type-variable coercer converts the raw column
    // value to that type.
    return new gw.api.rating.RateQueryResult<>( (Object) TypeAsTransformer.coerceValue( value, (IType) typeT.get(),
        TypeVariableCoercer.instance() ) );
  }
  
}
