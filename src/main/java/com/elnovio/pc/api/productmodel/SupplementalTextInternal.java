/*
 * Supplemental text attached to a question in the product model, ordered by priority and then by
 * text. Its display key path is built on the parent question's path, and its display name is the
 * text itself.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.Question;
import gw.api.productmodel.SupplementalText;
import gw.xml.parser2.PLXMLNode;

public class SupplementalTextInternal
        extends ProductModelObjectBase
        implements SupplementalText {

  /**
   * Builds the display key path from the parent question node's path plus ".SupplementalText_" and
   * this node's code identifier; for example, a question path "Q" and code "A" give
   * "Q.SupplementalText_A".
   */
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode supplementalText, DisplayKeyParentAccessor parentAccessor) {
      return Question.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(supplementalText), parentAccessor)
          + ".SupplementalText_" + CODE_IDENTIFIER.getFromXMLNode(supplementalText);
    }
  };

  public static void init() {
    ProductModelClassRegistry.instance().add(
            info()
                    .withParentField(QUESTION)
                    .withTransientFields(QUESTION)
                    .withLockedInProduction(false)
                    .build());
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();
    // New instances default to priority -1, set after the base defaults so that those cannot
    // replace it.
    PRIORITY.set(this, -1);
  }

  @Override
  public String getDisplayName() {
    return getText();
  }

  @Override
  public int compareTo(final SupplementalText o) {
    // Priority decides first and text only breaks ties, so two texts with equal priority and equal
    // text compare as 0.
    int rVal = compare(getPriority(), o.getPriority());

    if (rVal == 0) {
      rVal = compare(getText(), o.getText());
    }

    return rVal;
  }

  @Override
  public Question getQuestion() {
    return QUESTION.get(this);
  }

  @Override
  public String getText() {
    return TEXT.get(this);
  }

  @Override
  public Integer getPriority() {
    return PRIORITY.get(this);
  }

  private static ProductModelInfoBuilder<SupplementalTextInternal> info() {
    return new ProductModelInfoBuilder<SupplementalTextInternal>(
            SupplementalTextInternal.class, "SupplementalTextBuilder");
  }
}
