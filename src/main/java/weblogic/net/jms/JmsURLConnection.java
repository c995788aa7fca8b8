/*
 * URL connection for jms URLs that carries no data: connect throws ConnectException, both stream
 * getters throw UnknownServiceException, and disconnect does nothing. A jms URL can be created and
 * parsed, but any attempt to read or write through it fails.
 */
package weblogic.net.jms;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;

public class JmsURLConnection extends URLConnection
{
  public JmsURLConnection(URL u)
  {
    super(u);
  }

  public void connect()
    throws IOException
  {
    throw new ConnectException("Cannot connect using the jms protocol");
  }

  public InputStream getInputStream()
    throws IOException
  {
    throw new UnknownServiceException("Cannot read from a jms URL");
  }

  public OutputStream getOutputStream()
    throws IOException
  {
    throw new UnknownServiceException("Cannot write over a jms URL");
  }

  /**
   * Nothing is ever opened, so there is nothing to release.
   */
  public void disconnect()
    throws IOException
  {
  }
}
