/*
 * A supplemental text entry tied to a question in the product model, carrying a localized text and
 * a priority. Question, text and priority are all built as required fields.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.SupplementalTextInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

public interface SupplementalText extends ProductModelClass, Comparable<SupplementalText> {

  ProductModelField<Question, SupplementalText> QUESTION =
      new ProductModelFieldBuilders<>(SupplementalText.class).requiredField("Question", Question.class);
  /**
   * Text is a display key whose path comes from SupplementalTextInternal rather than a path
   * defined here.
   */
  ProductModelDisplayKey<SupplementalText> TEXT =
      new ProductModelFieldBuilders<>(SupplementalText.class).requiredDisplayKey("Text", SupplementalTextInternal.DISPLAY_KEYS_PATH);
  ProductModelField<Integer, SupplementalText> PRIORITY =
      new ProductModelFieldBuilders<>(SupplementalText.class).requiredField("Priority", Integer.class);

  Question getQuestion();

  String getText();

  Integer getPriority();
}
