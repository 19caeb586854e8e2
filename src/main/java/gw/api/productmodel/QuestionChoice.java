package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.QuestionChoiceInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;
import com.elnovio.pc.system.productmodel.impl.PublicIdEncoder;

import gw.xml.parser2.PLXMLNode;

/**
 * A single selectable answer of a question. It is linked back to its owner through QUESTION and
 * ordered by its Comparable implementation.
 */
@SuppressWarnings({"UnusedDeclaration"})
public interface QuestionChoice extends ProductModelClass, Comparable<QuestionChoice>
{
  // Appends ".QuestionChoice_" and the encoded choice code to the owning question's path. If the
  // question path is P, the result is "P.QuestionChoice_" followed by the encoded code. Only the
  // choice code passes through PublicIdEncoder; set and question codes are appended unencoded.
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock()
  {
    @Override
    public String getPath(PLXMLNode questionChoiceNode, DisplayKeyParentAccessor parentAccessor)
    {
      // See QuestionSet.DISPLAY_KEYS_PATH for why the parentAccessor is passed along.
      return Question.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(questionChoiceNode), parentAccessor)
          + ".QuestionChoice_" + PublicIdEncoder.encode(QuestionChoiceInternal.CODE_IDENTIFIER.getFromXMLNode(questionChoiceNode));
    }
  };

  // A link, not a plain field. Its name must stay "Question" to match the back-reference given in
  // Question.CHOICES.
  public static final ProductModelLinkField<Question, QuestionChoice> QUESTION = QuestionChoiceInternal.builder().link("Question", Question.class);

  public static final ProductModelField<String, QuestionChoice> CHOICE_CODE = QuestionChoiceInternal.builder().requiredField("ChoiceCode", String.class);

  // NAME is a required display key, while DESCRIPTION is optional.
  public static final ProductModelDisplayKey<QuestionChoice> NAME = QuestionChoiceInternal.builder().requiredDisplayKey("Name", DISPLAY_KEYS_PATH);

  public static final ProductModelDisplayKey<QuestionChoice> DESCRIPTION = QuestionChoiceInternal.builder().displayKey("Description", DISPLAY_KEYS_PATH);

  // Optional and may be null, while PRIORITY is required.
  public static final ProductModelField<Integer, QuestionChoice> SCORE = QuestionChoiceInternal.builder().field("Score", Integer.class);

  public static final ProductModelField<Integer, QuestionChoice> PRIORITY = QuestionChoiceInternal.builder().requiredField("Priority", Integer.class);

  /**
   * Returns the value of the "Question" field for the current product model node.
   * @return the question
   */
  public abstract Question getQuestion();

  /**
   * Returns the value of the "ChoiceCode" field for the current product model node.
   * @return the code string for the question choice
   */
  public abstract String getChoiceCode();

  /**
   * Returns the value of the "Name" field for the current product model node.
   * For Display Name field,use getDisplayName instead.
   * @return the display text for the question choice
   */
  public abstract String getName();

  /**
   * Returns the value of the "Description" field for the current product model node.
   * @return the description for the question choice
   */
  public abstract String getDescription();

  /**
   * Returns the value of the "Score" field for the current product model node.
   * @return the score value for the question choice
   */
  public abstract Integer getScore();

  /**
   * Returns the value of the "Priority" field for the current product model node.
   * @return the priority level for the question choice
   */
  public abstract Integer getPriority();

}
