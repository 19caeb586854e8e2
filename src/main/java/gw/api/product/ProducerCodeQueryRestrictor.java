/*
 * Narrows a ProducerCode select query in place and returns nothing. One method keeps only the
 * codes reachable from a given user, either through a direct assignment or through a group the
 * user belongs to. The other keeps only the codes whose status carries a given ProducerStatusUse
 * category.
 */
package gw.api.product;

import entity.GroupProducerCode;
import entity.GroupUser;
import entity.ProducerCode;
import entity.User;
import entity.UserProducerCode;

import gw.api.database.BooleanExpression;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;

import java.util.ArrayList;
import java.util.List;

import typekey.ProducerStatus;
import typekey.ProducerStatusUse;

public class ProducerCodeQueryRestrictor
{
  public static void restrictProducerCodeQueryByUser( ISelectQueryBuilder<ProducerCode> query, final User user )
  {
    // The two subselects added in this block are joined by OR, so a code passes if either path
    // matches it. A user with no direct assignment and no group link matches no code.
    query.or(new BooleanExpression<ProducerCode>() {
                   @Override
                   public void execute(Restriction restriction) {
                     // producer codes assigned to the user directly, or to a group the user belongs to
                     Table userProducerCodeTable = restriction.subselect( ProducerCode.ID_PROP.get(), InOperation.CompareIn, UserProducerCode.PRODUCERCODE_PROP.get());
                     userProducerCodeTable.compare(UserProducerCode.USER_PROP.get(), Relop.Equals, user);
                     Table groupProducerCodeTable = restriction.subselect( ProducerCode.ID_PROP.get(), InOperation.CompareIn, GroupProducerCode.PRODUCERCODE_PROP.get());
                     // This is a nested subselect: the code's group must be one of the groups that
                     // have a GroupUser row for this user, which is compared on the next line.
                     Table groupUserTable = groupProducerCodeTable.subselect( GroupProducerCode.GROUP_PROP.get(), InOperation.CompareIn, GroupUser.GROUP_PROP.get());
                     groupUserTable.compare(GroupUser.USER_PROP.get(), Relop.Equals, user);
                   }
                 });
  }

  public static void restrictProducerCodeQueryByStatusUses( ISelectQueryBuilder<ProducerCode> query, ProducerStatusUse categoryToCheck ) {
    // Collect all producer statuses that have the given category
    List<ProducerStatus> producerStatuses = ProducerStatus.TYPE.get().getTypeKeys( false );
    List<ProducerStatus> prodStatusUses = new ArrayList<ProducerStatus>();
    for ( ProducerStatus status : producerStatuses ) {
      if ( status.hasCategory( categoryToCheck ) ) {
        prodStatusUses.add( status );
      }
    }
    // The category test runs in memory over the status typekeys and becomes a plain IN over
    // statuses. For example, if two of five statuses carry the category, only codes with one of
    // those two statuses remain.
    query.compareIn( ProducerCode.PRODUCERSTATUS_PROP.get(), prodStatusUses );
  }
}
