package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateFormatUtil;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.widget.WebMessage;

import entity.AnswerContainer;
import entity.PCAnswerDelegate;
import entity.QuestionLookup;
import entity.UWIssueType;

import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionChoice;
import gw.api.productmodel.QuestionFilter;
import gw.api.productmodel.QuestionSet;
import gw.api.productmodel.SupplementalText;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.GosuShop;
import gw.lang.parser.ISymbol;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.DateConverterUtil;
import gw.pl.util.Throw;
import gw.util.Pair;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.BlockingAction;
import typekey.QuestionFormat;
import typekey.QuestionPostOnChange;
import typekey.QuestionType;
import typekey.UWIssueCheckingSet;

/**
 * Internal implementation of the Question interface which has internal machinery
 * which does not need to be exposed to Gosu. See the Question interface for full documentation.
 */
@SuppressWarnings({"deprecation", "UnusedDeclaration"})
public class QuestionInternal extends ProductModelObjectBase implements Question, Comparable<Question>,
    AvailabilitySymbolSetProvider, ProductModelLookupOwner, AvailableByScript<AnswerContainer> {

  /** A UNICODE non-breaking space. */
  private static final String UNICODE_SPACE = "\u00a0";

  // The question set is the parent field and is transient. In production, the question set,
  // question type, correct answer and lookup table name are locked.
  static public void init() {
    ProductModelClassRegistry.instance().add(info()
        .withLookupType(QuestionLookup.TYPE, "QuestionLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
        .withParentField(QUESTION_SET)
        .withTransientFields(QUESTION_SET)
        .withLockedInProduction(true)
        .withLockedFields(QUESTION_SET, QUESTION_TYPE, CORRECT_ANSWER, LOOKUP_TABLE_NAME)
        .build());
  }

  /**
   * Looks up a Question by its public ID (if present). The Question's
   * lookup table must be initialized to have the Question code available
   * to look up by.
   *
   * @param publicID the public ID of the Question to look up
   * @return the Question with the given public ID
   */
  public static Question getByPublicID(final String publicID) {
    // This is gw.api.productmodel.QuestionLookup, not the entity.QuestionLookup imported above.
    return gw.api.productmodel.QuestionLookup.getByPublicID(publicID);
  }

  /** {@inheritDoc} */
  @Override
  public void initDefaultValues() {
    // super runs first so these values override any base defaults. New questions are not required
    // and have priority -1.
    super.initDefaultValues();
    REQUIRED.set(this, Boolean.FALSE);
    PRIORITY.set(this, -1);
  }

  /** {@inheritDoc} */
  @Override
  public boolean isIncorrect(final PCAnswerDelegate answer) {
    // A null answer delegate is treated as no answer.
    final Object answerValue = (answer != null) ? answer.getAnswerValue() : null;

    if (answerValue == null) {
      // No answer, so it's incorrect only if the question is required and a correct answer value is defined
      return (Boolean.TRUE.equals(getRequired()) && getCorrectAnswerValue() != null);
    }

    // A question is incorrect only when a correct answer is configured and the answer differs from
    // it. equals only matches when stringToAnswerValue yields the same kind of value the answer
    // holds (Integer, Boolean, QuestionChoice, Date or String). For example, a correct answer of
    // "true" on a boolean question parses to Boolean.TRUE, so an answer of FALSE is incorrect;
    // with no correct answer, no answer is ever incorrect.
    final Object correctAnswer = getCorrectAnswerValue();
    return correctAnswer != null && ! answerValue.equals(correctAnswer);
  }

  /**
   * Returns the correct answer, parsed into an answer value for this question.
   */
  public Object getCorrectAnswerValue() {
    return stringToAnswerValue(getCorrectAnswer());
  }

  /**
   * Returns the lookup context for this question's lookup table and the given container
   * (which must be of a type supported by the lookup table).
   *
   * @return The lookup context, never null
   */
  public AvailabilityContext getQuestionAvailabilityContext(final Object container, final Date referenceDate) {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupContext(getLookupTableName(), container, referenceDate);
  }

  /**
   * Given a LookupRoot (typically a PolicyLine) and a reference date for this Question's
   * QuestionSet, returns whether it's possible for this Question to be available in
   * that situation. This method takes the activation date and the question's lookup table
   * settings into account, but not the availability script; use isQuestionAvailable
   * to include that as well.
   *
   * @param container  a LookupRoot for which the lookup context is obtained
   * @param referenceDate the reference date to be queried
   */
  @Override
  public boolean maybeQuestionAvailable(final LookupRoot container, final Date referenceDate) {
    final AvailabilityContext context = getQuestionAvailabilityContext(container, referenceDate);
    return isActivated() && context.isAvailable(this);
  }

  /** {@inheritDoc} */
  @Override
  public boolean isQuestionAvailable(final AnswerContainer container) {
    final AvailabilityContext context = getQuestionAvailabilityContext(container, getReferenceDate(container));
    // && short-circuits, so the script is evaluated only after activation and lookup availability
    // pass. The reference date comes from the container for this question's question-set type.
    return isActivated() && context.isAvailable(this) && isAvailableByScript(container);
  }

  /** {@inheritDoc} */
  @Override
  public boolean isAvailableByScript(AnswerContainer container) {
    // A null or empty script means available, with nothing evaluated.
    return StringUtils.isEmpty(getAvailabilityScript()) || evaluateAvailabilityExpression(AVAILABILITY_SCRIPT, makeAvailabilitySymbolSet(container));
  }

  /** {@inheritDoc} */
  @Override
  public Date getReferenceDate(AnswerContainer container) {
    // The date depends on the question set's type, so questions on one container can be looked up
    // at different dates.
    return InternalMethods.asAnswerContainerInternal(container).getQuestionSetLookupReferenceDate(getQuestionSet().getQuestionSetType());
  }

  /** {@inheritDoc} */
  @Override
  public boolean isQuestionVisible(final AnswerContainer container) {
    // Every filter must pass; a question with no filters is visible. Each filter must be a
    // QuestionFilterInternal or the cast fails.
    for (QuestionFilter questionFilter : getFilters()) {
      if (!( (QuestionFilterInternal)questionFilter ).isVisible(container)) {
        return false;
      }
    }
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public String getLookupTableName() {
    return LOOKUP_TABLE_NAME.get(this);
  }

  /**
   * Given the type within which a question is defined, return the system-registered lookup table name
   * which used for the question
   *
   * @param answerContainerType the AnswerContainer-subtype entity type, e.g., Account, PolicyLine
   * @return The corresponding lookup table name, or null if not found.
   */
  public static String inferLookupTableName(IEntityType answerContainerType) {
    // Find which registered lookup table applies
    for (LookupTable lookupTable : AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTables()) {
      // The first registered table that applies wins, in the order the manager lists them.
      if (lookupTable.appliesTo(QuestionLookup.TYPE.get(), answerContainerType)) {
        return lookupTable.getCode();
      }
    }
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public List<? extends QuestionLookup> getLookups(final Bundle bundle) {
    return getLookupsHelper(bundle, QuestionLookup.TYPE.get(), QuestionLookup.QUESTIONCODE_PROP.get());
  }

  /**
   * Initializes the lookup table information for this question, starting on the given date.
   */
  public void initializeLookupTableInfo(final Date startOn, final Bundle bundle) {
    initializeLookupTableInfoHelper(startOn, bundle, QuestionLookup.TYPE.get(), QuestionLookup.QUESTIONCODE_PROP.get());
  }

  /** {@inheritDoc} */
  @Override
  public SupplementalText[] getOrderedSupplementalTexts() {
    // Copy the supplemental texts into an array and sort them.
    List<? extends SupplementalText> supplementalTexts = getSupplementalTexts();
    // Sorting uses the texts' natural ordering and works on a copy, so the stored list keeps its
    // order.
    SupplementalText[] orderedSupplementalTexts = supplementalTexts.toArray(new SupplementalText[supplementalTexts.size()]);
    Arrays.sort(orderedSupplementalTexts);
    return orderedSupplementalTexts;
  }

  /** {@inheritDoc} */
  @Override
  public SymbolSet makeEmptyAvailabilitySymbolSet() {
    // There's no AnswerContainer to provide a binding, so bind to null.
    return makeAvailabilitySymbolSet(null);
  }

  // The AnswerContainer symbol is always bound. A second, strongly typed symbol is added only when
  // the question set declares a symbol type. Verification binds both to null, so scripts must
  // compile against both names.
  private SymbolSet makeAvailabilitySymbolSet(final AnswerContainer container) {
    SymbolSet symbols = new SymbolSet();
    symbols.add(makeAvailabilitySymbol(container));
    final ISymbol symbol = makeStronglyTypedAvailabilitySymbol(getQuestionSet(), container);
    if (symbol != null) {
      symbols.add(symbol);
    }
    return symbols;
  }

  /**
   * Create a symbol for use in evaluating Questions' availability expressions
   *
   * @param container The AnswerContainer bound to the symbol
   */
  public static ISymbol makeAvailabilitySymbol(AnswerContainer container) {
    IType answerContainerType = TypeSystem.get(AnswerContainer.class);
    // The symbol is named by the relative name of the AnswerContainer type, so scripts refer to it
    // by that name.
    return GosuShop.createSymbol(answerContainerType.getRelativeName(), answerContainerType, container);
  }

  /**
   * Create a strongly-typed symbol of the question set's availability symbol type for use in evaluating
   * Questions' availability expressions, or null if the question set has no such type.
   *
   * @param questionSet the QuestionSet for which the symbol is to be created
   * @param container the AnswerContainer bound to the symbol
   */
  public static ISymbol makeStronglyTypedAvailabilitySymbol(QuestionSet questionSet, AnswerContainer container) {
    IEntityType symbolType = QuestionSetInternal.getAvailabilitySymbolType(questionSet);
    // With no declared symbol type, no second symbol is made.
    return symbolType == null ? null : GosuShop.createSymbol(symbolType.getRelativeName(), symbolType, container);
  }

  /**
   * Returns an answer value, parsed from the provided string and interpreted according to this question. The
   * parsing logic handles failure somewhat leniently, falling back to defaults
   *
   * @param  value A string representing a possible answer to this question
   * @return the answer value parsed from the provided string; null for an empty string, an unknown choice or an
   *         unreadable date.
   */
  @Override
  public Object stringToAnswerValue(String value) {
    QuestionType type = getQuestionType();

    // Null and empty strings give null for every question type, before the type is consulted.
    if (StringUtils.isEmpty(value)) {
      return null;
    }

    if (type != null && type.equals(QuestionType.TC_INTEGER)) {
      try {
        // parseInt takes an optional sign but no spaces, and fails beyond int range: "2147483648"
        // fails. On failure an error is posted and 0 is returned, so callers cannot tell a bad
        // setting from a real 0.
        return Integer.parseInt(value);
      }
      catch (NumberFormatException nfe) {
        String error = new DisplayKey("Java.QuestionSet.GenericQuestion.AnswerInvalid").localize(value, getCodeIdentifier(), getQuestionType().toString());
        addMessageForMisconfiguredQuestion(WebMessage.Severity.ERROR, error);
        return 0;
      }
    }
    else if (type != null && type.equals(QuestionType.TC_STRING)) {
      return value;
    }
    else if (type != null && type.equals(QuestionType.TC_CHOICE)) {
      // Choice codes match exactly and case-sensitively; the first match wins.
      // verifyQuestionChoices forbids duplicate codes.
      for (QuestionChoice choice : getChoices()) {
        if (value.equals(choice.getChoiceCode())) {
          return choice;
        }
      }

      // It's an error to fall through: a default answer value must exist among the choice values
      return null;
    }
    else if (type != null && type.equals(QuestionType.TC_BOOLEAN)) {
      // Matching ignores case, so "TRUE" and "True" both parse. Anything else, such as "yes" or
      // "1", posts an error and gives FALSE.
      if (StringUtils.equalsIgnoreCase(Boolean.TRUE.toString(), value)) {
        return Boolean.TRUE;
      }
      else if (StringUtils.equalsIgnoreCase(Boolean.FALSE.toString(), value)) {
        return Boolean.FALSE;
      }
      else {
        String error = new DisplayKey("Java.QuestionSet.BooleanQuestion.AnswerInvalid").localize(value, getCodeIdentifier());
        addMessageForMisconfiguredQuestion(WebMessage.Severity.ERROR, error);
        return Boolean.FALSE;
      }
    }
    else if (type != null && type.equals(QuestionType.TC_DATE)) {
      try {
        // The user's localized date format is tried first, then the database string form.
        // verifyAnswerValue uses the same two steps; keep them in sync.
        return DateFormatUtil.parseDate(true, false, value);
      } catch (ParseException pe) {
        try {
          // "value" is likely not in the user's date format, but a database date format.
          return DateConverterUtil.getSharedInstance().convertStringToDate(value);
        }
        catch (RuntimeException rte) {
          String error = new DisplayKey("Java.QuestionSet.GenericQuestion.AnswerInvalid").localize(value, getCodeIdentifier(), getQuestionType().toString());
          addMessageForMisconfiguredQuestion(WebMessage.Severity.ERROR, error);
          return null;
        }
      }
    }

    return getDefaultAnswer();
  }

  /** {@inheritDoc} */
  @Override
  public Object getDefaultAnswerValue() {
    return stringToAnswerValue(getDefaultAnswer());
  }

  // Messages are added only when a page location exists. Outside a web request, parse errors are
  // not reported here.
  private static void addMessageForMisconfiguredQuestion(WebMessage.Severity severity, String message) {
    Location location = PLDependencies.getNavigator().getTopLocation();
    if (location != null) {
      location.getWebMessageContext().addRequestScopeMessage(new WebMessage(null, severity, message));
    }
  }
  /**
   * Return the question's rendering format, falling back on a format consistent with the question's type if the specified format isn't compatible.
   *
   * @return the non-null format in which the question is supposed to be rendered.
   */
  @Override
  public QuestionFormat getFormat() {
    final QuestionType questionType = getQuestionType();
    // Throw.illegalStateUnless takes a message that is null when the condition holds, so this
    // throws with that message only when the question type is unset; a type is required for every
    // format decision below.
    Throw.illegalStateUnless(questionType != null ? null : "QuestionType must be non-null");

    final QuestionFormat questionFormat = getQuestionFormat();
    // A configured format is kept only when its category includes the question type; otherwise
    // each type gets a fixed fallback. For example, a date format on an integer question yields
    // TC_INTEGERFIELD.
    if (questionFormat != null && questionFormat.hasCategory(questionType)) {
      return questionFormat;
    }

    if (questionType != null && questionType.equals(QuestionType.TC_BOOLEAN)) {
      return QuestionFormat.TC_BOOLEANCHECKBOX;
    }
    else if (questionType != null && questionType.equals(QuestionType.TC_CHOICE)) {
      return QuestionFormat.TC_CHOICESELECT;
    }
    else if (questionType != null && questionType.equals(QuestionType.TC_DATE)) {
      return QuestionFormat.TC_DATEFIELD;
    }
    else if (questionType != null && questionType.equals(QuestionType.TC_INTEGER)) {
      return QuestionFormat.TC_INTEGERFIELD;
    }
    else if (questionType != null && questionType.equals(QuestionType.TC_STRING)) {
      return QuestionFormat.TC_STRINGFIELD;
    }
    else {
      throw new RuntimeException("Unknown QuestionType " + questionType);
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean hasSupplementalTexts() {
    return ! getSupplementalTexts().isEmpty();
  }

  /** {@inheritDoc} */
  @Override
  public String getIndentedLabel() {
    StringBuilder sb = new StringBuilder();
    int numSpaces = getIndent();

    // Indent is unboxed, so it must be set. Each level adds one non-breaking space, which HTML
    // does not collapse. An indent of 3 puts three U+00A0 before the text.
    for (int i = 0; i< numSpaces; i++) {
      sb.append (UNICODE_SPACE);
    }

    sb.append(getText());
    return sb.toString();
  }

  /** {@inheritDoc} */
  @Override
  public int compareTo(Question o) {
    // Priority comes first. Public ID breaks ties, so questions that keep the default -1 priority
    // still sort in a stable order.
    int rVal = compare(getPriority(), o.getPriority());
    if (rVal == 0) {
      rVal = compare(getPublicID(), o.getPublicID());
    }
    return rVal;
  }

  /**
   * Returns the question text, or the code identifier if the text is empty
   */
  @Override
  public String getDisplayName() {
    String text = getText();
    return text.isEmpty() ? getCodeIdentifier() : text;
  }

  /**
   * {@inheritDoc}  All other validations are performed by the superclass.
   */
  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    // Checks run in this order and append to one list, which fixes the order issues are reported
    // in. Superclass checks come first, lookup checks last.
    super.verifyFields(issues);
    verifyQuestionFormat(issues);
    verifyQuestionChoices(issues);
    verifyAnswer(issues, DEFAULT_ANSWER);
    verifyAnswer(issues, CORRECT_ANSWER);
    verifyFilters(issues);
    verifyUWIssueType(issues);
    verifyCorrectAnswerDependencies(issues);
    verifyAvailabilityScript(issues);
    ProductModelLookupVerifier.verify(issues, this);
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    // The question is its own single lookup parent, linked through the question code column.
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(QuestionLookup.QUESTIONCODE_PROP.get(), this));
    return parentList;
  }

  protected void verifyQuestionFormat(List<ProductModelVerificationIssue> issues) {
      // The format is optional; when it is absent, getFormat supplies a fallback, so there is
      // nothing to check.
      if (getQuestionFormat() == null) {
          // no additional errors possible
          return;
      }

      if (!getQuestionFormat().hasCategory(getQuestionType())) {
          final String error = new DisplayKey("Java.ValidationError.ProductModel.Question.QuestionFormat").localize(getQuestionFormat(), getQuestionType());
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, QUESTION_FORMAT, error));
      }
    }

  protected void verifyQuestionChoices(List<ProductModelVerificationIssue> issues) {
    // Choice questions need at least one choice, with distinct codes. Every other type must have
    // none.
    if (QuestionType.TC_CHOICE.equals(getQuestionType())) {
      verifyNotEmpty(this, CHOICES, new DisplayKey("Java.ValidationError.ProductModel.Question.AtLeastOneChoice").localize(), issues);
      verifyDistinctValues(this, CHOICES, QuestionChoice.CHOICE_CODE, issues, new DisplayKey("Java.ValidationError.ProductModel.Question.DuplicateChoiceCodes"));
    }
    else {
      verifyEmpty(this, CHOICES, new DisplayKey("Java.ValidationError.ProductModel.Question.NoChoiceAllowed").localize(), issues);
    }
  }

  /**
   * Checks that the provided value is interpretable.  Date fields have to either parse as a legal
   * date, or as a database timestamp.
   */
  protected void verifyAnswer(List<ProductModelVerificationIssue> issues, ProductModelField<String, Question> field) {
    verifyAnswerValue(issues, this, getCodeIdentifier(), getChoices(), field, getQuestionType(), field.get(this));
  }

  protected static void verifyAnswerValue(List<ProductModelVerificationIssue> issues,
                                          ProductModelObjectBase parent,
                                          String parentCode,
                                          List<? extends QuestionChoice> choices,
                                          ProductModelField field,
                                          QuestionType questionType,
                                          String answerValue) {
    // An empty value means none is configured, which is allowed for every type.
    if (StringUtils.isEmpty(answerValue)) {
      return;
    }

    // questionType must be non-null here, unlike in stringToAnswerValue.
    if (questionType.equals(QuestionType.TC_BOOLEAN)) {
      String answer = answerValue.toLowerCase();
      if (!StringUtils.equalsIgnoreCase(Boolean.TRUE.toString(), answer) && !StringUtils.equalsIgnoreCase(Boolean.FALSE.toString(), answer)) {
        String error = new DisplayKey("Java.QuestionSet.BooleanQuestion.AnswerInvalid").localize(answerValue, parentCode);
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parent, field, error));
      }
    }
    else if (questionType.equals(QuestionType.TC_DATE)) {
      // Same two-step parse as stringToAnswerValue, so whatever passes verification also parses at
      // runtime.
      try {
        // Localized date
        DateFormatUtil.parseDate(true, false, answerValue);
      } catch (ParseException e) {
        try {
          // Database date
          DateConverterUtil.getSharedInstance().convertStringToDate(answerValue);
        }
        catch (RuntimeException rte) {
          String error = new DisplayKey("Java.QuestionSet.GenericQuestion.AnswerInvalid").localize(answerValue, parentCode, questionType);
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parent, field, error));
        }
      }
    }
    else if (questionType.equals(QuestionType.TC_INTEGER)) {
      try {
        Integer.parseInt(answerValue);
      }
      catch (NumberFormatException e) {
        String error = new DisplayKey("Java.QuestionSet.GenericQuestion.AnswerInvalid").localize(answerValue, parentCode, questionType);
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parent, field, error));
      }
    }
    else if (questionType.equals(QuestionType.TC_STRING)) {
      // verification intentionally no-op
    }
    else if (questionType.equals(QuestionType.TC_CHOICE)) {
      // Case-sensitive, as in stringToAnswerValue, so a default that passes here resolves to a
      // choice there.
      boolean foundChoice = false;
      for (QuestionChoice choice : choices) {
        if (answerValue.equals(choice.getChoiceCode())) {
          foundChoice = true;
          break;
        }
      }
      if (!foundChoice) {
        String error = new DisplayKey("Java.ValidationError.ProductModel.Question.InvalidAnswer.Choice").localize(answerValue, parentCode);
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parent, field, error));
      }
    }
    else {
      // Unlike stringToAnswerValue, which falls back to the default answer, an unknown type is
      // rejected outright.
      throw new IllegalArgumentException("Unexpected QuestionType: " + questionType);
    }
  }

  /**
   * Ensure that all questionFilter answer values have the right format based on the answer question type
   */
  protected void verifyFilters(List<ProductModelVerificationIssue> issues) {
    List<? extends QuestionFilter> filters = getFilters();
    for (QuestionFilter filter : filters) {
      // Filter answers are checked against the filtered-on question's type and choices, not this
      // question's. Filters with no filter question are skipped.
      final Question filterQuestion = filter.getFilterQuestion();
      if (filterQuestion != null) {
        verifyAnswerValue(issues,
            (QuestionFilterInternal) filter,
            filter.getDisplayName(),
            filterQuestion.getChoices(),
            QuestionFilter.ANSWER,
            filterQuestion.getQuestionType(),
            filter.getAnswer());
      }
    }
  }

  /**
   * Question UW Issue type should be of checking set "UWIssueCheckingSet.TC_QUESTION".  The check
   * ensuring that is combined with other verification checks which relate to the UW issue for
   * this question.  Further, if a UWIssueType is specified, so too must the failure message field.
   */
  protected void verifyUWIssueType(List<ProductModelVerificationIssue> issues) {
    if (UW_ISSUE_TYPE.get(this) != null) {
      try {
        // Lookup failures are swallowed so that the failure-message check below still runs.
        if (UWIssueType.finder.findUWIssueTypeByCode(UW_ISSUE_TYPE.get(this)) == null) {
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, UW_ISSUE_TYPE,
              new DisplayKey("Java.ValidationError.ProductModel.Question.InvalidIssueType").localize(UW_ISSUE_TYPE.get(this))));
        }
        else if (! getUWIssueType().getCheckingSet().equals(UWIssueCheckingSet.TC_QUESTION)) {
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, UW_ISSUE_TYPE,
              new DisplayKey("Java.ValidationError.ProductModel.Question.BadIssueTypeCheckingSet").localize(UW_ISSUE_TYPE.get(this), getUWIssueType().getCheckingSet().getCode())));
        }
      }
      catch (RuntimeException e) {
        // Failures of the issue type lookup are ignored by the verifier
      }

      // A failure message is required whenever an issue type code is set, even if the code could
      // not be looked up.
      if (StringUtils.isEmpty(getFailureMessage())) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, FAILURE_MESSAGE,
            new DisplayKey("Java.ValidationError.ProductModel.Question.MissingFailureReason").localize()));
      }

    }
  }

  protected void verifyCorrectAnswerDependencies(List<ProductModelVerificationIssue> issues) {
    if (! StringUtils.isEmpty(getCorrectAnswer())) {
      if (StringUtils.isEmpty(getFailureMessage())) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, FAILURE_MESSAGE,
                new DisplayKey("Java.ValidationError.ProductModel.Question.MissingCorrectAnswerForFailureMessage").localize()));
      }

      // A correct answer must have at least one consequence: a blocking action, a UW issue type or
      // risk points. Null and 0 risk points both count as none, so "true" with 0 points and
      // nothing else is reported.
      if (getBlockingAction() == null && UW_ISSUE_TYPE.get(this) == null && (getRiskPoints() == null || getRiskPoints() == 0)) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, CORRECT_ANSWER,
                new DisplayKey("Java.ValidationError.ProductModel.Question.MissingOtherFieldsForCorrectAnswer").localize()));
      }
    }
    else {
      // Without a correct answer, none of the consequences may be set, because nothing could
      // trigger them.
      if (getBlockingAction() != null) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, BLOCKING_ACTION,
                new DisplayKey("Java.ValidationError.ProductModel.Question.MissingCorrectAnswerForBlockingAction").localize()));
      }

      if (UW_ISSUE_TYPE.get(this) != null) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, UW_ISSUE_TYPE,
                new DisplayKey("Java.ValidationError.ProductModel.Question.MissingCorrectAnswerForUWIssueType").localize()));
      }

      if (getRiskPoints() != null && getRiskPoints() > 0) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, RISK_POINTS,
                new DisplayKey("Java.ValidationError.ProductModel.Question.MissingCorrectAnswerForRiskPoints").localize()));
      }

    }
  }

  protected void verifyAvailabilityScript(List<ProductModelVerificationIssue> issues) {
    if (StringUtils.isNotEmpty(getAvailabilityScript())) {
      // The script is compiled with null-bound symbols and must return boolean.
      verifyGosuStatementsAndReturnType(this, AVAILABILITY_SCRIPT, makeEmptyAvailabilitySymbolSet(), new DisplayKey("Java.ValidationError.ProductModel.BadAvailabilityScript"), issues, TypeSystem.get(boolean.class));
    }
  }

  @Override
  public List<? extends QuestionChoice> getChoices() {
    return CHOICES.get(this);
  }

  @Override
  public List<? extends QuestionFilter> getFilters() {
    return FILTERS.get(this);
  }

  @Override
  public List<? extends SupplementalText> getSupplementalTexts() {
    return SUPPLEMENTAL_TEXTS.get(this);
  }

  @Override
  public UWIssueType getUWIssueType() {
    String issueType = UW_ISSUE_TYPE.get(this);
    return issueType == null ? null : UWIssueType.finder.findUWIssueTypeByCode(issueType);
  }

  @Override
  public String getCorrectAnswer() {
    return CORRECT_ANSWER.get(this);
  }

  @Override
  public BlockingAction getBlockingAction() {
    return BLOCKING_ACTION.get(this);
  }

  @Override
  public String getFailureMessage() {
    return FAILURE_MESSAGE.get(this);
  }

  @Override
  public Integer getRiskPoints() {
    return RISK_POINTS.get(this);
  }

  @Override
  public String getAvailabilityScript() {
    return AVAILABILITY_SCRIPT.get(this);
  }

  @Override
  public void setAvailabilityScript(String script) {
    AVAILABILITY_SCRIPT.set(this, script);
  }

  @Override
  public ProductModelField getAvailabilityScriptField() {
    return AVAILABILITY_SCRIPT;
  }

  @Override
  public QuestionSet getQuestionSet() {
    return QUESTION_SET.get(this);
  }

  @Override
  public QuestionType getQuestionType() {
    QuestionType typeKey = QUESTION_TYPE.get(this);
    return typeKey == null ? null : QuestionType.getTypeKey(typeKey.getCode());
  }

  // May return null; getFormat() supplies a fallback format
  @Override
  public QuestionFormat getQuestionFormat() {
    QuestionFormat questionFormat = QUESTION_FORMAT.get(this);
    return questionFormat == null ? null : QuestionFormat.getTypeKey(questionFormat.getCode());
  }

  @Override
  public QuestionPostOnChange getQuestionPostOnChange() {
    QuestionPostOnChange questionPostOnChange = QUESTION_POST_ON_CHANGE.get(this);
    return questionPostOnChange == null ? null : QuestionPostOnChange.getTypeKey(questionPostOnChange.getCode());
  }

  @Override
  public String getText() {
    return TEXT.get(this);
  }

  @Override
  public Boolean getRequired() {
    return REQUIRED.get(this);
  }

  @Override
  public String getDefaultAnswer() {
    return DEFAULT_ANSWER.get(this);
  }

  @Override
  public Integer getIndent() {
    return INDENT.get(this);
  }

  @Override
  public Integer getPriority() {
    return PRIORITY.get(this);
  }
  
  public static ProductModelFieldBuilders<Question> builder() {
    return new ProductModelFieldBuilders<Question>(Question.class);
  }

  private static ProductModelInfoBuilder<QuestionInternal> info() {
    return new ProductModelInfoBuilder<QuestionInternal>(QuestionInternal.class, "QuestionBuilder");
  }
}
