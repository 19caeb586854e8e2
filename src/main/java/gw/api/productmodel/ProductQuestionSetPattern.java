/*
 * Links a product to a question set. Product is a required field and QuestionSet a link field,
 * both built against this interface, with accessors for the product, the question set and its ID.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

public interface ProductQuestionSetPattern
    extends ProductModelClass {

  ProductModelField<Product, ProductQuestionSetPattern>
      PRODUCT = new ProductModelFieldBuilders<ProductQuestionSetPattern>(ProductQuestionSetPattern.class).requiredField("Product", Product.class);

  public ProductModelLinkField<QuestionSet, ProductQuestionSetPattern>
      QUESTION_SET = new ProductModelFieldBuilders<ProductQuestionSetPattern>(ProductQuestionSetPattern.class).link("QuestionSet", QuestionSet.class);

  QuestionSet getQuestionSet();

  String getQuestionSetID();

  Product getProduct();

}
