/*
 * Holds an integer code fixed at construction and read through getCode.
 */
package app.event;

public class CodeEvent {

    private int code;

    public CodeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
