package com.elnovio.pc.domain.question.impl;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AnswerContainer;
import entity.KeyableBean;
import entity.PCAnswerDelegate;

import gw.api.domain.AnswerContainerAdapter;
import gw.api.productmodel.Question;
import gw.api.productmodel.QuestionFilter;
import gw.api.productmodel.QuestionSet;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.util.TypeUtil;
import gw.api.web.productmodel.MissingQuestionIssue;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailableQuestionIssue;
import gw.util.concurrent.LockingLazyVar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Aspect implementation of the AnswerContainer entity. Manages the answers of the container
 * and checks them against the question sets attached to the container.
 */
public class AnswerContainerImpl extends AspectBase implements AnswerContainerInternalMethods {
  public AnswerContainerImpl( AnswerContainer owner) {
    super(owner);
  }

  @Override
  protected AnswerContainer getOwner() {
    return (AnswerContainer) super.getOwner();
  }

  /**
   * Holds question dependencies map, i.e. map from question to questions. Each entry represents set of all questions
   * that have question filter as filter dependency.
   */
  private LockingLazyVar<Map<Question, Set<Question>>> _questionDependencies = new LockingLazyVar<Map<Question, Set<Question>>>() {
    // Maps each filter question to the available questions whose filters use it. For example, if
    // question B has a filter on question A, the result is {A: {B}}. The map is built once and
    // reused until clearQuestionDependencies clears it.
    @Override
    protected Map<Question, Set<Question>> init() {
      Map<Question, Set<Question>> dependenciesMap = new HashMap<Question, Set<Question>>();
      for( QuestionSet questionSet : AnswerContainerImpl.this.getQuestionSets() ) {
        // Questions in unavailable question sets, and unavailable questions, add no dependencies.
        if( questionSet.isQuestionSetAvailable( getOwner() ) ) {
          for( Question question : questionSet.getQuestions() ) {
            if( question.isQuestionAvailable( getOwner() ) ) {
              for( QuestionFilter filter : question.getFilters() ) {
                // skip filters without a filter question
                if( filter.getFilterQuestion() == null ) {
                  continue;
                }

                Question filterQuestion = filter.getFilterQuestion();
                // A dependency is recorded only when the filter question is available as well.
                if( filterQuestion.isQuestionAvailable( getOwner() ) ) {
                  Set<Question> filterDependencies = dependenciesMap.get( filter.getFilterQuestion() );
                  if( filterDependencies == null ) {
                    filterDependencies = new HashSet<Question>();
                    dependenciesMap.put( filter.getFilterQuestion(), filterDependencies );
                  }
                  if( !filterDependencies.contains( question ) ) {
                    filterDependencies.add( question );
                  }
                }
              }
            }
          }
        }
      }
      return dependenciesMap;
    }
  };

  @Override
  public Object getAnswerValue(Question question) {
    PCAnswerDelegate answer = getAnswer(question);
    // An unanswered question gives its default value, not null.
    return (answer != null) ? answer.getAnswerValue() : question.getDefaultAnswerValue();
  }

  /**
   * Returns answer object for given question or null if there is no such answer. This method searches
   * answers of this container but does not search parent containers.
   */
  @Override
  public PCAnswerDelegate getAnswer(Question question) {
    // This is a linear scan that returns the first match. createAnswer refuses a second answer for
    // the same question.
    for (PCAnswerDelegate answer : getAnswers()) {
      if (question.equals(answer.getQuestion())) {
        return answer;
      }
    }

    return null;
  }

