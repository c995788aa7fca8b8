package com.bea.wlw.runtime.descriptor.example;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletContext;

import com.bea.wlw.runtime.descriptor.module.ConfigModuleFactory;
import com.bea.wlw.runtime.descriptor.module.DescriptorBeanId;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBean;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBean;

import weblogic.application.ApplicationAccess;
import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.deploy.api.spi.config.DescriptorParser;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.Descriptor;
import weblogic.descriptor.DescriptorBean;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * Deploys a url-template-config descriptor into the web module of an application, as the server
 * does, then looks it up and follows its updates as the web app does.
 * Arguments: name=value ... [--update name=value ...]
 */
public class DeployUrlTemplates {
  private static final String APPLICATION = "shop";
  private static final String WEB_MODULE = "store.war";
  private static final String DESCRIPTOR_URI = "WEB-INF/url-template-config.xml";

  public static void main(String[] args) throws Exception {
    List<String> arguments = Arrays.asList(args);
    // indexOf gives -1 when there is no "--update", so every argument describes the deployed
    // descriptor. Otherwise the arguments before the marker describe the deployed descriptor and
    // those after it the proposed update.
    int update = arguments.indexOf("--update");
    UrlTemplateConfigBean deployed;
    UrlTemplateConfigBean proposed = null;
    try {
      // A blank name or a blank value is refused with IllegalArgumentException. So "home" (value
      // "") or "=/index.jsp" (name blank) ends the run before anything is deployed.
      deployed = readDescriptor(update < 0 ? arguments : arguments.subList(0, update));
      if (update >= 0) {
        proposed = readDescriptor(arguments.subList(update + 1, arguments.size()));
      }
    } catch (IllegalArgumentException refused) {
      System.out.println("Refused: " + refused.getMessage());
      System.exit(1);
      // Unreachable after System.exit, but the compiler needs it to treat deployed as assigned
      // below.
      return;
    }

    // The server's part: deploy the descriptor as a custom module of the web module.
    ApplicationAccess.getApplicationAccess().setCurrentApplicationName(APPLICATION);
    ConfigModuleFactory factory = new ConfigModuleFactory();
    factory.init(new CustomModuleContext(WEB_MODULE, (DescriptorBean) deployed));
    Module module = factory.createModule(new CustomModuleBean(DESCRIPTOR_URI));
    // Prepare must come before activate. After activate the factory hands the bean out to the web
    // app, and it does so until unprepare.
    module.prepare();
    module.activate();

    // The web app's part: find the deployed bean and listen for its updates.
    ServletContext servletContext = new WebAppServletContext(APPLICATION, WEB_MODULE);
    DescriptorBeanId beanId = new DescriptorBeanId(servletContext, UrlTemplateConfigBean.class);
    printTemplates("Deployed templates:", beanId);
    BeanUpdateListener listener = new BeanUpdateListener() {
      public void prepareUpdate(BeanUpdateEvent event) {
        printEvent("prepareUpdate", event);
      }

      public void activateUpdate(BeanUpdateEvent event) {
        printEvent("activateUpdate", event);
      }

      public void rollbackUpdate(BeanUpdateEvent event) {
        printEvent("rollbackUpdate", event);
      }
    };
    // Registered only after activate, so that the web app's listener is tied to a bean that is
    // already deployed.
    ConfigModuleFactory.registerBeanUpdateListener(beanId, listener);

    if (proposed != null) {
      // The server's update of the deployed descriptor.
      Descriptor descriptor = ((DescriptorBean) deployed).getDescriptor();
      // Prepare first: listeners hear prepareUpdate for each changed bean. If one rejects, the
      // update is rolled back and activateUpdate is never reached.
      descriptor.prepareUpdate(((DescriptorBean) proposed).getDescriptor());
      descriptor.activateUpdate();
      // Read through the factory rather than from deployed, so this shows what the web app sees
      // after the update.
      printTemplates("Updated templates:", beanId);
    }

    module.deactivate();
    module.unprepare();
    // Unprepare removes the bean from the factory, so this prints false.
    System.out.println("After undeploy the web app finds a bean: " + (ConfigModuleFactory.getDescriptorBean(beanId) != null));
    // The factory holds the listener weakly: it must stay reachable until here.
    Reference.reachabilityFence(listener);
  }

  /** The descriptor as the server holds it after reading it: one template per name=value. */
  private static UrlTemplateConfigBean readDescriptor(List<String> templates) {
    UrlTemplateConfigBean config =
      (UrlTemplateConfigBean) DescriptorParser.getWLSEditableDescriptorBean(UrlTemplateConfigBean.class);
    for (String template : templates) {
      int equals = template.indexOf('=');
      // Splits at the first '=' only, and both parts are trimmed by the bean. For example "a =
      // b=c" gives name "a" and value "b=c".
      UrlTemplateBean bean = config.createUrlTemplate(equals < 0 ? template : template.substring(0, equals));
      bean.setValue(equals < 0 ? "" : template.substring(equals + 1));
    }
    return config;
  }

  private static void printTemplates(String title, DescriptorBeanId beanId) {
    System.out.println(title);
    // Looked up by id each time, not kept, so the output follows the bean the factory currently
    // holds.
    UrlTemplateConfigBean config = (UrlTemplateConfigBean) ConfigModuleFactory.getDescriptorBean(beanId);
    for (UrlTemplateBean template : config.getUrlTemplates()) {
      System.out.println("  " + template.getName() + " = " + template.getValue());
    }
  }

  private static void printEvent(String phase, BeanUpdateEvent event) {
    System.out.println("Web app heard " + phase + " of " + event.getSourceBean().getClass().getSimpleName() + ": "
      + Arrays.toString(event.getUpdateList()));
  }
}
