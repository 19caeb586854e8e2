/*
 * Builds the producer code restriction that a Solr policy search applies for the current user. It
 * returns null when producer code security is off. When security is on and the user holds no
 * codes, it throws a displayable error. Otherwise it returns a single code bare, or joins several
 * codes with OR inside parentheses.
 */
package gw.solr.mapper;

import com.elnovio.pl.system.dependency.CommonDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ProducerCode;
import entity.User;
import entity.UserProducerCode;

import gw.api.locale.DisplayKey;
import gw.api.util.DisplayableException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xsd.config.solr_search_config.DataProperty;

import java.util.List;

public class ProducerCodeSecurityMapper implements ISolrQueryMapper<String>, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  @Override
  public String mapQuery(List<DataProperty> queryDataProperties, IDataHolder solrResult) {
    CommonDependencies commonDependencies = PLDependencies.getCommonDependencies();
    User user = commonDependencies == null ? null : commonDependencies.getCurrentUser();
    Boolean useSecurity = user == null ? null : user.isUseProducerCodeSecurity();
    // A missing dependency holder, a missing user and a null flag all count as security being off.
    boolean enabled = useSecurity == null ? false : useSecurity.booleanValue();

    if (!enabled) {
      return null;
    } else {
      UserProducerCode[] usercodes = user == null ? null : user.getUserProducerCodes();
      // Only a non-null empty array raises the error; a null array falls through and yields an
      // empty code list.
      if (usercodes != null && CoreArrayEnhancement.isIsEmpty(usercodes)) {
        throw new DisplayableException(DisplayKey.get("Web.PolicySearch.Solr.ProducerCodeSecurityEnabledWithNoProducerCodes"));
      }
  
      UserProducerCode[] userProducerCodes = user == null ? null : user.getUserProducerCodes();
      String[] codes;
      if (userProducerCodes == null) {
        codes = new String[0];
      } else {
        codes = new String[userProducerCodes.length];
        for (int i = 0; i < userProducerCodes.length; i++) {
          UserProducerCode userProducerCode = userProducerCodes[i];
          ProducerCode producerCode = userProducerCode == null ? null : userProducerCode.getProducerCode();
          codes[i] = producerCode == null ? null : producerCode.getCode();
        }
      }
  
      // For example, codes A and B give (A OR B), while the single code A is returned as plain A
      // with no parentheses.
      if (CoreArrayEnhancement.getCount(codes) == 1) {
        return (String) CoreArrayEnhancement.first(codes, ClassLazyTypeResolver.String);
      } else {
        return "(" + CoreArrayEnhancement.join(codes, " OR ") + ")";
      }
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
