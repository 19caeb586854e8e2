/*
 * Declares an offering's selection of a condition pattern. It adds a required condition code field
 * and narrows getClausePattern to return a ConditionPattern. It also declares its own checks of
 * foreign-key fields and its own ordering value.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

public interface ConditionSelection
    extends ProductModelClass,
        OfferingSelection<ConditionPattern>,
        ClauseSelection<ConditionPattern> {

  ProductModelField<String, ConditionSelection> CONDITION_CODE =
          new ProductModelFieldBuilders<ConditionSelection>(ConditionSelection.class).
              requiredField( "ConditionCode", String.class  );

  String getConditionCode();

  ConditionPattern getConditionPattern();

  @Override
  String getDisplayName();

  /**
   * Narrows the inherited return type, so callers holding a ConditionSelection get a
   * ConditionPattern without a cast.
   */
  @Override
  ConditionPattern getClausePattern();

  /**
   * Adds any foreign-key problems it finds to the issues list that is passed in.
   */
  @Override
  void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues);

  @Override
  Comparable getOrderingValue();
}
