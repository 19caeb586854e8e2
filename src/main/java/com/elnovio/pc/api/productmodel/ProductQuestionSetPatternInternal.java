/*
 * Links a product to a question set by storing the question set's ID as a foreign key. The product
 * is its transient parent, offering selections refer to it through the same ID, and both fields
 * are locked in production. Ordering and display name come from the referenced question set.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductQuestionSetPattern;
import gw.api.productmodel.QuestionSet;
import gw.api.productmodel.QuestionSetSelection;
import gw.lang.PublishInGosu;

@PublishInGosu
public class ProductQuestionSetPatternInternal extends ProductModelObjectBase implements Comparable<ProductQuestionSetPattern>, ProductQuestionSetPattern {

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withhForeignKeyField(QUESTION_SET)
        .withOfferingSelectionClass(QuestionSetSelection.class, QUESTION_SET)
        .withParentField(PRODUCT)
        .withTransientFields(PRODUCT)
        .withLockedInProduction(true)
        .withLockedFields(PRODUCT, QUESTION_SET)
        .build());
  }

  @Override
  public int compareTo(ProductQuestionSetPattern other) {
    // Both question sets must be QuestionSetInternal instances, otherwise the cast throws
    // ClassCastException.
    return compare((QuestionSetInternal)getQuestionSet(), (QuestionSetInternal)other.getQuestionSet());
  }

  @Override
  public String getDisplayName() {
    return getQuestionSet().getDisplayName();
  }

  @Override
  public QuestionSet getQuestionSet() {
    // Resolves the stored ID into the question set, whereas `getQuestionSetID` returns the raw ID.
    return loadFK(QUESTION_SET);
  }

  @Override
  public String getQuestionSetID() {
    return QUESTION_SET.get(this);
  }

  @Override
  public Product getProduct() {
    return PRODUCT.get(this);
  }

  private static ProductModelInfoBuilder<ProductQuestionSetPatternInternal> info() {
    return new ProductModelInfoBuilder<ProductQuestionSetPatternInternal>(ProductQuestionSetPatternInternal.class, "ProductQuestionSetPatternBuilder");
  }
}
