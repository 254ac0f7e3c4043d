/*
 * Parses an HTML string into a jsoup Document, with an empty base URI.
 */
package htmlparse;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public class DocumentParser {
    public static Document parse(String html) {
        return Parser.parse(html, "");
    }
}
