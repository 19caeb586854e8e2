/*
 * Static helper that asks SecureSearchUtil for a user's producer codes under the account view
 * permission key.
 */
package gw.api.domain;

import com.elnovio._generated.security.AccountPermKeys;
import com.elnovio.pc.domain.SecureSearchUtil;

import entity.ProducerCode;
import entity.User;

import java.util.Set;

public class SecureSearchGateway {
  
  public static Set<ProducerCode> getProducerCodesForAccountView(User user) {
      return SecureSearchUtil.getProducerCodes(user, AccountPermKeys.VIEW);
  }
}
