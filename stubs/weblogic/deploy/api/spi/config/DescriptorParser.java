// Stand-in for the application server's class: makes editable descriptor beans.
package weblogic.deploy.api.spi.config;

import weblogic.descriptor.DescriptorBean;

public class DescriptorParser {
  /** A new, empty bean of the Impl class that stands beside the bean interface. */
  public static DescriptorBean getWLSEditableDescriptorBean(Class beanInterface) {
    try {
      Class impl = Class.forName(beanInterface.getName() + "Impl", true, beanInterface.getClassLoader());
      return (DescriptorBean) impl.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No editable bean for " + beanInterface.getName(), e);
    }
  }
}
