package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.QuestionSetInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;

import entity.AnswerContainer;

import gw.entity.IEntityType;
import gw.xml.parser2.PLXMLNode;

import java.util.Date;
import java.util.List;

import typekey.QuestionSetType;

/**
 * An extension of the {@code ProductModelClass} interface that provides information about a question set.
 *
 */
@SuppressWarnings({"deprecation", "UnusedDeclaration"})
public interface QuestionSet extends ProductModelClass, ActivatableProductModelClass {
  // The root of the question display key path, with no parent prefix. For example, a set with code
  // identifier "Auto" gives "QuestionSet_Auto".
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock()
  {
    @Override
    public String getPath(PLXMLNode questionSetNode, DisplayKeyParentAccessor parentAccessor)
    {
      // The parentAccessor is unused here, but we accept it as a parameter since this path is the parent
      // path to several children paths (i.e. the Question and QuestionChoice paths). If the accessor gets
      // to those children, they will need to access this parent to pass it along to this method.
      return "QuestionSet_" + QuestionSetInternal.CODE_IDENTIFIER.getFromXMLNode(questionSetNode);
    }
  };

  // Required, as are NAME, PRIORITY, LOOKUP_TABLE_NAME and ANSWER_CONTAINER_TYPE. DESCRIPTION and
  // DISABLE_IN_NEW_OFFERINGS may be null.
  public static final ProductModelField<QuestionSetType, QuestionSet> QUESTION_SET_TYPE = QuestionSetInternal.builder().requiredField("QuestionSetType", QuestionSetType.class);

  public static final ProductModelField<String, QuestionSet> AVAILABILITY_SCRIPT = QuestionSetInternal.builder().fieldBuilder("AvailabilityScript", String.class).storedAsChild().build();

  public static final ProductModelDisplayKey<QuestionSet> NAME = QuestionSetInternal.builder().requiredDisplayKey("Name", DISPLAY_KEYS_PATH);

  public static final ProductModelDisplayKey<QuestionSet> DESCRIPTION = QuestionSetInternal.builder().displayKey("Description", DISPLAY_KEYS_PATH);

  public static final ProductModelField<Integer, QuestionSet> PRIORITY = QuestionSetInternal.builder().requiredField("Priority", Integer.class);

  // The back-reference name "QuestionSet" matches Question.QUESTION_SET. Renaming one without the
  // other breaks the owner link.
  public static final ProductModelArrayField<Question, QuestionSet> QUESTIONS = QuestionSetInternal.builder().array("Questions", Question.class, "QuestionSet");

  public static final ProductModelField<String, QuestionSet> LOOKUP_TABLE_NAME = QuestionSetInternal.builder().requiredField("LookupTableName", String.class);

  // Holds the entity type whose instances can store this set's answers, so it is an IEntityType
  // rather than a string.
  public static final ProductModelField<IEntityType, QuestionSet> ANSWER_CONTAINER_TYPE = QuestionSetInternal.builder().requiredField("AnswerContainerType", IEntityType.class);

  // Optional Boolean, so the value may be null as well as true or false.
  public static final ProductModelField<Boolean, QuestionSet> DISABLE_IN_NEW_OFFERINGS = QuestionSetInternal.builder().field("DisableInNewOfferings", Boolean.class);

  public void initDefaultValues();

  // Takes an Offering in addition to the lookup root and nominal date used by
  // Question.maybeQuestionAvailable.
  public abstract boolean maybeQuestionSetAvailable(LookupRoot continuation, java.util.Date nominalDate, Offering offering);

  // Evaluated against an existing answer container, unlike maybeQuestionSetAvailable.
  public abstract boolean isQuestionSetAvailable(AnswerContainer answerContainer);

  /**
   * Returns the date that should be used as the reference date for all date-based
   * content.
   * @param answerContainer Instance of AnswerContainer.
   * @return Date object that represents the date to be used for all date-based content.
   */
  public abstract java.util.Date getReferenceDate(AnswerContainer answerContainer);

  /**
   * Returns the question in this question set with the given public ID.
   * @param code Public ID of the question object.
   * @return Question object that corresponds to the code.
   */
  public abstract Question getQuestionByPublicId(String code);

  /**
   * Returns the question in this question set with the given code identifier.
   * @param code Code identifier for the question object.
   * @return Question object that corresponds to the code.
   */
  public abstract Question getQuestionByCodeIdentifier(String code);

  /**
   * Gets the questions ordered by priority.
   * @return An array of question objects, sorted in priority order.
   */
  public abstract Question[] getOrderedQuestions();

  /**
   * Returns the value of the "Display Name" field for the current product model node.
   * @return the display name for the question set
   */
  @Override
  public abstract String getDisplayName();

  /**
   * Returns the value of the "Questions" field for the current product model node.
   * @return the list of questions for the question set
   */
  public abstract List<? extends Question> getQuestions();

  /**
   * Returns the value of the "QuestionSetType" field for the current product model node.
   * @return the question set type
   */
  public abstract QuestionSetType getQuestionSetType();

  /**
   * Returns the value of the "AvailabilityScript" field for the current product model node.
   * @return the availability nominal date determination script
   */
  public abstract String getAvailabilityScript();

  /**
   * Returns the value of the "Name" field for the current product model node.
   * For Display Name field,use getDisplayName instead.
   * @return the name of the question set
   */
  public abstract String getName();

  /**
   * Returns the value of the "Priority" field for the current product model node.
   * @return the priority level of the question set
   */
  public abstract Integer getPriority();

  /**
   * Returns the value of the "AnswerContainerType" field for the current product model node.
   * @return the type of object for which the QuestionSet can hold answers
   */
  public abstract IEntityType getAnswerContainerType();

}
