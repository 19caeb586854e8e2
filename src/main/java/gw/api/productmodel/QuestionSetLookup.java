package gw.api.productmodel;

import com.elnovio.pc.system.dependency.PCDependencies;

import java.util.ArrayList;
import java.util.List;

/**
 * A lookup class to find {@code QuestionSet} product model objects.
 *
 */
public class QuestionSetLookup
{
  /**
   * Retrieves a {@code QuestionSet} from the product model by public ID.
   * @param publicId the public ID of the desired QuestionSet
   * @return the desired QuestionSet, or {@code null} if there is no matching QuestionSet
   */
  public static QuestionSet getByPublicID( String publicId )
  {
    // Returns null when no question set has this public ID.
    return PCDependencies.getProductModel().getPattern( publicId, QuestionSet.class);
  }

  /**
   * Retrieves a {@code QuestionSet} from the product model by code identifier.
   * @param codeIdentifier the code identifier of the desired QuestionSet
   * @return the desired QuestionSet, or {@code null} if there is no matching QuestionSet
   */
  public static QuestionSet getByCodeIdentifier( String codeIdentifier )
  {
    // The class argument limits the match to QuestionSet patterns. An unknown code gives null.
    return PCDependencies.getProductModel().getPatternByCodeIdentifier( codeIdentifier, QuestionSet.class);
  }

  /**
   * The result is a new ArrayList. Adding to it or removing from it does not change the product
   * model's own collection, though the QuestionSet elements are shared.
   */
  public static List<? extends QuestionSet> getAll() {
    return new ArrayList<QuestionSet>(PCDependencies.getProductModel().getAllInstances(QuestionSet.class));
  }
}
