package gw.rating.rtm;

import entity.RateFactorRow;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.rating.DefaultFactorSourceLogger;
import gw.api.rating.RateQueryResult;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

/**
 * Enhancement providing utility methods for entity.RateFactorRow.
 */
public class RateFactorRowEnhancement {

	private static RateFactorRow ENHANCED$TYPE;

	static {
		GosuClassPathThing.init();
	}

	/**
	 * Returns factor value for the factor row.
	 * @param factorRate the factor row
	 * @param lazyType to resolve variable factor values. Must be the type
	 *                 of the factor corresponding to this factor row.
	 * @return a RateQueryResult that wraps the factor value
	 */
	public static RateQueryResult getFactorValue(RateFactorRow factorRate, LazyTypeResolver lazyType) {
		// A null row, table or definition ends in a NullPointerException rather than an empty
		// result.
		RateTable rateTable = factorRate == null ? null : factorRate.getRateTable();
		RateTableDefinition rateTableDefinition = rateTable == null ? null : rateTable.getDefinition();
		if (rateTableDefinition == null) {
			throw new NullPointerException();
		}
		String physicalFactorColumnName = RateTableDefinitionEnhancement.getFactorPhysicalColumnName(rateTableDefinition);

		// The factor is read through the definition's physical column name, not a fixed field.
		Object factorValue = factorRate.getFieldValue(physicalFactorColumnName);
		IType factorType = (IType) lazyType.get();
		// The raw column value is coerced to the factor type from lazyType; a lazyType for another
		// factor would coerce the value to the wrong type.
		return new RateQueryResult<>((Object) TypeAsTransformer.coerceValue(factorValue, factorType, TypeVariableCoercer.instance()), new DefaultFactorSourceLogger());
	}

}
