/*
 * Holds a keyword string set once; toString prints it unquoted, so null shows as keyWord=null.
 */
package app.event;

public class RefreshKeywordEvent {

    private String keyWord;

    public RefreshKeywordEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    public String toString() {
        return "RefreshEvent{" +
                "keyWord=" + keyWord +
                '}';
    }
}
