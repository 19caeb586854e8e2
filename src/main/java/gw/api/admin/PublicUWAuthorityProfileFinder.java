package gw.api.admin;

import entity.UWAuthorityProfile;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.lang.PublishInGosu;

@PublishInGosu
public class PublicUWAuthorityProfileFinder {
  
  /**
   * @return A query ResultSet of all UW Authority Profiles in PolicyCenter order by Name.
   */
   public IQueryBeanResult<UWAuthorityProfile> findUWAuthorityProfilesOrderedByName() {
     Query<UWAuthorityProfile> q = Queries.createQuery(UWAuthorityProfile.TYPE.get());
     IQueryBeanResult<UWAuthorityProfile> allInstances = q.select();
     // No filter is applied, so every profile is returned, sorted by name.
     allInstances.orderBy(UWAuthorityProfile.NAME_PROP.get());
     return allInstances;
   }
}