  @Override
  public void removeAnswer(Question question) {
    PCAnswerDelegate answer = getAnswer(question);
    // Removing a question that has no answer does nothing.
    if (answer != null) {
      removeFromAnswers(answer);
    }
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkAnswersAgainstProductModel() {
    return checkAnswersAgainstProductModel(getQuestionSets());
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkAnswersAgainstProductModel(QuestionSet[] questionSetsToSync) {
    ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SYNC);
    frame.setPropertyValue("AnswerContainer", getOwner().getIntrinsicType().getRelativeName() + " " + ((KeyableBean) getOwner()).getPublicID());
    frame.setPropertyValue("SyncType", PCProfilerTag.ProductModelSyncType.QuestionSet.name());
    // A null array is reported as 0 question sets.
    frame.setPropertyValue("NumQuestionSets", String.valueOf((questionSetsToSync != null) ? questionSetsToSync.length : 0));
    try {
      // The pop in the inner finally pairs with this push. The pop runs on the early return and
      // when the type check throws, and always before the profiler frame is popped.
      AvailabilityContextScopeInternal.push();
      try {
        List<ProductModelSyncIssue> issues = new ArrayList<ProductModelSyncIssue>();
        // return no issues if there are no question sets to check
        if (questionSetsToSync == null || questionSetsToSync.length == 0) {
          return issues;
        }

        // Every set is type-checked before any issue is collected. A set for another container
        // type throws IllegalArgumentException, and no partial list is returned.
        for (QuestionSet questionSet : questionSetsToSync) {
          if (!TypeUtil.isNominallyOrStructurallyAssignable(questionSet.getAnswerContainerType(), getOwner().getIntrinsicType())) {
            throw new IllegalArgumentException(new DisplayKey("Java.QuestionSet.CheckAnswersAgainstProductModel.Error.QuestionSetHasWrongType").localize(new Object[]{questionSet}));
          }
        }

        Map<Question, PCAnswerDelegate> questionToAnswerMap = new HashMap<Question, PCAnswerDelegate>();

        for (PCAnswerDelegate answer : getAnswers()) {
          // If two answers share a question, the later one in the array wins.
          questionToAnswerMap.put(answer.getQuestion(), answer);
        }

        int numQuestions = 0;
        for (QuestionSet questionSet : questionSetsToSync) {
          numQuestions += questionSet.getQuestions().size();
          boolean isQuestionSetAvailable = questionSet.isQuestionSetAvailable(getOwner());

          for (Question question : questionSet.getQuestions()) {
            PCAnswerDelegate answerForThisQuestion = questionToAnswerMap.get(question);
            // A question counts as available only when both it and its question set are available.
            // Otherwise an existing answer is reported as unavailable.
            if (isQuestionSetAvailable && question.isQuestionAvailable(getOwner())) {
              if (answerForThisQuestion == null) {
                // report a missing question issue only if the question and its question set are available
                issues.add(new MissingQuestionIssue(getOwner(), question));
              }
            } else {
              if (answerForThisQuestion != null) {
                // report an unavailable question issue only if this answer would be ignored by the question/question set
                issues.add(new UnavailableQuestionIssue(getOwner(), question));
              }
            }
          }
        }
        frame.setPropertyValue("NumQuestions", String.valueOf(numQuestions));
        frame.setPropertyValue("NumIssues", String.valueOf(issues.size()));
        return issues;
      } finally {
        AvailabilityContextScopeInternal.pop();
      }
    } finally {
      Profiler.pop(frame);
    }
  }

  @Override
  public void clearQuestionDependencies() {
    _questionDependencies.clear();
  }

  @Override
  public Set<Question> getQuestionDependencies(Question question) {
    // The first call after a clear builds the whole map. Until the next clear, results do not
    // reflect changes to question sets or availability.
    Set<Question> dependencies = _questionDependencies.get().get(question);
    // Returns a read-only view, or an empty set when no question depends on this one.
    return (dependencies != null) ? Collections.unmodifiableSet(dependencies) : Collections.<Question>emptySet();
  }

  /**
   * Creates answer for given question, initialized with the question's default answer value.
   * An IllegalStateException is thrown if the container is locked or the answer already exists.
   *
   * @param question a question to create the answer for
   * @return created question answer
   */
  @Override
  public final PCAnswerDelegate createAnswer(Question question) {
    // The lock check runs before the duplicate check, so a locked container always reports the
    // lock.
    if (isLocked()) {
      throw new IllegalStateException("Cannot create an answer when the owning object is marked as locked");
    }
    if (getAnswer(question) != null) {
      throw new IllegalStateException("Question "  + question.getDisplayName() + " already has an answer defined");
    }

    PCAnswerDelegate answer = createRawAnswer();
    // The question must be set before the value, because setAnswerValue chooses the field from the
    // question's type.
    answer.setQuestion(question);
    answer.setAnswerValue(question.getDefaultAnswerValue());
    addToAnswers(answer);
    return answer;
  }

  public PCAnswerDelegate createRawAnswer() {
    // call into AnswerContainerAdapter which creates a raw answer
    return getAdapter().createRawAnswer();
  }

  public void addToAnswers(PCAnswerDelegate answer) {
    // call into AnswerContainerAdapter which adds the answer to the Answers array of the persisted AnswerContainer
    getAdapter().addToAnswers(answer);
  }

  private PCAnswerDelegate[] getAnswers() {
    // call into the AnswerContainerAdapter which retrieves the answers array from the persisted AnswerContainer
    return getAdapter().getAnswers();
  }

  public void removeFromAnswers(PCAnswerDelegate answer) {
    // call into AnswerContainerAdapter which removes the answer from the Answers array of the persisted AnswerContainer
    getAdapter().removeFromAnswers(answer);
  }

  public boolean isLocked() {
    return getAdapter().isContainerLocked();
  }

  private QuestionSet[] getQuestionSets() {
    return getAdapter().getQuestionSets();
  }

  private AnswerContainerAdapter getAdapter() {
    // Every answer and question-set operation goes through this adapter view of the owner.
    return InternalMethods.asAnswerContainerInternal(getOwner());
  }
}
