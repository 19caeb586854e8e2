package gw.api.web.claim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import entity.Claim;
import entity.ClaimDetail;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClaimUtilTest {

  @Test
  void aClaimsDetailComesFromTheClaimSystemByItsNumber(@TempDir Path records) throws Exception {
    Files.writeString(records.resolve("claims.csv"), "ClaimNumber,PolicyNumber,Status,LossDate,LossCause\n"
        + "C-1,P-1,open,2024-02-01,hail\nC-2,P-1,closed,2024-03-01,fire\n");
    System.setProperty("outside.records", records.toString());
    try {
      PCPluginConfig.init();
      Claim claim = new Claim();
      claim.setFieldValue("ClaimNumber", "C-2");
      ClaimDetail detail = ClaimUtil.getClaimDetail(claim);
      assertEquals("fire", detail.getFieldValue("LossCause"));
      assertEquals(claim, detail.getClaim());

      claim.setFieldValue("ClaimNumber", "C-9");
      assertNull(ClaimUtil.getClaimDetail(claim));
    } finally {
      System.clearProperty("outside.records");
    }
  }
}
