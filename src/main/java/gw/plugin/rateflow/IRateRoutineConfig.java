package gw.plugin.rateflow;

import entity.CalcRoutineParameterSet;

import gw.lang.PublishInGosu;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.pc.rating.flow.AvailableCoverageWrapper;
import gw.pc.rating.flow.util.InScopeUsageBase;

import java.math.RoundingMode;
import java.util.List;

/**
 * getCostDataWrapperType and makeCostDataWrapper work as a pair: the wrapper built for a parameter
 * set should be of the type reported for that same set. includeProperty returns a boxed Boolean,
 * so unlike worksheetsEnabledForLine it can return null. filterIrrelevantItems takes and returns a
 * list of the same element type, so it can pass the input through unchanged.
 * getCoverageWrappersForLine returns an array, not a list.
 */
@PublishInGosu
public interface IRateRoutineConfig {
  /**
   * A list of CalcRoutineParamters for which the calculation routine wants to use worksheets for its "cost data". We'll essentially determine
   * the associated "cost data" type that has been loaded into the rateflow and will create a "wrapper" for the object that can work with
   * the rating engines worksheet mechanisms. IF THIS ISN'T HOOKED INTO THE RATEFLOW, A GENERIC COST DATA IMPLEMENTATION WILL
   * BE PROVIDED.
   * @param param -- the CalcRoutineParmater for which we want the cost data type
   */
  public IType getCostDataWrapperType(CalcRoutineParameterSet param);

  /**
   * When implemented, this will receive an instance of the cost data parameter and must return an ICostDataWrapper object. IF THIS ISN'T
   * HOOKED INTO THE RATEFLOW, A GENERIC COST DATA IMPLEMENTATION WILL BE PROVIDED.
   * @param param -- Can be used to determine the use of the wrapper
   * @param costData -- The source cost data object
   * @param scale -- Default rounding scale
   * @param roundingMode -- The default rounding mode
   */
  public ICostDataWrapper makeCostDataWrapper(CalcRoutineParameterSet param, CostDataBase costData, Integer scale, RoundingMode roundingMode);

  /**
   * For a given Lob, determines whether rerunning worksheets is enabled
   * @param lobCode -- The code of the LOB
   */
  public boolean worksheetsEnabledForLine(String lobCode);

  /**
   * Hook for determining if a property should be included in the list of dependencies for a worksheet. This is only called if
   * the property is NOT ALREADY PART OF THE RATER'S LIST OF APPLICABLE BRANCHING FIELDS.
   * @param lobCode -- The Loc
   * @param property -- IPropertyInfo representing the property being polled
   */
  public Boolean includeProperty(String lobCode, IPropertyInfo property);

  /**
   * Allows you to control the classes important for "advanced braching", which is essentially an override of line branching logic. In particular these classes and their
   * descendants will get expanded instead of line branching at any point in a worksheet.
   * @param lob -- The loc
   * @return -- An array of AvailableCoverageWrapper objects representing the mapping to coverage classes
   */
  public AvailableCoverageWrapper[] getCoverageWrappersForLine(String lob);

	/**
	 * Hook for filtering out uninteresting scoped items from the cost datas collection
	 * @param inScope -- The collection of scoped items
   * @param lobCode -- The lob of the period under rate
   */
	public List<InScopeUsageBase> filterIrrelevantItems(List<InScopeUsageBase> inScope, String lobCode);
}
