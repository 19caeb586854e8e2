/*
 * A question choice is a product model object owned by a Question. It registers itself with that
 * question as its locked, transient parent field, with the choice code also locked. Priority
 * defaults to -1, and choices sort by priority and then by name. The getters read values through
 * the static field descriptors, and the question is resolved with loadFK.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionChoice;
import gw.api.productmodel.QuestionChoiceLookup;

@SuppressWarnings("unused")
public class QuestionChoiceInternal extends ProductModelObjectBase implements QuestionChoice
{

  public static void init()
  {
    // The owning question is the parent field and is excluded from persistence as transient; the
    // question and choice code cannot be edited in production.
    ProductModelClassRegistry.instance().add(info()
        .withParentField(QUESTION)
        .withTransientFields(QUESTION)
        .withLockedInProduction(true)
        .withLockedFields(QUESTION, CHOICE_CODE)
        .build());
  }

  public static QuestionChoice getByPublicID(String publicId) {
    return QuestionChoiceLookup.getByPublicID( publicId );
  }
  
  @Override
  public void initDefaultValues()
  {
    // The base defaults run first, so the -1 priority set next is the value that stays.
    super.initDefaultValues();
    
    // nullable so we can have a real default...
    PRIORITY.set(this, -1);
  }

  @Override
  public String getDisplayName() {

    return getName();
  }

  @Override
  public int compareTo(QuestionChoice o) {
    // sort by Priority first, then by name
    int rVal = compare(getPriority(), o.getPriority());
    // A tie on priority, such as two choices both left at the default -1, falls through to the
    // name comparison.
    if (rVal != 0) {
      return rVal;
    }

    return compare(getName(), o.getName());

  }

  public static ProductModelFieldBuilders<QuestionChoice> builder() {
    return new ProductModelFieldBuilders<QuestionChoice>(QuestionChoice.class);
  }

  @Override
  public Question getQuestion() { return loadFK(QUESTION); }
  @Override
  public String getChoiceCode() {return CHOICE_CODE.get(this); }
  @Override
  public String getName() {return NAME.get(this); }
  @Override
  public String getDescription() {return DESCRIPTION.get(this); }
  @Override
  public Integer getScore() { return SCORE.get(this); }
  @Override
  public Integer getPriority() { return PRIORITY.get(this); }

  private static ProductModelInfoBuilder<QuestionChoiceInternal> info() {
    return new ProductModelInfoBuilder<QuestionChoiceInternal>(QuestionChoiceInternal.class, "QuestionChoiceBuilder");
  }

}
