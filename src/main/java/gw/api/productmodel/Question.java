package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.QuestionInternal;
import com.elnovio.pc.api.productmodel.QuestionSetInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;

import entity.AnswerContainer;
import entity.PCAnswerDelegate;
import entity.UWIssueType;

import gw.xml.parser2.PLXMLNode;

import java.util.Date;
import java.util.List;

import typekey.BlockingAction;
import typekey.QuestionFormat;
import typekey.QuestionPostOnChange;
import typekey.QuestionType;

/**
 * An extension of the {@code ProductModelClass} interface that provides information about a question.
 *
 */
@SuppressWarnings({"deprecation", "UnusedDeclaration"})
public interface Question extends ProductModelClass, Comparable<Question>, ActivatableProductModelClass
{
  // Builds a question's display key path by appending ".Question_" and the question's code
  // identifier to its parent question set's path. The set's path comes from
  // QuestionSetInternal.DISPLAY_KEYS_PATH. FAILURE_MESSAGE and TEXT resolve under this path, so
  // changing either code identifier changes where their keys are looked up.
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock()
  {
    // parentAccessor.get(questionNode) yields the parent node that the set path is built from. The
    // accessor is passed on because parent path builders share this signature.
    @Override
    public String getPath(PLXMLNode questionNode, DisplayKeyParentAccessor parentAccessor)
    {
      // See QuestionSet.DISPLAY_KEYS_PATH for why the parentAccessor is passed along.
      return QuestionSetInternal.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(questionNode), parentAccessor) + ".Question_" + QuestionInternal.CODE_IDENTIFIER.getFromXMLNode(questionNode);
    }
  };

  // Optional, so the value may be null. It is held as a plain string.
  public static final ProductModelField<String, Question> CORRECT_ANSWER
      = QuestionInternal.builder().field("CorrectAnswer", String.class);

  public static final ProductModelField<BlockingAction, Question> BLOCKING_ACTION
      = QuestionInternal.builder().field("BlockingAction", BlockingAction.class);

  // Declared as a String field, while getUWIssueType returns a UWIssueType.
  public static final ProductModelField<String, Question> UW_ISSUE_TYPE
      = QuestionInternal.builder().field("UwIssueType", String.class);

  // A display key under DISPLAY_KEYS_PATH rather than a stored value, so its text depends on the
  // question set and question code identifiers.
  public static final ProductModelDisplayKey<Question> FAILURE_MESSAGE
      = QuestionInternal.builder().displayKey("FailureMessage", DISPLAY_KEYS_PATH);

  public static final ProductModelField<Integer, Question> RISK_POINTS
      = QuestionInternal.builder().field("RiskPoints", Integer.class);

  // Built with storedAsChild(), unlike the other fields here. QuestionSet and
  // RateFactorPatternBase declare their availability scripts the same way.
  public static final ProductModelField<String, Question> AVAILABILITY_SCRIPT
      = QuestionInternal.builder().fieldBuilder("AvailabilityScript", String.class).storedAsChild().build();

  // Required. Its name "QuestionSet" matches the back-reference name that QuestionSet.QUESTIONS
  // declares.
  public static final ProductModelField<QuestionSet, Question> QUESTION_SET
      = QuestionInternal.builder().requiredField("QuestionSet", QuestionSet.class);

  // Required, while QUESTION_FORMAT and QUESTION_POST_ON_CHANGE are optional and may be null.
  public static final ProductModelField<QuestionType, Question> QUESTION_TYPE
      = QuestionInternal.builder().requiredField("QuestionType", QuestionType.class);

  public static final ProductModelField<QuestionFormat, Question> QUESTION_FORMAT
      = QuestionInternal.builder().field("QuestionFormat", QuestionFormat.class);

  public static final ProductModelField<QuestionPostOnChange, Question> QUESTION_POST_ON_CHANGE
      = QuestionInternal.builder().field("QuestionPostOnChange", QuestionPostOnChange.class);

  // A display key, resolved under the same path as FAILURE_MESSAGE.
  public static final ProductModelDisplayKey<Question> TEXT
      = QuestionInternal.builder().displayKey("Text", DISPLAY_KEYS_PATH);

  public static final ProductModelField<Boolean, Question> REQUIRED
      = QuestionInternal.builder().field("Required", Boolean.class);

  public static final ProductModelField<String, Question> DEFAULT_ANSWER
      = QuestionInternal.builder().field("DefaultAnswer", String.class);

  public static final ProductModelField<Integer, Question> INDENT
      = QuestionInternal.builder().field("Indent", Integer.class);

  // Required. Unlike the optional INDENT, this value is always expected to be present.
  public static final ProductModelField<Integer, Question> PRIORITY
      = QuestionInternal.builder().requiredField("Priority", Integer.class);

  // The third argument "Question" names the back-reference on each child. QuestionFilter.QUESTION
  // declares that name, and so must any renamed counterpart.
  public static final ProductModelArrayField<QuestionFilter, Question> FILTERS
      = QuestionInternal.builder().array("Filters", QuestionFilter.class, "Question");

  // The back-reference "Question" matches the link declared as QuestionChoice.QUESTION.
  public static final ProductModelArrayField<QuestionChoice, Question> CHOICES
      = QuestionInternal.builder().array("Choices", QuestionChoice.class, "Question");

  public static final ProductModelArrayField<SupplementalText, Question> SUPPLEMENTAL_TEXTS
      = QuestionInternal.builder().array("SupplementalTexts", SupplementalText.class, "Question");

  // Required, like the same field on QuestionSet and RateFactorPatternBase.
  public static final ProductModelField<String, Question> LOOKUP_TABLE_NAME
      = QuestionInternal.builder().requiredField("LookupTableName", String.class);

  public abstract boolean isIncorrect(PCAnswerDelegate answer);

  // Takes a lookup root and a nominal date instead of an answer container, so availability can be
  // checked before answers exist.
  public abstract boolean maybeQuestionAvailable(LookupRoot continuation, Date nominalDate);

  // Checks availability against an existing answer container, unlike maybeQuestionAvailable.
  public abstract boolean isQuestionAvailable(AnswerContainer answerContainer);

  /**
   * Returns the date that should be used as the reference date for all date-based
   * content.
   * @param answerContainer Instance of AnswerContainer.
   * @return Date object that represents the date to be used for all date-based content.
   */
  public abstract java.util.Date getReferenceDate(AnswerContainer answerContainer);

  /**
   * Returns whether the question is currently visible on the user interface.
   * @param answerContainer Instance of AnswerContainer.
   * @return Whether or not the question is visible on the user interface.
   */
  public abstract boolean isQuestionVisible(AnswerContainer answerContainer);

  /**
   * Returns supplemental questions ordered.
   * @return Array of supplemental question text.
   */
  public abstract SupplementalText[] getOrderedSupplementalTexts();

  /**
   * Takes a String and converts it to an object value based on the questions question format.
   * @param value String value to convert.
   * @return A converted value object based on the questions question format.
   */
  public abstract Object stringToAnswerValue(String value);

  /**
   * The default answer object value.
   * @return Converted object value.
   */
  public abstract Object getDefaultAnswerValue();

  /**
   * Returns question format
   * @return QuestionFormat value from the product model.
   */
  public abstract QuestionFormat getFormat();

  /**
   * Whether the question has any supplemental text.
   * @return boolean determining if any supplemental text is available.
   */
  public abstract boolean hasSupplementalTexts();

  /**
   * Returns a string of blank space based on the question indent value.
   * @return The question text indented by a specific number of blank space characters.
   */
  public abstract String getIndentedLabel();

  /**
   * Returns the list of choices for the question.
   * @return List of choices for the question
   */
  public abstract List<? extends QuestionChoice> getChoices();

  /**
   * Returns the list of question filters.
   * @return List of question filters.
   */
  public abstract List<? extends QuestionFilter> getFilters();

  /**
   * Returns the list of supplemental texts.
   * @return List of supplemental texts.
   */
  public abstract List<? extends SupplementalText> getSupplementalTexts();

  /**
   * Returns the value of the "UWIssueType" field.
   * @return the UWIssueType field value or nulls if it is not defined
   */
  public abstract UWIssueType getUWIssueType();

  /**
   * Returns the value of the "CorrectAnswer" field.
   * @return the correct answer string or nulls if it is not defined
   */
  public abstract String getCorrectAnswer();

  /**
   * Returns the value of the "BlockingAction" field.
   * @return the BlockingAction field value or nulls if it is not defined
   */
  public abstract BlockingAction getBlockingAction();

  /**
   * Returns the value of the "FailureMessage" field.
   * @return the failure message string or nulls if it is not defined
   */
  public abstract String getFailureMessage();

  /**
   * Returns the value of the "RiskPoints" field.
   * @return the risk points number or nulls if it is not defined
   */
  public abstract Integer getRiskPoints();

  /**
   * Returns the value of the "AvailabilityScript" field.
   * @return the availability script string or nulls if it is not defined
   */
  public abstract String getAvailabilityScript();

  /**
   * Returns the value of the "QuestionSet" field.
   * @return the value
   */
  public abstract QuestionSet getQuestionSet();

  /**
   * Returns the value of the "QuestionType" field.
   * @return the value
   */
  public abstract QuestionType getQuestionType();

  /**
   * Returns the value of the "QuestionFormat" field.
   * @return the QuestionFormat field value or nulls if it is not defined
   */
  public abstract QuestionFormat getQuestionFormat();

  /**
   * Returns the value of the "QuestionPostOnChange" field.
   * @return the value
   */
  public abstract QuestionPostOnChange getQuestionPostOnChange();

  /**
   * Returns the value of the "Text" field.
   * @return the question's display string or nulls if it is not defined
   */
  public abstract String getText();

  /**
   * Returns the value of the "Required" field.
   * @return the required value or nulls if it is not defined
   */
  public abstract Boolean getRequired();

  /**
   * Returns the value of the "DefaultAnswer" field.
   * @return the DefaultAnswer field value or nulls if it is not defined
   */
  public abstract String getDefaultAnswer();

  /**
   * Returns the value of the "Indent" field.
   * @return the indent level number or nulls if it is not defined
   */
  public abstract Integer getIndent();

  /**
   * Returns the value of the "Priority" field.
   * @return the Priority field value or nulls if it is not defined
   */
  public abstract Integer getPriority();

}
