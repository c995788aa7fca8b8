// Stand-in for the application server's class: the descriptor reader's view of the element it stands at.
package weblogic.descriptor.internal;

public class Munger {
  public interface SchemaHelper {
  }

  public static class ReaderEventInfo {
    private final String elementName;
    private final String path;

    /** The element the reader is at, and its path from the root element. */
    public ReaderEventInfo(String elementName, String path) {
      this.elementName = elementName;
      this.path = path;
    }

    public String getElementName() {
      return elementName;
    }

    public boolean compareXpaths(String xpath) {
      return path.equals(xpath);
    }
  }
}
