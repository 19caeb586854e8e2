/*
 * Checks that granting claim permissions to the signed-in user passes quietly for a claim listed
 * in an outside records file, and that an unknown claim adds a message to the request-scoped error
 * list instead of throwing. The test points the outside.records property at a temporary directory
 * holding a claims CSV. It then initialises plugin configuration, commits a user with a
 * credential, starts the login manager and signs that user in.
 */
package gw.api.web.claim;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Claim;
import entity.Credential;
import entity.User;

import gw.api.util.LocationUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClaimUtilTest {

  @AfterEach
  void signOut() {
    // Runs after each test, even a failed one, so the login token and the records property set
    // here do not carry over into other tests.
    PLDependencies.getCommonDependencies().setServiceToken(null);
    System.clearProperty("outside.records");
  }

  @Test
  void theSignedInUserIsGivenViewPermissionOnAKnownClaimAndAnUnknownOneLeavesTheRequestAnError(@TempDir Path records) throws Exception {
    // One data row, claim C-1 with public ID cc:1, which the first grant looks up; cc:404 is not
    // listed, so the second grant has to fail.
    Files.writeString(records.resolve("claims.csv"), "ClaimNumber,PolicyNumber,Status,LossDate,ClaimPublicID\n"
        + "C-1,P-1,open,2024-02-01,cc:1\n");
    // Set before the plugin configuration is initialised on the next line.
    System.setProperty("outside.records", records.toString());
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Credential credential = bundle.add(new Credential());
    credential.setFieldValue("UserName", "ann");
    User ann = bundle.add(new User(bundle));
    ann.setFieldValue("Credential", credential);
    bundle.commit();
    PCLoginManager.init();
    PLDependencies.getLoginManager().login(ann);
    Claim claim = new Claim();
    claim.setFieldValue("ClaimPublicID", "cc:1");
    // The error list is request-scoped and may already hold messages, so it is emptied before
    // being compared with exact lists.
    LocationUtil.getRequestScopedErrorMessages().clear();

    ClaimUtil.giveClaimPermissions(claim);
    assertEquals(List.of(), LocationUtil.getRequestScopedErrorMessages());

    ClaimUtil.giveClaimPermissions("cc:404");
    // The message gives the user's credential name ann, the claim ID and the cause.
    assertEquals(List.of("User ann could not be given access to claim cc:404: No claim cc:404"), LocationUtil.getRequestScopedErrorMessages());
  }
}
