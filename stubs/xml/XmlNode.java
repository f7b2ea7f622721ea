// Stand-in for the nend SDK's XML node wrapper (renamed package xml): one DOM element.
package xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ads.mediation.AdUtils;

import java.util.List;

public class XmlNode {

    public final Element element;

    public XmlNode(Element element) {
        this.element = element;
    }

    /** The attribute's value, or null when the element has no such attribute. */
    public String getAttribute(String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /** The element's text (CDATA included), trimmed. */
    public String getValue() {
        return element.getTextContent().trim();
    }

    /** The value of the first element at path under this one, or "" when there is none. */
    public String getChildValue(String path) {
        List<XmlNode> nodes = AdUtils.findNodes(path, (Node) element);
        return nodes.isEmpty() ? "" : nodes.get(0).getValue();
    }
}
