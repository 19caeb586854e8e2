package gw.question;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IIncorrectAnswerChangedActionExtensions extends IGosuClassObject {

  // Initialises the Gosu class path when the interface is loaded.
  boolean begin$ = begin$();

  /**
   * Always returns true; it exists only so the field initialiser can run the init.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Receives the previously incorrect value and the value that replaced it.
   */
  public void execute(entity.AnswerContainer anAnswerContainer, gw.api.productmodel.Question aQuestion, String oldIncorrectAnswer, String newIncorrectAnswer) ;

}
