/*
 * Turns text typed into an organization field into an Organization, and lists the producer codes
 * for the current user. Null or blank text gives null. Text equal to the current value's string
 * form returns that value without a lookup. Any other text must name exactly one organization, or
 * a UserDisplayableException is thrown with "Producer" and the text as message arguments.
 */
package gw.api.web.producer;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.domain.community.OrganizationFinder;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Organization;
import entity.OrganizationSearchCriteria;
import entity.ProducerCode;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PLDependenciesGateway;
import gw.lang.PublishInGosu;

import java.util.Iterator;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

@PublishInGosu
public class ProducerUtil {
  public static Organization convertValueFromString( String requestValue, Organization currentModelValue ) {
    if( requestValue == null ) {
      return null;
    }

    // Trimming happens before every check, so " Acme " is treated as "Acme" in both the blank test
    // and the name search.
    requestValue = requestValue.trim();
    if( StringUtils.isEmpty( requestValue ) ) {
      return null;
    }

    // ObjectUtils.toString turns a null current value into "", which the non-empty text never
    // equals, so a null model always goes to the search.
    if( requestValue.equals( ObjectUtils.toString( currentModelValue ) ) ) {
      return currentModelValue;
    }

    OrganizationFinder organizationFinder = PLDependencies.getOrganizationFinder();
    // The criteria object is created in a fresh bundle and is used only to carry the name into
    // findByCriteria.
    OrganizationSearchCriteria osc = new OrganizationSearchCriteria( new EntityBundleImpl() );
    osc.setName(requestValue);
    Iterator<Organization> organizations = organizationFinder.findByCriteria(osc).iterator();
    if( !organizations.hasNext() ) {
      // No organization matches this name
      throw new UserDisplayableException( new DisplayKey( "Java.OrganizationValueWidget.Error.NoOrganization" ),
                                          new Object[] { "Producer", requestValue } );
    }

    Organization organization = organizations.next();
    // Only the first two results are looked at: one more match after the first is enough to reject
    // the name as ambiguous.
    if( organizations.hasNext() ) {
      // More than one organization matches this name
      throw new UserDisplayableException( new DisplayKey( "Java.OrganizationValueWidget.Error.MultiOrganizations" ),
                                          new Object[] { "Producer", requestValue } );
    }

    return organization;
  }

  public static IQueryBeanResult<ProducerCode> findProducerCodesByCurrentUser() {
    // The result depends on who is logged in, because the current user is passed straight to the
    // producer code finder.
    User currentUser = PLDependenciesGateway.getCommonDependencies().getCurrentUser();
    return PCDependencies.getProducerCodeFinder().findProducerCodesByProducerUser(currentUser);
  }
}
