// Stand-in for the application server's class: the servlet context of one web module of an application.
package weblogic.servlet.internal;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;

public class WebAppServletContext implements ServletContext {
  private final ApplicationContext applicationContext;
  private final WebAppModule webAppModule;

  public WebAppServletContext(String applicationId, String moduleUri) {
    applicationContext = new ApplicationContext(applicationId);
    webAppModule = new WebAppModule(moduleUri);
  }

  public ApplicationContext getApplicationContext() {
    return applicationContext;
  }

  public WebAppModule getWebAppModule() {
    return webAppModule;
  }

  public static class ApplicationContext {
    private final String applicationId;

    ApplicationContext(String applicationId) {
      this.applicationId = applicationId;
    }

    public String getApplicationId() {
      return applicationId;
    }
  }

  public static class WebAppModule {
    private final String moduleUri;

    WebAppModule(String moduleUri) {
      this.moduleUri = moduleUri;
    }

    public String getModuleURI() {
      return moduleUri;
    }
  }

  // The rest of ServletContext: nothing is served here.

  public String getContextPath() {
    return "";
  }

  public ServletContext getContext(String uri) {
    return null;
  }

  public int getMajorVersion() {
    return 2;
  }

  public int getMinorVersion() {
    return 5;
  }

  public String getMimeType(String file) {
    return null;
  }

  public Set getResourcePaths(String path) {
    return Collections.EMPTY_SET;
  }

  public URL getResource(String path) {
    return null;
  }

  public InputStream getResourceAsStream(String path) {
    return null;
  }

  public RequestDispatcher getRequestDispatcher(String path) {
    return null;
  }

  public RequestDispatcher getNamedDispatcher(String name) {
    return null;
  }

  public Servlet getServlet(String name) {
    return null;
  }

  public Enumeration getServlets() {
    return Collections.emptyEnumeration();
  }

  public Enumeration getServletNames() {
    return Collections.emptyEnumeration();
  }

  /**
   * Messages are discarded in this stub, whereas a servlet container writes them to its log.
   */
  public void log(String message) {
  }

  public void log(Exception exception, String message) {
  }

  public void log(String message, Throwable throwable) {
  }

  public String getRealPath(String path) {
    return null;
  }

  public String getServerInfo() {
    return "";
  }

  public String getInitParameter(String name) {
    return null;
  }

  public Enumeration getInitParameterNames() {
    return Collections.emptyEnumeration();
  }

  public Object getAttribute(String name) {
    return null;
  }

  public Enumeration getAttributeNames() {
    return Collections.emptyEnumeration();
  }

  /**
   * Attributes are dropped in this stub, so getAttribute gives null for any name, unlike a servlet
   * container, which keeps them until removed.
   */
  public void setAttribute(String name, Object value) {
  }

  public void removeAttribute(String name) {
  }

  public String getServletContextName() {
    return null;
  }
}
