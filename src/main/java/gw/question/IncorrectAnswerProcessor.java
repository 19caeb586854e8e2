package gw.question;

import entity.AnswerContainer;
import entity.KeyableBean;
import entity.PCAnswerDelegate;

import gw.api.productmodel.Question;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class IncorrectAnswerProcessor implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }
  
  /**
   * Starts from an empty map, so the only resolutions reported come from changed answers whose
   * original version was incorrect.
   */
  public static Map<Question, String> processIncorrectAnswers( AnswerContainer anAnswerContainer)
  {
    return processIncorrectAnswers(anAnswerContainer, null);
  }
  
  /**
   * The given map is changed in place and returned, and a null map starts a new one. Keys are
   * questions whose answers are still incorrect.
   */
  public static Map<Question, String> processIncorrectAnswers( AnswerContainer anAnswerContainer,
                                                               Map<Question, String> incorrectAnswerMap)
  {
    if(incorrectAnswerMap == null)
    {
      incorrectAnswerMap = new HashMap<Question, String>();
    }
      
    //Copy the keys so that removing the answered questions does not change the map itself.
    HashSet<Question> unfoundQuestions = new HashSet<Question>();
    unfoundQuestions.addAll( incorrectAnswerMap.keySet() );

    // Process the answers in the container and update the map of incorrect answers.
    PCAnswerDelegate[] answers = anAnswerContainer == null ? null : anAnswerContainer.getAnswers();
    if( answers != null )
    {
      for( PCAnswerDelegate answer : answers )
      {
        if( answer == null || answer.getQuestion() == null )
        {
          continue;
        }
        // An incorrect answer overwrites any earlier entry for its question, storing the value as
        // text, or null.
        if( answer.getQuestion().isIncorrect( answer ) )
        {
          // Incorrect answer.
          incorrectAnswerMap.put( answer.getQuestion(), answer.getAnswerValue() == null ? null : answer.getAnswerValue().toString() );
        }
        else
        {
          // The answer is not incorrect. Notify the extension that
          // the incorrect answer has been resolved.
          String oldValue = answer.getAnswerValue() != null ? answer.getAnswerValue().toString() : null;
          // The extension receives the stored incorrect value first and the current answer's value
          // second.
          if( incorrectAnswerMap.containsKey( answer.getQuestion() ) )
          {
            PCExtensionInterfacesEnhancement.getIIncorrectAnswerChangedActionExtensions().execute(anAnswerContainer, answer.getQuestion(), incorrectAnswerMap.get( answer.getQuestion() ), oldValue);
          }
          else if(answer.isChanged()){
            // Every answer is cast to KeyableBean; an answer that is not one throws
            // ClassCastException.
            KeyableBean bean = (KeyableBean) answer;
            
            // Only an already persisted answer can have an original version that was incorrect.
            if(!bean.isNew())
            {
              // This runs only when the map has no entry for the question, so each answer notifies
              // the extension at most once.
              PCAnswerDelegate originAnswer = (PCAnswerDelegate) answer.getOriginalVersion();
              Question originQuestion = originAnswer.getQuestion();
              if(originQuestion.isIncorrect(originAnswer))
              {
                //Resolve the Answer that originally is incorrect but now corrected.
                String originalVal = originAnswer.getAnswerValue() != null ? originAnswer.getAnswerValue().toString() : null;
                PCExtensionInterfacesEnhancement.getIIncorrectAnswerChangedActionExtensions().execute(anAnswerContainer, answer.getQuestion(), originalVal, oldValue);
              }
            }
          }
          
          // Removed for every answer that is not incorrect, whether or not the extension was
          // called.
          incorrectAnswerMap.remove( answer.getQuestion() );
        }
        // Any answered question, correct or not, is kept out of the reset below.
        unfoundQuestions.remove( answer.getQuestion() );
      }
    }
    
    //For all the other questions which have previously been marked as incorrect and now does not have an answer yet, then
    //If their question set is present, then should reset their incorrectness, otherwise not.
    for(Question question : unfoundQuestions)
    {
      // Only questions whose question set is still on the container are reset, with an empty new
      // value. Others stay in the map.
      if(CoreArrayEnhancement.contains(anAnswerContainer.getQuestionSets(), question == null ? null : question.getQuestionSet()))
      {
        PCExtensionInterfacesEnhancement.getIIncorrectAnswerChangedActionExtensions().execute(anAnswerContainer, question, incorrectAnswerMap.get( question ) , "" ) ;
        // Safe during the loop because iteration runs over the copied key set, not the map.
        incorrectAnswerMap.remove(question);
      }
    }

    return incorrectAnswerMap;
  }

  

  
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
