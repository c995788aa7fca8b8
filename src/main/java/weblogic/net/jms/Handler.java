/*
 * Stream handler for the jms URL protocol; each connection it opens is a JmsURLConnection.
 */
package weblogic.net.jms;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler
{
  protected URLConnection openConnection(URL u)
    throws IOException
  {
    return new JmsURLConnection(u);
  }
}
