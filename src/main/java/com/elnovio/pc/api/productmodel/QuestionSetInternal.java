package com.elnovio.pc.api.productmodel;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AnswerContainer;
import entity.PolicyPeriod;
import entity.QuestionSetLookup;

import gw.api.productmodel.ActivatableProductModelClass;
import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.Offering;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionSet;
import gw.api.productmodel.QuestionSetSelection;
import gw.api.util.TypeUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.GosuShop;
import gw.lang.parser.ISymbol;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.apache.commons.lang.StringUtils;

import typekey.QuestionSetType;

/**
 * This class represents a Question Set in the product model. It also houses the set
 * of child Questions.
 */
@SuppressWarnings("unused")
public class QuestionSetInternal extends ProductModelObjectBase
    implements AvailabilitySymbolSetProvider, ProductModelLookupOwner, AvailableByScript<AnswerContainer>, Comparable<QuestionSet>,
  QuestionSet
{

  /**
   * A top-level object with no parent field, read from "questionsets" files and cached globally
   * under the simple class name. Offerings select it by public ID. The lookup table name, answer
   * container type and set type are locked in production.
   */
  public static void init()
  {
    ProductModelClassRegistry.instance().add(info()
        .withLookupType(QuestionSetLookup.TYPE, "QuestionSetLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
        .withOfferingSelectionClass(QuestionSetSelection.class, PUBLIC_ID)
        .withGlobalCacheId(QuestionSetInternal.class.getSimpleName())
        .withFileSource(new StandardFileSource("questionsets"))
        .withParentField(null)
        .withLockedInProduction(true)
        .withLockedFields(LOOKUP_TABLE_NAME, ANSWER_CONTAINER_TYPE, QUESTION_SET_TYPE)
        .build());
  }

  public static QuestionSet getByPublicID(String publicId) {
    return gw.api.productmodel.QuestionSetLookup.getByPublicID( publicId );
  }

  @Override
  public void initDefaultValues()
  {
    super.initDefaultValues();

    // nullable so we can have a real default
    PRIORITY.set(this, -1);
  }

  /**
   * Is this question set even potentially available (ignore script) in the given policy period?
   * This method is a superset of the set of all matchable QuestionSets for this rootLookup.
   *
   * @param container The QuestionContainer being considered -- may be null, in which case
   *                  the result is false
   * @param referenceDate The date to use for lookup table considerations.
   * @param offering Target offering of this Question Set
   * @return True, if the question set is potentially available.
   */
  @Override
  public boolean maybeQuestionSetAvailable(LookupRoot container, Date referenceDate, Offering offering) {
    // Never runs the availability script, so any set that passes isQuestionSetAvailable also
    // passes here. The container check comes before the lookup table check, so a null container
    // never reaches it. A null offering passes.
    return isActivated()
      && (container != null)
      && TypeUtil.isNominallyOrStructurallyAssignable(getAnswerContainerType(), container.lookupType())
      && isAvailableByLookupTable(container, referenceDate)
      && isAvailableByOffering(offering);
  }

  /**
   * Checks if a question set should be presented in the context of the given question container.
   * All criteria must pass for this to be true.
   *
   * @param container The QuestionContainer being considered.
   * @return True, if the question set should be shown, false otherwise
   */
  @Override
  public boolean isQuestionSetAvailable(AnswerContainer container)
  {
    if (container == null) {
      return false;
    }

    // if the QuestionSet is not activated, we treat it as not available for the container.
    if (!isActivated()) {
      return false;
    }

    // The period may be null. The offering check is then skipped, and the set can still be
    // available.
    PolicyPeriod period = container.getAssociatedPolicyPeriod();

    // Is the QuestionSet's AnswerContainer type assignable from the container
    return TypeUtil.isNominallyOrStructurallyAssignable(getAnswerContainerType(), container.getIntrinsicType())
        // Does it match the lookup table criteria?
        && isAvailableByLookupTable(container, getReferenceDate(container))
        // Does it match through the script?
        && isAvailableByScript(container)
        // Does it match through the Offering?
        // Without a period there is no offering to check against
        && ((period == null) || isAvailableByOffering(period.getOffering()));
  }

  /**
   * Takes an Object because it is called with both a LookupRoot and an AnswerContainer.
   */
  private boolean isAvailableByLookupTable(Object container, Date referenceDate) {
    AvailabilityContext context = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().
        getLookupContext(getLookupTableName(), container, referenceDate);

    return context.isAvailable(this);
  }

  @Override
  public boolean isAvailableByScript(AnswerContainer container)
  {
    // A null or empty script means available without evaluating anything.
    return StringUtils.isEmpty(getAvailabilityScript()) ||
            evaluateAvailabilityExpression(AVAILABILITY_SCRIPT, makeAvailabilitySymbolSet(container));
  }

  private boolean isAvailableByOffering(Offering offering)
  {
    // A null offering places no restriction.
    return ((offering == null) ||
            offering.isQuestionSetEnabledByPublicId(getPublicID()));
  }

  /**
    Returns the date to be used for the Availability context lookup table.
   */
  @Override
  public Date getReferenceDate( AnswerContainer container )
  {
    // The date depends on this set's question set type, so different set types on one container
    // can use different dates.
    return InternalMethods.asAnswerContainerInternal( container ).getQuestionSetLookupReferenceDate( getQuestionSetType());
  }

  // -- AvailabilitySymbolSetProvider Implementation --------------------
  @Override
  public SymbolSet makeEmptyAvailabilitySymbolSet()
  {
    // The container is null so the script can be type-checked during verification when there is no
    // real container.
    return makeAvailabilitySymbolSet(null);
  }

  /**
   * Two symbols are bound to the same container: one named after AnswerContainer and one named
   * after this set's answer container type. Scripts can therefore use either name.
   */
  private SymbolSet makeAvailabilitySymbolSet(AnswerContainer container)
  {
    SymbolSet symbols = new SymbolSet();

    // Generic symbols
    symbols.add(makeAvailabilitySymbol(container));

    // Strongly-typed symbols, typed by this question set's answer container type
    symbols.add(makeStronglyTypedAvailabilitySymbol(this, container));

    return symbols;
  }

  /**
   * Create the generic availability Symbol for the specified {@link AnswerContainer}.
   *
   * @param container AnswerContainer
   * @return Gosu Symbol object
   */
  public static ISymbol makeAvailabilitySymbol(final AnswerContainer container)
  {
    final IType answerContainerType = TypeSystem.get(AnswerContainer.class);
    return GosuShop.createSymbol(answerContainerType.getRelativeName(), answerContainerType,
        container);
  }

  /**
   * Create a strongly-typed availability Symbol for the specified {@link AnswerContainer}.
   *
   * @param container AnswerContainer
   * @return Gosu Symbol object
   */
  private static ISymbol makeStronglyTypedAvailabilitySymbol(final QuestionSet questionSet, final AnswerContainer container)
  {
    // Needs a non-null answer container type. verifyFields builds these symbols only after
    // checking that one is set.
    final IEntityType symbolType = questionSet.getAnswerContainerType();
    return GosuShop.createSymbol(symbolType.getRelativeName(), symbolType, container);
  }

  /**
   * Returns the Type of the Symbol participating in this QuestionSet's availability expression
   *
   * @param questionSet The QuestionSet for which to generate an availability Symbol Type
   * @return The Type of the Symbol
   */
  public static IEntityType getAvailabilitySymbolType(QuestionSet questionSet)
  {
    return questionSet.getAnswerContainerType();
  }

  // -- ProductModelLookupOwner Implementation --------------------

  @Override
  public String getLookupTableName()
  {
    return LOOKUP_TABLE_NAME.get(this);
  }

  /**
   * Returns the code of the first matching table in the manager's iteration order, or null when
   * none applies.
   */
  public static String inferLookupTableName(IEntityType answerContainerType) {
    // Search through all lookup tables looking for one that is "tagged" as being related to QuestionSet and
    // associated with this answer container type
    for (LookupTable lookupTable : AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTables()) {
      if (lookupTable.appliesTo(QuestionSetLookup.TYPE.get(), answerContainerType)) {
        return lookupTable.getCode();
      }
    }
    return null;
  }

  @Override
  public List<? extends QuestionSetLookup> getLookups(Bundle bundle)
  {
    return getLookupsHelper(bundle, QuestionSetLookup.TYPE.get(), QuestionSetLookup.QUESTIONSETCODE_PROP.get() );
  }

    public void initializeLookupTableInfo(Date startOn, Bundle bundle)
    {
        initializeLookupTableInfoHelper(startOn, bundle, QuestionSetLookup.TYPE.get(), QuestionSetLookup.QUESTIONSETCODE_PROP.get() );
    }

    /**
     * Returns the question with the specified public id if it exists in the question set
     * @param questionPublicId the public id of the question to look for, e.g. cpp:10
     * @return the question with the given public id, or null if the id does not match any questions in the question set
     */
    @Override
    public Question getQuestionByPublicId(String questionPublicId)
    {
      // A null id matches nothing, because equals(null) is false.
      return getQuestion( question -> question.getPublicID().equals(questionPublicId));
    }

    /**
     * Returns the question with the specified code identifier if it exists in the question set
     * @param questionCodeIdentifier the code identifier of the question to look for, e.g. QuestionDateAnswer
     * @return the question with the given code identifier, or null if the code identifier does not match any questions in the question set
     */
    @Override
    public Question getQuestionByCodeIdentifier(String questionCodeIdentifier)
    {
      return getQuestion( question -> question.getCodeIdentifier().equals(questionCodeIdentifier));
    }

    @Nullable
    private Question getQuestion(Predicate<Question> questionPredicate) {
      // When several questions match, the first one in getQuestions order wins.
      Optional<? extends Question> questionSteam=  getQuestions().stream().filter(questionPredicate).findFirst();
      if(questionSteam.isPresent()){
        return  questionSteam.get();
      }
      return null;
    }

    /**
     * Returns the questions for this QuestionSet in their natural order. These are the same
     * questions as returned by "getQuestions", but getQuestions does not guarantee any order. The order is defined
     * by Question's compareTo.
     *
     * @return A new array with all the questions ordered. Ordering this array will not affect the get questions result.
     */
    @Override
    public Question[] getOrderedQuestions()
    {
      List<? extends Question> unorderedQuestions = this.getQuestions();
      // Copying into a new array keeps the sort from reordering the list returned by getQuestions.
      Question[] questions = unorderedQuestions.toArray(new Question[unorderedQuestions.size()]);
      Arrays.sort(questions);

      return questions;
    }

    @Override
    public String getDisplayName() {
      String name = getName();
      // An empty name falls back to the code identifier.
      return name.isEmpty()?getCodeIdentifier():name;
    }

    /**
     * Performs custom validation as needed.
     *
     * @param issues The list of issues for this entity.
     */
    @Override
    protected void verifyFields(List<ProductModelVerificationIssue> issues) {
      super.verifyFields(issues);

      // Both checks depend on the answer container type, and the script's symbols are typed by it.
      // Lookup verification runs regardless.
      if (getAnswerContainerType() != null) {
        verifyAnswerContainerType(issues);
        verifyAvailabilityScript(issues);
      }

      ProductModelLookupVerifier.verify(issues, this);
    }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(QuestionSetLookup.QUESTIONSETCODE_PROP.get(), this));
    return parentList;
  }

    private void verifyAnswerContainerType(List<ProductModelVerificationIssue> issues) {
        // Only the topmost AnswerContainer types are accepted. A subtype of one of them is
        // reported as an error.
        if (getAnswerContainerType() != null && !getAnswerContainerTypes().contains(getAnswerContainerType())) {
            issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, ANSWER_CONTAINER_TYPE,
              new DisplayKey("Java.ValidationError.ProductModel.QuestionSet.AnswerContainerType").localize(getAnswerContainerType().getName(), getName())));
        }
    }

    private void verifyAvailabilityScript(List<ProductModelVerificationIssue> issues) {
      if (StringUtils.isNotEmpty(getAvailabilityScript())) {
        // The script must compile against the empty symbol set and return a boolean.
        verifyGosuStatementsAndReturnType(this, AVAILABILITY_SCRIPT, makeEmptyAvailabilitySymbolSet(),
          new DisplayKey("Java.ValidationError.ProductModel.BadAvailabilityScript"), issues, TypeSystem.get(boolean.class));
      }
    }

    /**
     * Rebuilt from all entity types on every call. AnswerContainer itself is excluded. If B
     * extends A and A is an AnswerContainer, only A is listed, because B's supertype is already
     * assignable.
     */
    public static List<IEntityType> getAnswerContainerTypes() {
        // Find all available AnswerContainers
        List<IEntityType> answerContainerTypes = new ArrayList<IEntityType>();
        for (IEntityType type : MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes()) {
            IEntityType entityType = type;
            //We will check if entity assignable from AnswerContainer. However, we will only allow the topmost such types to this list.
            if (!AnswerContainer.TYPE.getName().equals(entityType.getName())
                    && TypeUtil.isNominallyOrStructurallyAssignable(AnswerContainer.TYPE.get(), entityType)
                    && (entityType.getSupertype() == null
                    || !TypeUtil.isNominallyOrStructurallyAssignable(AnswerContainer.TYPE.get(), entityType.getSupertype()))) {
                answerContainerTypes.add(type);
            }
        }
        return answerContainerTypes;
    }

    @Override
    protected String getVerificationHeader(int errors, int warnings)
    {
        return formatVerificationHeader( errors, warnings, getClass().getSimpleName(), getName());
    }

    /**
     * Priority decides the order. Ties are broken by public ID, not by name.
     */
    @Override
    public int compareTo(QuestionSet o)
    {
        // sort by Priority, then by public ID

        int rVal = compare(getPriority(), o.getPriority());
        if (rVal != 0) {
            return rVal;
        }

        return compare(getPublicID(), o.getPublicID());
    }

    @Override
    public List<? extends Question> getQuestions() { return getArrayValue(QUESTIONS); }
    @Override
    public QuestionSetType getQuestionSetType() { return QUESTION_SET_TYPE.get(this); }
    @Override
    public String getAvailabilityScript() { return AVAILABILITY_SCRIPT.get(this); }
    @Override
    public void setAvailabilityScript(String script) { AVAILABILITY_SCRIPT.set(this, script); }
    @Override
    public ProductModelField getAvailabilityScriptField() { return AVAILABILITY_SCRIPT; }
    @Override
    public String getName() {return NAME.get(this); }
    @Override
    public Integer getPriority() { return PRIORITY.get(this); }
    @Override
    public IEntityType getAnswerContainerType() { return ANSWER_CONTAINER_TYPE.get(this); }

  public static ProductModelFieldBuilders<QuestionSet> builder() {
    return new ProductModelFieldBuilders<QuestionSet>(QuestionSet.class);
  }

  private static ProductModelInfoBuilder<QuestionSetInternal> info() {
    return new ProductModelInfoBuilder<QuestionSetInternal>(QuestionSetInternal.class, "QuestionSetBuilder");
  }

  public static List<? extends QuestionSet> getAll() {
    return gw.api.productmodel.QuestionSetLookup.getAll();
  }

  @Override
  public Stream<? extends ActivatableProductModelClass> getChildActivatablePatterns()
  {
    // The questions are the children that take part in activation.
    return getQuestions().stream();
  }
}
