/*
 * Checks how ProducerCodeSecurityMapper builds a query from the current user's producer codes. It
 * gives null while the user's producer-code security is off, the bare code for one code, and codes
 * joined with OR in parentheses for several. It throws DisplayableException when security is on
 * but the user has none. The current user comes from an authenticated service token set on the
 * common dependencies and cleared in finally.
 */
package gw.solr.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.CommonDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Organization;
import entity.ProducerCode;
import entity.User;
import entity.UserProducerCode;

import gw.api.util.DisplayableException;

import java.util.List;

import org.junit.jupiter.api.Test;

class ProducerCodeSecurityMapperTest {

  @Test
  void restrictsTheSearchToTheProducerCodesOfTheCurrentUser() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    User user = new User(bundle);
    Organization carrier = bundle.add(new Organization());
    // The user belongs to a carrier organization, and with UseProducerCodeSecurity still unset the
    // first query is expected to be null.
    carrier.setFieldValue("Carrier", Boolean.TRUE);
    user.setFieldValue("Organization", carrier);
    bundle.commit();
    CommonDependencies common = PLDependencies.getCommonDependencies();
    // The token is set before the first mapQuery call, and the finally block clears it so later
    // tests run without an authenticated user.
    common.setServiceToken(PLDependencies.getServiceTokenManager().createAuthenticatedToken(user));
    ProducerCodeSecurityMapper mapper = new ProducerCodeSecurityMapper();
    try {
      assertNull(mapper.mapQuery(List.of(), null));

      // These fields change after the commit and are never committed again, yet each later
      // mapQuery call is expected to see the new values.
      user.setFieldValue("UseProducerCodeSecurity", Boolean.TRUE);
      user.setFieldValue("UserProducerCodes", new UserProducerCode[]{code(bundle, "PCS-A")});
      assertEquals("PCS-A", mapper.mapQuery(List.of(), null));
      user.setFieldValue("UserProducerCodes", new UserProducerCode[]{code(bundle, "PCS-A"), code(bundle, "PCS-B")});
      // The joined text follows the array order, A then B.
      assertEquals("(PCS-A OR PCS-B)", mapper.mapQuery(List.of(), null));

      user.setFieldValue("UserProducerCodes", new UserProducerCode[0]);
      // With security on and an empty code array, the mapper must throw rather than return null or
      // an empty query.
      assertThrows(DisplayableException.class, () -> mapper.mapQuery(List.of(), null));
    } finally {
      common.setServiceToken(null);
    }
  }

  /**
   * Each call creates a new ProducerCode bean, so the two "PCS-A" calls above give separate beans
   * with the same code text.
   */
  private static UserProducerCode code(EntityBundleImpl bundle, String code) {
    ProducerCode producerCode = bundle.add(new ProducerCode(bundle));
    producerCode.setFieldValue("Code", code);
    UserProducerCode userProducerCode = new UserProducerCode(bundle);
    userProducerCode.setFieldValue("ProducerCode", producerCode);
    return userProducerCode;
  }
}
