package gw.api.web.dataExtraction;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.webservices.dataExtraction.BeansFinder;
import com.elnovio.pl.system.webservices.dataExtraction.DataExtractionBeans;

import entity.Policy;

import java.security.InvalidParameterException;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class FindPolicy implements BeansFinder {

  /**
   * This is the single shared finder, since the constructor is private.
   */
  public static final FindPolicy INSTANCE = new FindPolicy();

  private FindPolicy() {
  }

  /**
   * Returns the policy bean found by the policy public id
   *
   * @param parameters parameter containing the policyID to look up
   * @return beans holding the found Policy
   * @throws RuntimeException if policyID is not specified.
   */
  public DataExtractionBeans findBeans(Map parameters)
      throws RuntimeException {

    // The policyID value must be a String, or this cast throws ClassCastException.
    final String POLICY_ID = (String) parameters.get(DataExtractionConstants.POLICY_ID_PARAMETER);
    DataExtractionBeans.NameBeanPair pair;

    // A null or empty policyID is rejected with InvalidParameterException; otherwise the lookup
    // result is paired with the policy template attribute as returned.
    if (!StringUtils.isEmpty(POLICY_ID)) {
      pair = new DataExtractionBeans.NameBeanPair(DataExtractionConstants.POLICY_TEMPLATE_ATTRIBUTE, PLDependencies.getCoreFinder().baseFindByPublicId(Policy.TYPE.get(), POLICY_ID));
    } else {
      throw new InvalidParameterException("Must specify " + DataExtractionConstants.POLICY_ID_PARAMETER);
    }

    DataExtractionBeans beans = new DataExtractionBeans();
    beans.addNameBeanPair(pair);
    return beans;
  }

}
