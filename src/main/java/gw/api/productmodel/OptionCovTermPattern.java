/*
 * Describes a choice coverage-term pattern whose choices are options of type CovTermOpt<T>. It has
 * a required value type, aggregation and restriction models, and an Options array. Getters return
 * the whole list or look up one option by code or by reference code.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.domain.covterm.OptionCovTerm;

import java.util.List;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;

public interface OptionCovTermPattern<T extends OptionCovTerm<T>>
    extends ChoiceCovTermPattern<CovTermOpt<T>> {
  public static final ProductModelField<CovTermModelVal, OptionCovTermPattern> VALUE_TYPE = new ProductModelFieldBuilders<OptionCovTermPattern>(OptionCovTermPattern.class).requiredField("ValueType", CovTermModelVal.class);
  /**
   * AggregationModel and RestrictionModel go through fieldBuilder with explicit priorities 10 and
   * 20, so aggregation carries the lower value.
   */
  public static final ProductModelField<CovTermModelAgg, OptionCovTermPattern> AGGREGATION_MODEL = new ProductModelFieldBuilders<OptionCovTermPattern>(OptionCovTermPattern.class).fieldBuilder("AggregationModel", CovTermModelAgg.class).withPriority(10).build();
  public static final ProductModelField<CovTermModelRest, OptionCovTermPattern> RESTRICTION_MODEL = new ProductModelFieldBuilders<OptionCovTermPattern>(OptionCovTermPattern.class).fieldBuilder("RestrictionModel", CovTermModelRest.class).withPriority(20).build();
  /**
   * The last argument follows the convention seen in PolicyLinePattern.OFFICIAL_ID_PATTERNS and
   * OfficialIdPattern.POLICY_LINE_PATTERN, where it names the child-side field that refers back to
   * the parent.
   */
  public static final ProductModelArrayField<CovTermOpt, OptionCovTermPattern> OPTIONS = new ProductModelFieldBuilders<OptionCovTermPattern>(OptionCovTermPattern.class).array("Options", CovTermOpt.class, "CovTermPattern");

  public List<CovTermOpt<T>> getOptions();

  public CovTermOpt<T> getCovTermOpt(String code);

  public CovTermOpt<T> getCovTermOptByRefCode(String refCode);

  public CovTermModelAgg getAggregationModel();

  public CovTermModelRest getRestrictionModel();

  public CovTermModelVal getValueType();
}
