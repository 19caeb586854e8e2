package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.domain.Clause;

/**
 * The value range getter is stored as a string field and resolved for each owning clause by
 * getValueRangeGetter.
 */
public interface FKScheduledItemPropertyPattern extends ScheduledItemPropertyPattern {

  /**
   * An implementation of IValueRangeGetter as a string
   */
  public static final ProductModelField<String, FKScheduledItemPropertyPattern> VALUE_RANGE_GETTER = new ProductModelFieldBuilders<>(FKScheduledItemPropertyPattern.class).requiredField("ValueRangeGetter", String.class);

  /**
   * An implementation of IValueRangeGetter for this property
   */
  public IValueRangeGetter getValueRangeGetter(Clause clauseOwner);
}
