/*
 * Checks that a jms URL parses into host and path while its JmsURLConnection refuses to connect,
 * read or write.
 */
package weblogic.net.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;

import org.junit.Test;

public class JmsURLConnectionTest {
  @Test
  public void jmsUrlParsesButRefusesToConnectReadOrWrite() throws Exception {
    // URL then looks for a weblogic.net.jms.Handler class for the jms scheme, and the property
    // stays set for the rest of the JVM run.
    System.setProperty("java.protocol.handler.pkgs", "weblogic.net");
    URL url = new URL("jms://broker.example/queue/orders");
    assertEquals("broker.example", url.getHost());
    assertEquals("/queue/orders", url.getPath());

    URLConnection connection = url.openConnection();
    assertTrue(connection instanceof JmsURLConnection);
    // Any exception other than the expected type escapes the test as a failure.
    try {
      connection.connect();
      fail("connect must be refused");
    } catch (ConnectException expected) {
    }
    try {
      connection.getInputStream();
      fail("reading must be refused");
    } catch (UnknownServiceException expected) {
    }
    try {
      connection.getOutputStream();
      fail("writing must be refused");
    } catch (UnknownServiceException expected) {
    }
  }
}
