// Stand-in for the nend SDK's VAST document reader (renamed package xml): parses the XML with the
// platform's DOM parser and tells how the parse went.
package xml;

import android.text.TextUtils;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class VastResponse {

    /** In this order: VastParser reads the ordinal. */
    public enum Status {
        SUCCESS, XML_PARSE_ERROR, EMPTY_DOCUMENT
    }

    public final Document document;
    public final Status status;

    public VastResponse(String xml) {
        Document parsed = null;
        Status result;
        if (TextUtils.isEmpty(xml)) {
            result = Status.EMPTY_DOCUMENT;
        } else {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setCoalescing(true);
                parsed = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
                result = Status.SUCCESS;
            } catch (Exception e) {
                result = Status.XML_PARSE_ERROR;
            }
        }
        document = parsed;
        status = result;
    }
}
