/*
 * Unchecked exception raised when rating cannot continue.
 */
package gw.api.rating;

public class RatingException extends RuntimeException {
  public RatingException(String message){
    super(message);
  }
}
