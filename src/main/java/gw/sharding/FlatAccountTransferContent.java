/*
 * Collects every bean in an account's transfer domain graph into bean transfer content and returns
 * them as one ordered set with no duplicates.
 */
package gw.sharding;

import com.elnovio.pc.domain.transfer.PCAccountTransferDomainGraphSupport;

import entity.Account;
import entity.KeyableBean;

import gw.api.beantransfer.BeanTransferContent;

import java.util.LinkedHashSet;
import java.util.Set;

public class FlatAccountTransferContent extends BeanTransferContent {

  public FlatAccountTransferContent(Account account) {
    super(new PCAccountTransferDomainGraphSupport().getDomainGraph().loadGraphInstance(account).getAllBeans());
  }

  public Set<KeyableBean> getUniqueBeans() {
    // A LinkedHashSet drops any bean that appears in more than one category and keeps the order:
    // containers, branches, eff-dated beans, then non-eff-dated related beans.
    Set<KeyableBean> uniqueBeans = new LinkedHashSet<KeyableBean>();
    uniqueBeans.addAll(this.getEffDatedContainers());
    uniqueBeans.addAll(this.getEffDatedBranches());
    uniqueBeans.addAll(this.getEffDateds());
    uniqueBeans.addAll(this.getNonEffDatedRelatedBeans());
    
    return uniqueBeans;
  }

}
