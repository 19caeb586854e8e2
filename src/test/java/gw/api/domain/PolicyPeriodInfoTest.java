/*
 * Installs the production dependencies, then checks that a PolicyPeriodInfo given a policy number
 * returns an HTTP link built from the local host name, the pc application path and the policy file
 * page, with the number as its query parameter.
 */
package gw.api.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class PolicyPeriodInfoTest {

  @Test
  void theLinkToAPolicyIsThisServersPolicyFilePage() throws Exception {
    ProductionPCDependencySet.setDependencies();
    PolicyPeriodInfo info = new PolicyPeriodInfo();
    info.setPolicyNumber("P-1001");

    assertEquals("http://" + InetAddress.getLocalHost().getHostName() + "/pc/PolicyFile.do?PolicyNumber=P-1001", info.getURL());
  }
}
