// Stand-in for the application server's class: the changes of one bean that an update brings.
package weblogic.descriptor;

import java.util.ArrayList;
import java.util.List;

public class BeanUpdateEvent {
  private final DescriptorBean sourceBean;
  private final DescriptorBean proposedBean;
  private final List<PropertyUpdate> updates = new ArrayList<PropertyUpdate>();

  public BeanUpdateEvent(DescriptorBean sourceBean, DescriptorBean proposedBean) {
    this.sourceBean = sourceBean;
    this.proposedBean = proposedBean;
  }

  /** The bean of the deployed tree that the update changes. */
  public DescriptorBean getSourceBean() {
    return sourceBean;
  }

  /** The matching bean of the proposed tree. */
  public DescriptorBean getProposedBean() {
    return proposedBean;
  }

  public PropertyUpdate[] getUpdateList() {
    return updates.toArray(new PropertyUpdate[0]);
  }

  public void addUpdate(PropertyUpdate update) {
    updates.add(update);
  }

  public static class PropertyUpdate {
    public static final int CHANGE = 1;
    public static final int ADD = 2;
    public static final int REMOVE = 3;

    private final String propertyName;
    private final int updateType;
    private Object addedObject;
    private final Object removedObject;
    private final boolean unsetUpdate;

    public PropertyUpdate(String propertyName, int updateType, Object addedObject, Object removedObject,
                          boolean unsetUpdate) {
      this.propertyName = propertyName;
      this.updateType = updateType;
      this.addedObject = addedObject;
      this.removedObject = removedObject;
      this.unsetUpdate = unsetUpdate;
    }

    public String getPropertyName() {
      return propertyName;
    }

    public int getUpdateType() {
      return updateType;
    }

    public Object getAddedObject() {
      return addedObject;
    }

    public void resetAddedObject(Object added) {
      addedObject = added;
    }

    public Object getRemovedObject() {
      return removedObject;
    }

    /** True when the proposed bean has this property unset. */
    public boolean isUnsetUpdate() {
      return unsetUpdate;
    }

    /** Every update here comes straight from the diff, none is derived from another. */
    public boolean isDerivedUpdate() {
      return false;
    }

    public String toString() {
      String[] types = {"", "change", "add", "remove"};
      return types[updateType] + " " + propertyName;
    }
  }
}
