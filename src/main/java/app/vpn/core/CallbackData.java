/*
 * Pairs a response body string with its HTTP status code. The class is Serializable and toString
 * prints both fields.
 */
package app.vpn.core;

import java.io.Serializable;

public class CallbackData implements Serializable {
    public final String body;
    public final int httpCode;

    public CallbackData(String body, int httpCode) {
        this.body = body;
        this.httpCode = httpCode;
    }

    @Override
    public String toString() {
        // The text is built in two pieces. For body "ok" and code 200 the result is
        // CallbackData{body='ok', httpCode=200}. A null body prints as null inside the quotes.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CallbackData{");
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("body='");
        stringBuilder2.append(this.body);
        stringBuilder2.append('\'');
        stringBuilder2.append(", ");
        stringBuilder.append(stringBuilder2.toString());
        stringBuilder2 = new StringBuilder();
        stringBuilder2.append("httpCode=");
        stringBuilder2.append(this.httpCode);
        stringBuilder2.append('}');
        stringBuilder.append(stringBuilder2.toString());
        return stringBuilder.toString();
    }
}
